// Stand-in for the server's Bukkit API.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public class Server {

    /**
     * A new manager each call, unlike Bukkit's single one.
     */
    public PluginManager getPluginManager() {
        return new PluginManager();
    }
}
