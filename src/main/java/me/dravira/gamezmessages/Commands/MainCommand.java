/*
 * Handles the gamezmessages command. With no arguments it prints a coloured info banner; with
 * reload as the first argument it re-reads the plugin's config file. Every path first needs
 * gamezmessages.core or gamezmessages.*. Reload additionally needs gamezmessages.reload or the
 * wildcard, so holding only the reload node is not enough.
 */
package me.dravira.gamezmessages.Commands;

import me.dravira.gamezmessages.GamezMessages;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class MainCommand implements CommandExecutor {

    private GamezMessages gamezMessages;

    public MainCommand(GamezMessages gamezMessages) {
        this.gamezMessages = gamezMessages;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

        if (sender.hasPermission("gamezmessages.core") || sender.hasPermission("gamezmessages.*")) {
            // Tested before args[0] is read, so an empty argument array never reaches the index.
            if (args.length == 0) {
                sender.sendMessage(ChatColor.GRAY + "" + ChatColor.STRIKETHROUGH + "---------------------------------------------");
                sender.sendMessage(ChatColor.DARK_AQUA + "" + ChatColor.BOLD + "GamezMessages");
                sender.sendMessage("");
                sender.sendMessage(ChatColor.DARK_AQUA + "Author: " + ChatColor.AQUA + "ExampleDev");
                sender.sendMessage(ChatColor.DARK_AQUA + "Version: " + ChatColor.AQUA + "1.0");
                sender.sendMessage(ChatColor.GRAY + "" + ChatColor.STRIKETHROUGH + "---------------------------------------------");
            } else if (args[0].equalsIgnoreCase("Reload")) {
                if (sender.hasPermission("gamezmessages.reload") || sender.hasPermission("gamezmessages.*")) {
                    // The confirmation is read and sent before reloadConfig runs, so it comes from
                    // the old config. An edited Reload text shows only on the next reload.
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', (this.gamezMessages.getConfig().getString("Prefix") + this.gamezMessages.getConfig().getString("Reload"))));
                    this.gamezMessages.reloadConfig();
                } else {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', (this.gamezMessages.getConfig().getString("Prefix") + this.gamezMessages.getConfig().getString("No-Permission"))));
                }
            }
        } else {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', (this.gamezMessages.getConfig().getString("Prefix") + this.gamezMessages.getConfig().getString("No-Permission"))));
        }

        return true;
    }
}
