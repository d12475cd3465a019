/*
 * Runs the plug-in inside the stub Server and checks what it prints. Each test calls start, which
 * builds a Server over a fresh temporary plugins folder and enables the plug-in. It then feeds
 * console lines through run, which clears the shared output buffer first so each call returns only
 * the lines it caused. Messages sent to a player come back as "[name] " plus the text, while event
 * messages come back bare. Config changes go through edit on the written config.yml and reach the
 * plug-in only after a reload command.
 */
package me.dravira.gamezmessages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Starts the plug-in as the stand-in server does and drives it with console lines. */
class GamezMessagesTest {

    /**
     * Every plug-in message starts with this prefix; a § followed by a character is a colour or
     * format code, as ChatColor writes them.
     */
    private static final String PREFIX = "\u00a78[\u00a73Gamez\u00a78] ";
    private static final String NO_PERMISSION = PREFIX + "\u00a7cYou do not have permission to do that.";

    /**
     * JUnit gives each test its own empty folder, so the config.yml written by one test never
     * leaks into the next.
     */
    @TempDir
    File plugins;

    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private Server server;

    private void start(String... installed) throws Exception {
        // Building a Server also sets it as the one Bukkit hands calls to, so a second start
        // replaces the first for all later calls.
        this.server = new Server(this.plugins, List.of(installed), new PrintStream(this.output, true, StandardCharsets.UTF_8));
        this.server.enable();
    }

    /** Runs the console lines and returns the lines they printed. */
    private List<String> run(String... lines) {
        // Without the reset, output from start or from earlier run calls would appear in the
        // returned list.
        this.output.reset();
        for (String line : lines) this.server.run(line);
        return this.output.toString(StandardCharsets.UTF_8).lines().toList();
    }

    private void edit(String from, String to) throws IOException {
        Path config = this.plugins.toPath().resolve("GamezMessages/config.yml");
        // A plain text replace that does nothing when from is absent; the plug-in sees the change
        // only after a reload.
        Files.writeString(config, Files.readString(config).replace(from, to));
    }

    @Test
    void enableWritesTheDefaultConfigAndNeedsPlaceholderApi() throws Exception {
        this.start("PlaceholderAPI");
        assertTrue(this.output.toString(StandardCharsets.UTF_8).contains("Status: \u00a7aEnabled"));
        // The written config must equal the jar's config.yml byte for byte, decoded as UTF-8.
        assertEquals(new String(this.getClass().getResourceAsStream("/config.yml").readAllBytes(), StandardCharsets.UTF_8),
                Files.readString(this.plugins.toPath().resolve("GamezMessages/config.yml")));

        // With nothing installed, isPluginEnabled("PlaceholderAPI") is false; enable does not
        // catch exceptions, so the error reaches the test, unlike errors inside Server.run.
        RuntimeException missing = assertThrows(RuntimeException.class, () -> this.start());
        assertEquals("Could not find PlaceholderAPI!", missing.getMessage());
    }

    @Test
    void disableShowsTheBanner() throws Exception {
        this.start("PlaceholderAPI");
        this.output.reset();
        this.server.disable();
        assertTrue(this.output.toString(StandardCharsets.UTF_8).contains("Status: \u00a7cDisabled"));
    }

    @Test
    void mainCommandNeedsCorePermission() throws Exception {
        this.start("PlaceholderAPI");
        this.run("join Alex gamezmessages.core", "join Sam");
        // contains, because the main command may print several lines.
        assertTrue(this.run("Alex /gamezmessages").contains("[Alex] \u00a73\u00a7lGamezMessages"));
        assertEquals(List.of("[Sam] " + NO_PERMISSION), this.run("Sam /gamezmessages"));
    }

    @Test
    void reloadReadsTheEditedConfigOnlyWithReloadPermission() throws Exception {
        this.start("PlaceholderAPI");
        this.run("join Alex gamezmessages.core gamezcore.discord", "join Mod gamezmessages.core gamezmessages.reload");
        this.edit("discord.gg/example", "discord.gg/edited");

        // Alex lacks the reload permission, so the edit stays unread and /discord still shows the
        // old link.
        assertEquals(List.of("[Alex] " + NO_PERMISSION), this.run("Alex /gamezmessages reload"));
        assertEquals(List.of("[Alex] " + PREFIX + "\u00a7bDiscord: \u00a7fdiscord.gg/example"), this.run("Alex /discord"));

        // The upper-case RELOAD still works, so the subcommand is matched ignoring case.
        assertEquals(List.of("[Mod] " + PREFIX + "\u00a7aThe config has been reloaded."), this.run("Mod /gamezmessages RELOAD"));
        assertEquals(List.of("[Alex] " + PREFIX + "\u00a7bDiscord: \u00a7fdiscord.gg/edited"), this.run("Alex /discord"));
    }

