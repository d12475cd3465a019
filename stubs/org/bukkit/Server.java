// Stand-in for the game server (not the real one): it loads the plug-in that plugin.yml names,
// enables it, and turns console lines into joins, quits, deaths and commands.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final File pluginsFolder;
    private final PluginManager pluginManager;
    private final Map<String, Player> players = new HashMap<>();
    private final CommandSender console;
    private Map<String, Object> description;
    private JavaPlugin plugin;

    /** installed names the other plug-ins beside this one; every line printed goes to out. */
    public Server(File pluginsFolder, List<String> installed, PrintStream out) {
        this.pluginsFolder = pluginsFolder;
        this.pluginManager = new PluginManager(installed);
        this.console = new CommandSender() {
            @Override
            public void sendMessage(String message) {
                out.println(message);
            }

            @Override
            public boolean hasPermission(String permission) {
                return true;
            }
        };
        Bukkit.server = this;
    }

    /** Usage: the names of the other plug-ins installed; console lines come on standard input. */
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"), List.of(args), System.out);
        try {
            server.enable();
        } catch (RuntimeException e) {
            System.out.println(e);
            return;
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            server.run(line);
        }
        server.disable();
    }

    public File getPluginsFolder() {
        return this.pluginsFolder;
    }

    public PluginManager getPluginManager() {
        return this.pluginManager;
    }

    public CommandSender getConsoleSender() {
        return this.console;
    }

    /** The plug-in's plugin.yml, read once by enable() and handed to the plug-in, as a server does. */
    public Map<String, Object> getDescription() {
        return this.description;
    }

    public Player getPlayerExact(String name) {
        // Lookup is case-sensitive here, so "alex" misses "Alex", whereas Bukkit's getPlayerExact
        // matches the exact name ignoring case.
        return this.players.get(name);
    }

    /** Creates the class that plugin.yml names under main and enables it. */
    public void enable() throws ReflectiveOperationException {
        this.description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        this.plugin = (JavaPlugin) Class.forName((String) this.description.get("main")).getDeclaredConstructor().newInstance();
        this.plugin.onEnable();
    }

    public void disable() {
        this.plugin.onDisable();
    }

    /** Runs one console line; what comes out of it is printed, an exception too. */
    public void run(String line) {
        if (line.isBlank()) return;
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "join" -> {
                    Player player = new Player(words[1], Set.of(Arrays.copyOfRange(words, 2, words.length)));
                    this.players.put(player.getName(), player);
                    this.call(new PlayerJoinEvent(player, player.getName() + " joined the game"));
                }
                case "quit" -> {
                    this.call(new PlayerQuitEvent(this.online(words[1]), words[1] + " left the game"));
                    this.players.remove(words[1]);
                }
                case "kill", "die" -> {
                    boolean kill = words[0].equals("kill");
                    Player victim = this.online(words[1]);
                    victim.setKiller(kill ? this.online(words[2]) : null);
                    this.call(new PlayerDeathEvent(victim, words[1] + (kill ? " was slain by " + words[2] : " died")));
                }
                default -> {
                    boolean byConsole = words[0].startsWith("/");
                    CommandSender sender = byConsole ? this.console : this.online(words[0]);
                    String label = words[byConsole ? 0 : 1].substring(1);
                    Command command = this.plugin.getCommand(label);
                    if (command == null) {
                        this.console.sendMessage("Unknown command");
                    } else {
                        command.execute(sender, label, Arrays.copyOfRange(words, byConsole ? 1 : 2, words.length));
                    }
                }
            }
        } catch (Exception e) {
            this.console.sendMessage(e.toString());
        }
    }

    private Player online(String name) {
        Player player = this.players.get(name);
        if (player == null) throw new IllegalArgumentException(name + " is not online");
        return player;
    }

    private void call(PlayerEvent event) throws IllegalAccessException {
        this.pluginManager.callEvent(event);
        // The message reaches only the console here; a real server also sends join, quit and death
        // messages to the players online.
        if (event.getMessage() != null) this.console.sendMessage(event.getMessage());
    }
}
