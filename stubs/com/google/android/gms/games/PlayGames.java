/*
 * Stand-in for Play Games Services (not served on Maven Central): sign-in, players, snapshots and
 * leaderboards held in memory for the process; only the members that this project calls.
 */
package com.google.android.gms.games;

import android.app.Activity;

public class PlayGames {
    static final String SIGNED_OUT = "Nobody is signed in";
    /** The signed-in player, or null while nobody is. */
    static Player player;

    /** The stand-in's own call: signs a player in, in place of the sign-in screen. */
    public static void signIn(String playerId, String displayName) {
        player = new Player(playerId, displayName);
    }

    public static void signOut() {
        player = null;
    }

    public static GamesSignInClient getGamesSignInClient(Activity activity) {
        return new GamesSignInClient();
    }

    public static PlayersClient getPlayersClient(Activity activity) {
        return new PlayersClient();
    }

    public static SnapshotsClient getSnapshotsClient(Activity activity) {
        return new SnapshotsClient();
    }

    public static LeaderboardsClient getLeaderboardsClient(Activity activity) {
        return new LeaderboardsClient();
    }
}
