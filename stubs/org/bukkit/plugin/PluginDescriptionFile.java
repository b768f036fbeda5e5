// Stand-in for Bukkit's PluginDescriptionFile.
package org.bukkit.plugin;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * Reads name and version as configuration keys, unlike Bukkit, whose PluginDescriptionFile does
 * not extend FileConfiguration.
 */
public class PluginDescriptionFile extends FileConfiguration {
    public String getName() {
        return getString("name");
    }

    public String getVersion() {
        return getString("version");
    }
}
