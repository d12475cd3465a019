// Stand-in for the server API's Bukkit (not the real one): hands calls on to the running Server.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

    static Server server;

    private Bukkit() {
    }

    public static Server getServer() {
        return server;
    }

    public static PluginManager getPluginManager() {
        return server.getPluginManager();
    }

    public static Player getPlayerExact(String name) {
        return server.getPlayerExact(name);
    }
}
