/*
 * Runs the plug-in named in plugin.yml against the Bukkit stubs, with the test itself acting as
 * the player who sends commands. Its messages and the Minecraft logger's records collect in one
 * list. The test checks the config written on enable, then sends restart under three grants and
 * compares the whole ordered log.
 */
package rs;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RSTest implements Player {
    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();
    private final List<String> log = new ArrayList<String>();
    private String grant;

    public void sendMessage(String message) {
        log.add(message);
    }

    public boolean isOp() {
        return grant.equals("op");
    }

    public boolean hasPermission(String name) {
        return name.equals(grant);
    }

    @Test
    public void enableThenRestartAndDisable() throws Exception {
        // ArrayList.add returns true, so the filter records each message and still lets it be
        // published.
        Logger.getLogger("Minecraft").setFilter(record -> log.add(record.getMessage()));
        Bukkit.load(plugins.getRoot());
        List<String> config = Files.readAllLines(plugins.getRoot().toPath().resolve("RS/config.yml"));
        assertEquals(Arrays.asList("RAM.max: 1G", "RAM.min: 1G", "Java: C:\\Program Files\\Java\\jre7\\bin\\java.exe",
                "Cmd Name: Bukkit Server"), config);
        // The none grant matches neither isOp nor hasPermission, so only two restarts appear in
        // the expected log.
        for (String grant : new String[] {"none", "op", "rs.restart"}) {
            this.grant = grant;
            Bukkit.dispatchCommand(this, "restart");
        }
        assertEquals(Arrays.asList("RS v1.0 was loaded successfully!", "RAM min: 1G", "RAM max: 1G", config.get(2),
                "restarting...", "RS Has Been Disabled!", "restarting...", "RS Has Been Disabled!"), log);
    }
}
