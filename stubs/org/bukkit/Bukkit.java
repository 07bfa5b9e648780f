// Stand-in for the server's Bukkit API, with a console start in the server's place.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {

    private static final CommandSender console = message -> System.out.println(message);
    private static List<Player> players;

    public static CommandSender getConsoleSender() {
        return console;
    }

    public static Server getServer() {
        return new Server();
    }

    public static Player getPlayer(String name) {
        return players.stream().filter(p -> p.getName().equals(name)).findFirst().orElse(null);
    }

    /**
     * This stub returns the live list that quit and kickPlayer change, whereas Bukkit returns an
     * unmodifiable view.
     */
    public static List<Player> getOnlinePlayers() {
        return players;
    }

    /**
     * This stub prints the message once; Bukkit sends it to every online player and the console.
     */
    public static void broadcastMessage(String message) {
        System.out.println(message);
    }

    public static void main(String[] args) throws Exception {
        players = new ArrayList<>();
        JavaPlugin plugin = (JavaPlugin) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        Scanner in = new Scanner(System.in);
        while(in.hasNextLine()) {
            String[] w = in.nextLine().trim().split("\\s+");
            if(w[0].equals("join")) {
                players.add(new Player(w[1], Arrays.asList(w).subList(2, w.length)));
            }else if(w[0].equals("quit")) {
                players.remove(getPlayer(w[1]));
            }else if(w[0].equals("reload")) {
                plugin.onDisable();
                plugin.onEnable();
            }else if(w.length > 1) {
                CommandSender sender = w[0].equals("console") ? console : getPlayer(w[0]);
                plugin.onCommand(sender, new Command(), w[1], Arrays.copyOfRange(w, 2, w.length));
            }
        }
        plugin.onDisable();
    }
}
