/*
 * Customises join and quit broadcasts and sends each joining player a message of the day, each
 * feature switched on by its own config flag. The join and quit handlers use the gamezmessages.vip
 * permission to pick a Vip or Default template from the Messages section. They prepend Prefix,
 * translate '&' colour codes, then fill in PlaceholderAPI placeholders for the player. The MOTD
 * handler runs separately on the same join event and sends each MOTD line privately, without
 * colour translation.
 */
package me.dravira.gamezmessages.Listeners;

import me.clip.placeholderapi.PlaceholderAPI;
import me.dravira.gamezmessages.GamezMessages;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class JoinLeaveEvent implements Listener {

    private GamezMessages gamezMessages;

    public JoinLeaveEvent(GamezMessages gamezMessages) {
        this.gamezMessages = gamezMessages;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e){

        // This if has no braces, so the whole if/else below is its body; when Join-Enable is false
        // the server's default join message stays.
        if (gamezMessages.getConfig().getBoolean("Join-Enable"))

            if (e.getPlayer().hasPermission("gamezmessages.vip")){

                // Colour codes are translated before placeholders are filled in, so '&' codes
                // inside placeholder values are left unchanged.
                String vipJoin = ChatColor.translateAlternateColorCodes('&',
                        gamezMessages.getConfig().getString("Prefix") + gamezMessages.getConfig().getString("Messages.Vip-Join"));

                String joinMessage = PlaceholderAPI.setPlaceholders(e.getPlayer(), vipJoin);

                e.setJoinMessage(joinMessage);

            } else{

                String defaultJoin = ChatColor.translateAlternateColorCodes('&',
                        gamezMessages.getConfig().getString("Prefix") + gamezMessages.getConfig().getString("Messages.Default-Join"));

                String joinMessage = PlaceholderAPI.setPlaceholders(e.getPlayer(), defaultJoin);

                e.setJoinMessage(joinMessage);

            }

    }

    @EventHandler
    public void onJoinMOTD(PlayerJoinEvent e){
        if (gamezMessages.getConfig().getBoolean("MOTD-Enable")){

            Player player = e.getPlayer();

            // Lines are sent in list order, one chat message each; an empty or missing MOTD list
            // sends nothing.
            for (String joinMOTD : gamezMessages.getConfig().getStringList("MOTD")){

                String motd = PlaceholderAPI.setPlaceholders(e.getPlayer(), joinMOTD);

                player.sendMessage(motd);
            }
        }
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e){

        // Follows the same structure as onJoin, using Quit-Enable and the Vip-Quit or Default-Quit
        // templates.
        if (gamezMessages.getConfig().getBoolean("Quit-Enable"))

            if (e.getPlayer().hasPermission("gamezmessages.vip")){

                String vipQuit = ChatColor.translateAlternateColorCodes('&',
                        gamezMessages.getConfig().getString("Prefix") + gamezMessages.getConfig().getString("Messages.Vip-Quit"));

                String quitMessage = PlaceholderAPI.setPlaceholders(e.getPlayer(), vipQuit);

                e.setQuitMessage(quitMessage);

            } else{

                String defaultQuit = ChatColor.translateAlternateColorCodes('&',
                        gamezMessages.getConfig().getString("Prefix") + gamezMessages.getConfig().getString("Messages.Default-Quit"));

                String quitMessage = PlaceholderAPI.setPlaceholders(e.getPlayer(), defaultQuit);

                e.setQuitMessage(quitMessage);

            }

    }

}