    @Test
    void linkCommandsAnswerWithTheirPermissionWhileEnabled() throws Exception {
        Map<String, String> links = Map.of("discord", "Discord: \u00a7fdiscord.gg/example", "twitter", "Twitter: \u00a7ftwitter.com/example",
                "teamspeak", "TeamSpeak: \u00a7fts.example.com", "website", "Website: \u00a7fwww.example.com", "ip", "IP: \u00a7fplay.example.com");
        this.start("PlaceholderAPI");
        // The stub player holds exactly the listed strings, so All passes only if the wildcard
        // itself is among the permissions checked.
        this.run("join All gamezcore.*", "join Sam");
        for (Map.Entry<String, String> link : links.entrySet()) {
            String name = link.getKey();
            // Joining again replaces One in the server's map, so One holds only this link's
            // permission.
            this.run("join One gamezcore." + name);
            assertEquals(List.of("[One] " + PREFIX + "\u00a7b" + link.getValue()), this.run("One /" + name), name);
            assertEquals(List.of("[All] " + PREFIX + "\u00a7b" + link.getValue()), this.run("All /" + name), name);
            assertEquals(List.of("[Sam] " + NO_PERMISSION), this.run("Sam /" + name), name);
            // For example "discord" gives "Discord-Enable: true" to "Discord-Enable: false"; links
            // disabled this way keep answering in later iterations because no reload happens until
            // after the loop.
            String key = name.substring(0, 1).toUpperCase() + name.substring(1);
            this.edit(key + "-Enable: true", key + "-Enable: false");
        }
        // The console sender has every permission, so this reload needs no player.
        this.run("/gamezmessages reload");
        for (String name : links.keySet()) {
            // A disabled link prints nothing at all, not even the no-permission line.
            assertEquals(List.of(), this.run("All /" + name), name);
        }
    }

    @Test
    void joinMessageFollowsVipPermissionAndJoinEnable() throws Exception {
        this.start("PlaceholderAPI");
        assertTrue(this.run("join Alex gamezmessages.vip").contains(PREFIX + "\u00a76VIP Alex joined the server!"));
        assertTrue(this.run("join Sam").contains(PREFIX + "\u00a7aSam joined the server."));

        this.edit("Join-Enable: true", "Join-Enable: false");
        this.run("/gamezmessages reload");
        // With Join-Enable false, the server's default join message is printed unchanged.
        assertTrue(this.run("join Kim").contains("Kim joined the game"));
    }

    @Test
    void motdReachesTheJoiningPlayerAloneInOrder() throws Exception {
        this.start("PlaceholderAPI");
        this.run("join Alex");
        // The MOTD lines come first because the handler sends them during the event, before the
        // server prints the join message.
        List<String> lines = this.run("join Sam");
        assertEquals(List.of("[Sam] Welcome to the server, Sam!", "[Sam] Type /discord, /website or /ip for our links.", "[Sam] Have fun!"),
                lines.subList(0, 3));
        assertFalse(lines.stream().anyMatch(line -> line.startsWith("[Alex]")));
    }

    @Test
    void quitMessageFollowsVipPermission() throws Exception {
        this.start("PlaceholderAPI");
        this.run("join Alex gamezmessages.vip", "join Sam");
        assertEquals(List.of(PREFIX + "\u00a76VIP Alex left the server!"), this.run("quit Alex"));
        assertEquals(List.of(PREFIX + "\u00a7cSam left the server."), this.run("quit Sam"));
    }

    @Test
    void deathByAPlayerGetsACustomMessage() throws Exception {
        this.start("PlaceholderAPI");
        this.run("join Sam", "join Alex");
        // Sam is the victim and Alex the killer; any one of these three messages is accepted.
        List<String> messages = List.of("\u00a7cSam \u00a77was slain by \u00a7cAlex", "\u00a7cSam \u00a77was defeated by \u00a7cAlex",
                "\u00a7cAlex \u00a77got the better of \u00a7cSam");
        assertTrue(messages.contains(this.run("kill Sam Alex").get(0)));
        // With no killer, the default death message stays as it was.
        assertEquals(List.of("Alex died"), this.run("die Alex"));
    }
}
