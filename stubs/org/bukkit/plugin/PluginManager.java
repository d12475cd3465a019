// Stand-in for the server API's PluginManager (not the real one): the other plug-ins installed, and
// the event handlers registered.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

    private final List<String> installed;
    private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();

    public PluginManager(List<String> installed) {
        this.installed = installed;
    }

    public boolean isPluginEnabled(String name) {
        return this.installed.contains(name);
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                this.handlers.add(Map.entry(listener, method));
            }
        }
    }

    /** Hands the event to every handler that takes it; one that throws is reported and the rest go on. */
    public void callEvent(Object event) throws IllegalAccessException {
        for (Map.Entry<Listener, Method> handler : this.handlers) {
            if (handler.getValue().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.getValue().invoke(handler.getKey(), event);
                } catch (InvocationTargetException e) {
                    Bukkit.getServer().getConsoleSender().sendMessage("Could not pass " + event.getClass().getSimpleName() + ": " + e.getCause());
                }
            }
        }
    }
}
