/*
 * Stand-in for Play Games Services (not served on Maven Central): sign-in, players, snapshots and
 * leaderboards held in memory for the process; only the members that this project calls.
 */
package com.google.android.gms.games.leaderboard;

import java.util.Collections;
import java.util.List;

/** One page of scores; it keeps its place in the leaderboard once closed. */
public class LeaderboardScoreBuffer {
    public final String leaderboardId;
    public final int collection;
    /** The index in the ranking after this page's last score. */
    public final int end;
    private List<LeaderboardScore> scores;

    public LeaderboardScoreBuffer(String leaderboardId, int collection, int end, List<LeaderboardScore> scores) {
        this.leaderboardId = leaderboardId;
        this.collection = collection;
        this.end = end;
        this.scores = scores;
    }

    public int getCount() {
        return scores.size();
    }

    public LeaderboardScore get(int i) {
        return scores.get(i);
    }

    public void release() {
        close();
    }

    public void close() {
        scores = Collections.emptyList();
    }
}
