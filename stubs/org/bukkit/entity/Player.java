// Stand-in for the server API's Player (not the real one): a name, its permissions and its killer.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

    private final String name;
    private final Set<String> permissions;
    private Player killer;

    public Player(String name, Set<String> permissions) {
        this.name = name;
        this.permissions = permissions;
    }

    public String getName() {
        return this.name;
    }

    public Player getKiller() {
        return this.killer;
    }

    public void setKiller(Player killer) {
        this.killer = killer;
    }

    @Override
    public boolean hasPermission(String permission) {
        return this.permissions.contains(permission);
    }

    /** Printed on the console with this player's name in front, so a run shows who got what. */
    @Override
    public void sendMessage(String message) {
        Bukkit.getServer().getConsoleSender().sendMessage("[" + this.name + "] " + message);
    }
}
