// Stand-in for a Bukkit server running the one plug-in built here.
package org.bukkit;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
    private static JavaPlugin plugin;
    private static boolean stopped;

    public static void load(File plugins) throws Exception {
        PluginDescriptionFile description = new PluginDescriptionFile();
        description.loadFromString(new String(Bukkit.class.getResourceAsStream("/plugin.yml").readAllBytes()));
        plugin = (JavaPlugin) Class.forName(description.getString("main")).getConstructor().newInstance();
        plugin.description = description;
        plugin.dataFolder = new File(plugins, description.getName());
        File config = new File(plugin.dataFolder, "config.yml");
        if (config.exists())
            plugin.config.loadFromString(Files.readString(config.toPath()));
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        load(new File("plugins"));
        Scanner console = new Scanner(System.in);
        while (!stopped && console.hasNextLine())
            dispatchCommand(getConsoleSender(), console.nextLine());
    }

    public static CommandSender getConsoleSender() {
        return System.out::println;
    }

    /**
     * Every line other than stop goes to the one plug-in's onCommand, declared or not, unlike
     * Bukkit, which routes through its command map.
     */
    public static boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ");
        if (!words[0].equals("stop"))
            return plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
        stopped = true;
        plugin.onDisable();
        return true;
    }
}
