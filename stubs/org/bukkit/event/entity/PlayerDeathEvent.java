// Stand-in for the server API's PlayerDeathEvent (not the real one).
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

public class PlayerDeathEvent extends PlayerEvent {

    public PlayerDeathEvent(Player player, String deathMessage) {
        super(player, deathMessage);
    }

    public Player getEntity() {
        return this.player;
    }

    public void setDeathMessage(String deathMessage) {
        this.message = deathMessage;
    }
}
