/*
 * A Bukkit plugin that writes default heap sizes, a Java path and a window title to its config on
 * first enable, logs them, and handles a "restart" command. On restart it registers a JVM shutdown
 * hook and then dispatches "stop" as the console. When the JVM exits, the hook reads the config
 * and launches a new server through the Windows cmd start command, running the jar that holds the
 * Bukkit class.
 */
package rs;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class RS extends JavaPlugin {
    public final Logger logger = Logger.getLogger("Minecraft");
    public static RS plugin;

    public void onEnable() {
        File conf = new File(getDataFolder() + File.separator + "config.yml");
        // Defaults are written only when config.yml is absent.
        if (!conf.exists()) {
            getConfig().addDefault("RAM.max", "1G");
            getConfig().addDefault("RAM.min", "1G");
            getConfig().addDefault("Java", "C:\\Program Files\\Java\\jre7\\bin\\java.exe");
            getConfig().addDefault("Cmd Name", "Bukkit Server");
            // copyDefaults(true) makes saveConfig write the added defaults into the new file, not
            // just keep them in memory.
            getConfig().options().copyDefaults(true);
            this.saveConfig();
        }

        FileConfiguration config = getConfig();
        PluginDescriptionFile pdfFile = this.getDescription();
        logger.info(pdfFile.getName() + " v" + pdfFile.getVersion() + " was loaded successfully!");
        logger.info("RAM min: " + config.getString("RAM.min"));
        logger.info("RAM max: " + config.getString("RAM.max"));
        logger.info("Java: " + config.getString("Java"));
    }

    public void onDisable() {
        PluginDescriptionFile pdfFile = this.getDescription();
        logger.info(pdfFile.getName() + " Has Been Disabled!");
    }

    @Override
    public boolean onCommand(final CommandSender sender, final Command cmd, final String commandLabel, final String[] args) {
        if (commandLabel.equalsIgnoreCase("restart")) {
            // Console and other non-player senders always pass; players need op status or the
            // rs.restart permission.
            if (sender instanceof Player == false || ((Player) sender).isOp() || ((Player) sender).hasPermission("rs.restart")) {
                if (sender instanceof Player)
                    sender.sendMessage("restarting...");

                // Once the JVM shuts down, launch the server again in a new console window
                Runtime.getRuntime().addShutdownHook(new Thread() {
                    @Override
                    public void run() {
                        FileConfiguration config = getConfig();
                        List<String> command = new ArrayList<String>();
                        command.add("cmd");
                        command.add("/c");
                        command.add("start");
                        // start takes its first quoted argument as the window title, so Cmd Name
                        // fills that slot ahead of the quoted Java path.
                        command.add("\"" + config.getString("Cmd Name") + "\"");
                        command.add("\"" + config.getString("Java") + "\"");
                        command.add("-Xms" + config.getString("RAM.min"));
                        command.add("-Xmx" + config.getString("RAM.max"));
                        command.add("-jar");
                        // Finds the running server jar from Bukkit's code source URL; going
                        // through URI to File turns the URL into a filesystem path.
                        command.add("\"" + new File(URI.create(Bukkit.class.getProtectionDomain().getCodeSource().getLocation().toString())).getAbsolutePath() + "\"");

                        try {
                            new ProcessBuilder(command).start();
                        } catch (Exception e) {
                            // A launch failure is only printed, so the server stays stopped.
                            e.printStackTrace();
                        }
                    }
                });

                // Stopping the server ends the JVM, which is what runs the hook above.
                Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "stop");
                return true;
            }
        }

        // Returning false makes Bukkit show the command's usage text.
        return false;
    }

}
