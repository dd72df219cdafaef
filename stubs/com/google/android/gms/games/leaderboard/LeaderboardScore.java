/*
 * Stand-in for Play Games Services (not served on Maven Central): sign-in, players, snapshots and
 * leaderboards held in memory for the process; only the members that this project calls.
 */
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.games.Player;

public class LeaderboardScore {
    private final Player scoreHolder;
    private final long rawScore;
    private final long rank;

    public LeaderboardScore(Player scoreHolder, long rawScore, long rank) {
        this.scoreHolder = scoreHolder;
        this.rawScore = rawScore;
        this.rank = rank;
    }

    public Player getScoreHolder() {
        return scoreHolder;
    }

    public long getRawScore() {
        return rawScore;
    }

    public long getRank() {
        return rank;
    }
}
