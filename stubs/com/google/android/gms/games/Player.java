/*
 * Stand-in for Play Games Services (not served on Maven Central): sign-in, players, snapshots and
 * leaderboards held in memory for the process; only the members that this project calls.
 */
package com.google.android.gms.games;

public class Player {
    private final String playerId;
    private final String displayName;

    public Player(String playerId, String displayName) {
        this.playerId = playerId;
        this.displayName = displayName;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getDisplayName() {
        return displayName;
    }
}
