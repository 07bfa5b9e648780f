/*
 * Drives the KickVote plugin through the console loop in Bukkit.main, feeding it scripted join,
 * quit, reload and command lines. Each test compares all printed text with an exact expected
 * transcript.
 */
package me.fenvaria.kv;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.junit.Test;

public class KickVoteTest {

    private static final String ENABLED = "§aKickVote has been enable!\n";

    /**
     * Sends System.out to a UTF-8 buffer while main reads the script to its end, then restores the
     * old stream and returns the captured text.
     */
    private static String start(String input) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(input.getBytes("UTF-8")));
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        Bukkit.main(new String[] {"me.fenvaria.kv.KickVote"});
        System.setOut(out);
        return printed.toString("UTF-8");
    }

    @Test
    public void votesUpToKickThenVotersVoteAgain() throws Exception {
        // With four players online the tally shows 3 needed; once ann quits only 2 are needed, so
        // cat's vote kicks dan. Ann's later vote for bob starts again from 1.
        assertEquals(ENABLED + "§aann voted dan §7(§b1§e/§b3§7)§e!\n"
                + "§abob voted dan §7(§b2§e/§b3§7)§e!\n"
                + "§acat voted dan §7(§b3§e/§b2§7)§e!\n"
                + "dan was kicked: §cKicked by vote!\n"
                + "§aann voted bob §7(§b1§e/§b2§7)§e!\n",
                start("join ann vote.kick\njoin bob vote.kick\njoin cat vote.kick\njoin dan\n"
                        + "ann kv dan\nbob kickvote dan\nquit ann\ncat kv dan\njoin ann vote.kick\nann kv bob\n"));
    }

    @Test
    public void refusalsAndReloadClearingTallies() throws Exception {
        // Console replies print without a prefix and player replies print with [name]. After
        // reload, cat's vote for bob reads 1, not 2.
        assertEquals(ENABLED + "§cYou are not a player!\n"
                + "[bob] §cYou don't have permission!\n"
                + "[ann] §c/kickvote [Player]\n"
                + "[ann] §cThe player 'zed' isn't online!\n"
                + "[ann] §cYou cannot vote yourself!\n"
                + "§aann voted bob §7(§b1§e/§b2§7)§e!\n"
                + "[ann] §cYou already voted!\n"
                + ENABLED
                + "§acat voted bob §7(§b1§e/§b2§7)§e!\n",
                start("join ann vote.kick\njoin bob\njoin cat vote.kick\nconsole kv ann\nbob kv ann\nann kv\n"
                        + "ann kv zed\nann kv ann\nann kv bob\nann kv cat\nreload\ncat kv bob\n"));
    }
}
