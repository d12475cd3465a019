/*
 * Replaces a player's death message with a randomly chosen, colour-translated line from the
 * Death-Messages config list. This happens only when Death-Enable is true and another player made
 * the kill.
 */
package me.dravira.gamezmessages.Listeners;

import java.util.List;
import java.util.Random;

import me.dravira.gamezmessages.GamezMessages;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class DeathEvent implements Listener {

    private GamezMessages gamezMessages;

    public DeathEvent(GamezMessages gamezMessages) {
        this.gamezMessages = gamezMessages;
    }

    @EventHandler
    public void death(PlayerDeathEvent e){

     // getKiller returns a Player or null, and the instanceof test rejects null, so deaths not
     // caused by a player keep their default message.
     if (gamezMessages.getConfig().getBoolean("Death-Enable") && e.getEntity().getKiller() instanceof Player){

            List<String> messages = gamezMessages.getConfig().getStringList("Death-Messages");

            Random random = new Random();
            // Death-Messages needs at least one entry because nextInt needs a positive bound; with
            // three entries the index is 0, 1 or 2.
            int index = random.nextInt(messages.size());

            String msg = messages.get(index);

            Player victim = Bukkit.getPlayerExact(e.getEntity().getName());
            Player killer = e.getEntity().getKiller();

            String death = msg
                    .replace("%victim%", victim.getName())
                    .replace("%killer%", killer.getName());

            e.setDeathMessage(ChatColor.translateAlternateColorCodes('&', death));

        }
    }

}
