/*
 * Answers the discord command with the configured Discord line, preceded by Prefix. This happens
 * only when Discord-Enable is true and the sender holds gamezcore.discord or gamezcore.*;
 * otherwise an enabled feature answers with No-Permission. Config values are fetched through the
 * plugin on each call, so a reload changes the output without re-registering.
 */
package me.dravira.gamezmessages.Commands;

import me.dravira.gamezmessages.GamezMessages;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class DiscordCommand implements CommandExecutor {

    private GamezMessages gamezMessages;

    public DiscordCommand(GamezMessages gamezMessages) {
        this.gamezMessages = gamezMessages;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // getBoolean yields false for a missing key, so an absent flag silences the command just
        // as false does.
        if (this.gamezMessages.getConfig().getBoolean("Discord-Enable")) {
            if (sender.hasPermission("gamezcore.discord") || sender.hasPermission("gamezcore.*")) {
                // With Prefix "&7[S] " and Discord "&bjoin", each '&' code becomes a colour code:
                // grey "[S] " then aqua "join". A missing key concatenates as the text "null".
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', (this.gamezMessages.getConfig().getString("Prefix") + this.gamezMessages.getConfig().getString("Discord"))));
                return true;
            } else {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', (this.gamezMessages.getConfig().getString("Prefix") + this.gamezMessages.getConfig().getString("No-Permission"))));
            }
        }
        return true;
    }
}
