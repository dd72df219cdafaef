/*
 * Checks the Play Games calls the engine makes: sign-in with its retries, the licence check that
 * follows, cloud save round trips and leaderboard pages. Each test resets the statics of GPGCalls
 * and of the Play Games classes, so the service starts with no save, no score and no signed-in
 * player. Tests sign players in through PlayGames.signIn and then call GPGInit or the entry points
 * directly. The failure answers are -1 with no player or no network, 0 or null when nothing is
 * stored, and "" for missing text.
 */
package com.bellabex.DrasaZa;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NativeActivity;
import android.content.Intent;

import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.SnapshotsClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class GPGCallsTest {
    private NativeActivity engine;

    /** A new engine process, and a Play Games service that holds nothing and where nobody is signed in. */
    @Before
    public void setUp() throws Exception {
        Host.newProcess(GPGCalls.class, PlayGames.class, SnapshotsClient.class, LeaderboardsClient.class);
        engine = Host.engine();
    }

    /**
     * GPGInit begins the sign-in and WaitForLogin blocks until it has ended, so the player name
     * and ID are read after both.
     */
    private void login() {
        GPGCalls.GPGInit(engine);
        GPGCalls.WaitForLogin();
    }

    @Test
    public void signedInPlayerIsLoggedInAndTheLicenceCheckRefuses() {
        PlayGames.signIn("p-ana", "Ana");
        login();
        assertEquals("Ana", GPGCalls.GetPlayerName());
        assertEquals("p-ana", GPGCalls.GetPlayerID());
        // Once signed in, the licence check refuses under these tests, finishes the engine and
        // opens a VIEW intent.
        assertTrue(engine.isFinishing());
        Intent paywall = shadowOf(engine).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, paywall.getAction());
    }

    @Test
    public void withNobodySignedInLoginEndsAfterItsRetriesAndTheLicenceCheckRuns() throws Exception {
        // With m_recheckLoginCount at 3, the test expects login to take at least 3000 ms before it
        // ends with an empty name and ID.
        Host.field(GPGCalls.class, "m_recheckLoginCount").setInt(null, 3);
        long start = System.currentTimeMillis();
        login();
        assertTrue(System.currentTimeMillis() - start >= 3000);
        assertEquals("", GPGCalls.GetPlayerName());
        assertEquals("", GPGCalls.GetPlayerID());
        assertTrue(engine.isFinishing());
    }

    @Test
    public void savedDataComesBackInTheNextProcess() throws Exception {
        PlayGames.signIn("p-ana", "Ana");
        login();
        byte[] save = "run 12".getBytes(StandardCharsets.UTF_8);
        // On success SaveSpireData returns a positive timestamp, which GetSaveTimestamp must later
        // give back.
        long savedAt = GPGCalls.SaveSpireData(save, "Act 2, floor 30");
        assertTrue(savedAt > 0);

        // Only GPGCalls is reset here, so the save and the signed-in player kept by PlayGames
        // survive into the next process. GPGInit alone, without WaitForLogin, is enough to read or
        // check the save.
        Host.newProcess(GPGCalls.class);
        GPGCalls.GPGInit(engine);
        assertArrayEquals(save, GPGCalls.ReadSpireSnapshot(false));
        Host.newProcess(GPGCalls.class);
        GPGCalls.GPGInit(engine);
        assertEquals(1, GPGCalls.CheckForSpireSave());
        assertEquals(savedAt, GPGCalls.GetSaveTimestamp());
        assertEquals("Act 2, floor 30", GPGCalls.GetDescription());
    }

    @Test
    public void cloudSaveGivesFailureAnswers() {
        PlayGames.signIn("p-ana", "Ana");
        login();
        // Signed in with nothing saved, the calls give 0, null data and an empty description.
        assertEquals(0, GPGCalls.CheckForSpireSave());
        assertNull(GPGCalls.ReadSpireSnapshot(false));
        assertEquals("", GPGCalls.GetDescription());

        // Signed out, the save calls answer -1 or null. Signing back in with the network down
        // gives the same answers.
        PlayGames.signOut();
        assertEquals(-1, GPGCalls.CheckForSpireSave());
        assertEquals(-1, GPGCalls.GetSaveTimestamp());
        assertNull(GPGCalls.ReadSpireSnapshot(true));
        assertEquals(-1, GPGCalls.SaveSpireData(new byte[1], "x"));

        PlayGames.signIn("p-ana", "Ana");
        Host.online(false);
        assertEquals(-1, GPGCalls.CheckForSpireSave());
        assertEquals(-1, GPGCalls.GetSaveTimestamp());
        assertEquals("", GPGCalls.GetDescription());
        assertNull(GPGCalls.ReadSpireSnapshot(true));
        assertEquals(-1, GPGCalls.SaveSpireData(new byte[1], "x"));
    }

    @Test
    public void scoresComeBackInRankOrderPageByPage() {
        // Players 1 to 25 each post i * 10 and then 5. The lower second score is expected not to
        // replace the first, so player i ranks 26 - i.
        for (int i = 1; i <= 25; i++) {
            PlayGames.signIn("p" + i, "Player " + i);
            GPGCalls.SubmitSpireScore("high_score", i * 10);
            GPGCalls.SubmitSpireScore("high_score", 5);
        }
        login();
        assertEquals(1, GPGCalls.LoadLeaderboardScores("high_score", false, true));
        String top = GPGCalls.GetScoreSet();
        // A page holds 20 entries, each written as name,id,score,rank followed by ';'.
        assertEquals(20, top.split(";").length);
        assertTrue(top.startsWith("Player 25,p25,250,1;Player 24,p24,240,2;"));
        // The next page continues at rank 21 with the last five players.
        assertEquals(1, GPGCalls.LoadNextPage());
        assertEquals("Player 5,p5,50,21;Player 4,p4,40,22;Player 3,p3,30,23;Player 2,p2,20,24;Player 1,p1,10,25;",
                GPGCalls.GetScoreSet());

        PlayGames.signIn("p3", "Player 3");
        // With the second argument true, the set includes the signed-in player at rank 23. With
        // the third argument also false, it holds only that player, at rank 1.
        assertEquals(1, GPGCalls.LoadLeaderboardScores("high_score", true, true));
        assertTrue(GPGCalls.GetScoreSet().contains("Player 3,p3,30,23;"));
        assertEquals(1, GPGCalls.LoadLeaderboardScores("high_score", true, false));
        assertEquals("Player 3,p3,30,1;", GPGCalls.GetScoreSet());

        PlayGames.signOut();
        // Signed out, loading answers 0.
        assertEquals(0, GPGCalls.LoadLeaderboardScores("high_score", false, true));
    }
}
