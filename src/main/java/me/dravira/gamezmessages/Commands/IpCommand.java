/*
 * Sends Prefix plus the Ip line when Ip-Enable is true and the sender holds gamezcore.ip or
 * gamezcore.*. With the feature enabled, anyone else gets Prefix plus No-Permission; with it
 * disabled, nobody gets anything.
 */
package me.dravira.gamezmessages.Commands;

import me.dravira.gamezmessages.GamezMessages;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class IpCommand implements CommandExecutor {

    private GamezMessages gamezMessages;

    public IpCommand(GamezMessages gamezMessages) {
        this.gamezMessages = gamezMessages;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (this.gamezMessages.getConfig().getBoolean("Ip-Enable")) {
            if (sender.hasPermission("gamezcore.ip") || sender.hasPermission("gamezcore.*")) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', (this.gamezMessages.getConfig().getString("Prefix") + this.gamezMessages.getConfig().getString("Ip"))));
                return true;
            } else {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', (this.gamezMessages.getConfig().getString("Prefix") + this.gamezMessages.getConfig().getString("No-Permission"))));
            }
        }
        // Returning true on every path stops the server from printing the command's usage text,
        // even when no message was sent.
        return true;
    }
}
