/*
 * Sends Prefix plus the Teamspeak line when Teamspeak-Enable is true and the sender holds
 * gamezcore.teamspeak or gamezcore.*. Otherwise it sends Prefix plus No-Permission, and all text
 * passes through '&' colour translation.
 */
package me.dravira.gamezmessages.Commands;

import me.dravira.gamezmessages.GamezMessages;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class TeamspeakCommand implements CommandExecutor {

    private GamezMessages gamezMessages;

    public TeamspeakCommand(GamezMessages gamezMessages) {
        this.gamezMessages = gamezMessages;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (this.gamezMessages.getConfig().getBoolean("Teamspeak-Enable")) {
            if (sender.hasPermission("gamezcore.teamspeak") || sender.hasPermission("gamezcore.*")) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', (this.gamezMessages.getConfig().getString("Prefix") + this.gamezMessages.getConfig().getString("Teamspeak"))));
                return true;
            } else {
                // Denied senders see No-Permission only while the feature is enabled; with
                // Teamspeak-Enable false they get no reply whatever their permissions.
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', (this.gamezMessages.getConfig().getString("Prefix") + this.gamezMessages.getConfig().getString("No-Permission"))));
            }
        }
        return true;
    }
}
