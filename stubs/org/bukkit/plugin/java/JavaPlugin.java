// Stand-in for the server API's JavaPlugin (not the real one): the plug-in's plugin.yml, data folder
// and commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;

public abstract class JavaPlugin {

    private final Map<String, Object> description = Bukkit.getServer().getDescription();
    // Set before the subclass's constructor runs, as a server does.
    private final File dataFolder = new File(Bukkit.getServer().getPluginsFolder(), (String) this.description.get("name"));
    private final Map<String, Command> commands = new HashMap<>();

    protected JavaPlugin() {
        for (Object name : ((Map<?, ?>) this.description.get("commands")).keySet()) {
            this.commands.put((String) name, new Command());
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public File getDataFolder() {
        return this.dataFolder;
    }

    /** The command declared in plugin.yml, or null for a name that is not declared. */
    public Command getCommand(String name) {
        return this.commands.get(name);
    }

    /** Copies the resource into the data folder, unless the file is there and replace is false. */
    public void saveResource(String path, boolean replace) {
        File file = new File(this.dataFolder, path);
        if (file.exists() && !replace) return;
        file.getParentFile().mkdirs();
        try (InputStream in = this.getClass().getResourceAsStream("/" + path)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
