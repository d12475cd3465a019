/*
 * Replies with Prefix plus the Website line when Website-Enable is true and the sender holds
 * gamezcore.website or gamezcore.*. An enabled feature answers other senders with No-Permission; a
 * disabled one stays silent.
 */
package me.dravira.gamezmessages.Commands;

import me.dravira.gamezmessages.GamezMessages;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class WebsiteCommand implements CommandExecutor {

    private GamezMessages gamezMessages;

    public WebsiteCommand(GamezMessages gamezMessages) {
        this.gamezMessages = gamezMessages;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Read from whichever FileConfiguration the plugin holds at this moment, which
        // reloadConfig replaces as a whole.
        if (this.gamezMessages.getConfig().getBoolean("Website-Enable")) {
            if (sender.hasPermission("gamezcore.website") || sender.hasPermission("gamezcore.*")) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', (this.gamezMessages.getConfig().getString("Prefix") + this.gamezMessages.getConfig().getString("Website"))));
                return true;
            } else {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', (this.gamezMessages.getConfig().getString("Prefix") + this.gamezMessages.getConfig().getString("No-Permission"))));
            }
        }
        return true;
    }
}
