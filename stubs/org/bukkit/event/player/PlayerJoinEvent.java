// Stand-in for the server API's PlayerJoinEvent (not the real one).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent extends PlayerEvent {

    public PlayerJoinEvent(Player player, String joinMessage) {
        super(player, joinMessage);
    }

    public void setJoinMessage(String joinMessage) {
        this.message = joinMessage;
    }
}
