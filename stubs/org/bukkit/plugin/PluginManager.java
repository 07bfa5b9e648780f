// Stand-in for the server's Bukkit API; it fires no events, so keeps no listeners.
package org.bukkit.plugin;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

    /**
     * Does nothing; Bukkit registers the listener's event handlers.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
    }
}
