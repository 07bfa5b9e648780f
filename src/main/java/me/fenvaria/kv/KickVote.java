/*
 * Runs a vote-kick command for a Bukkit server: each player may vote once to kick another online
 * player, and the target is kicked once its votes reach the online count minus one. Tallies per
 * target name live in votes, and names of players who have voted live in voted; both are read and
 * updated only in onCommand. A kick clears both, so everyone may vote again and all tallies
 * restart.
 */
package me.fenvaria.kv;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class KickVote extends JavaPlugin implements Listener {

    /**
     * Vote count per target name; an entry starts at 1 on the first vote and only grows until a
     * kick clears the whole map.
     */
    private HashMap<String, Integer> votes = new HashMap<>();
    /**
     * A name here blocks any further vote, against any target, until some kick clears the list.
     */
    private ArrayList<String> voted = new ArrayList<>();

    @Override
    public void onEnable() {
        Bukkit.getConsoleSender().sendMessage("§aKickVote has been enable!");
        Bukkit.getServer().getPluginManager().registerEvents(this, this);
    }

    @Override
    public void onDisable() {
        votes.clear();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(!(sender instanceof Player)) {
            sender.sendMessage("§cYou are not a player!");
            return true;
        }
        Player p = (Player) sender;

        // This check comes before the label and permission checks, so a player who has voted gets
        // this reply for any label routed here.
        if(voted.contains(p.getName())) {
            p.sendMessage("§cYou already voted!");
            return true;
        }

        if(label.equalsIgnoreCase("kickvote") || label.equalsIgnoreCase("kv")) {
            if (!p.hasPermission("vote.kick")) {
                p.sendMessage("§cYou don't have permission!");
                return true;
            } else if(args.length == 0) {
                p.sendMessage("§c/kickvote [Player]");
                return true;
            } else {
                Player target = Bukkit.getPlayer(args[0]);
                if(target == null) {
                    p.sendMessage("§cThe player '" + args[0] + "' isn't online!");
                    return true;
                }else if(target == p) {
                    p.sendMessage("§cYou cannot vote yourself!");
                    return true;
                }else {
                    // The target is left out of the threshold: with 5 online it is 4, and with 2
                    // online a single vote kicks.
                    int players = Bukkit.getOnlinePlayers().size()-1;
                    if(!votes.containsKey(target.getName())) {
                        votes.put(target.getName(), 1);
                        Bukkit.broadcastMessage("§a" + p.getName() + " voted " + target.getName() + " §7(§b" + votes.get(target.getName()) + "§e/§b" + players + "§7)§e!");
                        voted.add(p.getName());
                    }else {
                        votes.put(target.getName(), votes.get(target.getName()) + 1);
                        Bukkit.broadcastMessage("§a" + p.getName() + " voted " + target.getName() + " §7(§b" + votes.get(target.getName()) + "§e/§b" + players + "§7)§e!");
                        voted.add(p.getName());
                    }
                    // The threshold drops when players leave, so the count may pass it.
                    if(votes.get(target.getName()) >= players) {
                        target.kickPlayer("§cKicked by vote!");
                        // Tallies for every target are dropped, not just the kicked one.
                        votes.clear();
                        // Offline voters are cleared too.
                        voted.clear();
                        for(Player each : Bukkit.getOnlinePlayers()) {
                            voted.remove(each.getName());
                        }
                        return true;
                    }
                }
            }
        }
        // Returning true on every path keeps Bukkit from printing the command's usage text.
        return true;
    }
}
