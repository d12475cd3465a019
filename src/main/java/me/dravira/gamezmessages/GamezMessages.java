/*
 * Plugin entry point. It builds the config from config.yml in the data folder, installs the
 * bundled default on first enable, binds six commands to their executors, registers two listeners
 * and then requires PlaceholderAPI. Every executor receives this instance and calls getConfig()
 * per command. Because reloadConfig swaps in a freshly parsed FileConfiguration, a reload
 * therefore takes effect for all of them without re-registration. Console banners mark enable and
 * disable.
 */
package me.dravira.gamezmessages;

import java.io.File;

import me.dravira.gamezmessages.Commands.DiscordCommand;
import me.dravira.gamezmessages.Commands.IpCommand;
import me.dravira.gamezmessages.Commands.MainCommand;
import me.dravira.gamezmessages.Commands.TeamspeakCommand;
import me.dravira.gamezmessages.Commands.TwitterCommand;
import me.dravira.gamezmessages.Commands.WebsiteCommand;
import me.dravira.gamezmessages.Listeners.DeathEvent;
import me.dravira.gamezmessages.Listeners.JoinLeaveEvent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class GamezMessages extends JavaPlugin implements Listener {

    public static JavaPlugin plugin;
    /**
     * Path of the config file, fixed at construction and shared by the constructor, onEnable and
     * reloadConfig.
     */
    private File configFile;
    /**
     * Replaced, not mutated, on reload. Anything that cached the old object would keep stale
     * values, which is why the executors hold the plugin instead.
     */
    private FileConfiguration config;

    public GamezMessages() {
        // On first start the file may not exist yet, so the parsed config stays empty until
        // onEnable copies the default and reloads.
        this.configFile = new File(this.getDataFolder(), "config.yml");
        this.config = YamlConfiguration.loadConfiguration(this.configFile);
    }

    @Override
    public void onEnable() {
        // Copies the bundled default only when no file exists, so an edited config is not
        // overwritten; false also forbids replacing. The constructor may have parsed no file yet,
        // so the config is read again.
        if (!this.configFile.exists()) this.saveResource("config.yml", false);
        this.reloadConfig();

        // Each name must be declared in the plugin descriptor; getCommand returns null for an
        // undeclared name, and setExecutor would then throw.
        this.getCommand("gamezmessages").setExecutor(new MainCommand(this));
        this.getCommand("discord").setExecutor(new DiscordCommand(this));
        this.getCommand("twitter").setExecutor(new TwitterCommand(this));
        this.getCommand("teamspeak").setExecutor(new TeamspeakCommand(this));
        this.getCommand("website").setExecutor(new WebsiteCommand(this));
        this.getCommand("ip").setExecutor(new IpCommand(this));

        Bukkit.getPluginManager().registerEvents(new JoinLeaveEvent(this), this);
        Bukkit.getPluginManager().registerEvents(new DeathEvent(this), this);

        // This test runs after the commands and listeners are registered, so a failure leaves them
        // registered. The exception ends onEnable before the enabled banner is printed.
        if (Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI")) {
            Bukkit.getPluginManager().registerEvents(this, this);
            this.getServer().getConsoleSender().sendMessage(ChatColor.DARK_AQUA + "--------------------------------------------------");
            this.getServer().getConsoleSender().sendMessage(ChatColor.AQUA + "");
            this.getServer().getConsoleSender().sendMessage(ChatColor.AQUA + "Plugin: GamezMessages");
            this.getServer().getConsoleSender().sendMessage(ChatColor.AQUA + "Author: ExampleDev");
            this.getServer().getConsoleSender().sendMessage(ChatColor.AQUA + "Version: 1.0");
            this.getServer().getConsoleSender().sendMessage(ChatColor.AQUA + "Status: " + ChatColor.GREEN + "Enabled");
            this.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "");
            this.getServer().getConsoleSender().sendMessage(ChatColor.DARK_AQUA + "--------------------------------------------------");
        } else {
            throw new RuntimeException("Could not find PlaceholderAPI!");
        }
    }

    /**
     * Only prints the disabled banner; nothing is saved to the config file on shutdown.
     */
    @Override
    public void onDisable() {
        this.getServer().getConsoleSender().sendMessage(ChatColor.DARK_AQUA + "--------------------------------------------------");
        this.getServer().getConsoleSender().sendMessage(ChatColor.AQUA + "");
        this.getServer().getConsoleSender().sendMessage(ChatColor.AQUA + "Plugin: GamezMessages");
        this.getServer().getConsoleSender().sendMessage(ChatColor.AQUA + "Author: ExampleDev");
        this.getServer().getConsoleSender().sendMessage(ChatColor.AQUA + "Version: 1.0");
        this.getServer().getConsoleSender().sendMessage(ChatColor.AQUA + "Status: " + ChatColor.RED + "Disabled");
        this.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "");
        this.getServer().getConsoleSender().sendMessage(ChatColor.DARK_AQUA + "--------------------------------------------------");
    }

    /**
     * Overrides JavaPlugin's own config handling, so every caller gets this field rather than the
     * base class's copy.
     */
    public FileConfiguration getConfig() {
        return this.config;
    }

    public File getConfigFile() {
        return this.configFile;
    }

    /**
     * Re-parses the file from disk into a new object without writing, so values changed in memory
     * through set are discarded.
     */
    public void reloadConfig() {
        this.config = YamlConfiguration.loadConfiguration(this.configFile);
    }
}
