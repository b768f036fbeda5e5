// Stand-in for Bukkit's FileConfiguration, as "path: value" lines.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.Map;

public class FileConfiguration {
    private final Map<String, String> values = new LinkedHashMap<>();
    private final Map<String, String> defaults = new LinkedHashMap<>();

    public void addDefault(String path, String value) {
        defaults.put(path, value);
    }

    public FileConfiguration options() {
        return this;
    }

    public void copyDefaults(boolean copy) {
        if (copy)
            defaults.forEach(values::putIfAbsent);
    }

    /**
     * Defaults count only after copyDefaults(true) copies them, unlike Bukkit, which falls back to
     * a default for a missing path.
     */
    public String getString(String path) {
        return values.get(path);
    }

    public void loadFromString(String text) {
        for (String line : text.split("\n")) {
            String[] pair = line.split(": ", 2);
            if (pair.length == 2)
                values.put(pair[0], pair[1]);
        }
    }

    public String saveToString() {
        String text = "";
        for (String path : values.keySet())
            text += path + ": " + values.get(path) + "\n";
        return text;
    }
}
