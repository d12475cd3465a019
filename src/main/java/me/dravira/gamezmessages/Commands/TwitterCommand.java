/*
 * Replies with Prefix plus the Twitter line when Twitter-Enable is true and the sender is allowed.
 * Otherwise an enabled feature answers with No-Permission. Values are looked up through the plugin
 * at call time, so they follow reloadConfig.
 */
package me.dravira.gamezmessages.Commands;

import me.dravira.gamezmessages.GamezMessages;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class TwitterCommand implements CommandExecutor {

    private GamezMessages gamezMessages;

    public TwitterCommand(GamezMessages gamezMessages) {
        this.gamezMessages = gamezMessages;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (this.gamezMessages.getConfig().getBoolean("Twitter-Enable")) {
            // The two checks are OR-ed, so holding gamezcore.* alone passes even without
            // gamezcore.twitter.
            if (sender.hasPermission("gamezcore.twitter") || sender.hasPermission("gamezcore.*")) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', (this.gamezMessages.getConfig().getString("Prefix") + this.gamezMessages.getConfig().getString("Twitter"))));
                return true;
            } else {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', (this.gamezMessages.getConfig().getString("Prefix") + this.gamezMessages.getConfig().getString("No-Permission"))));
            }
        }
        return true;
    }
}
