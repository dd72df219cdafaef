/*
 * Stand-in for Play Games Services (not served on Maven Central): sign-in, players, snapshots and
 * leaderboards held in memory for the process; only the members that this project calls.
 */
package com.google.android.gms.games;

import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Each player's best score a leaderboard, ranked high to low. */
public class LeaderboardsClient {
    private static final int COLLECTION_FRIENDS = 3;
    /** Leaderboard id to player id to that player's best score. */
    private static final Map<String, Map<String, LeaderboardScore>> BEST = new HashMap<>();

    public static class LeaderboardScores {
        private final LeaderboardScoreBuffer scores;

        LeaderboardScores(LeaderboardScoreBuffer scores) {
            this.scores = scores;
        }

        public LeaderboardScoreBuffer getScores() {
            return scores;
        }

        public void release() {
            scores.release();
        }
    }

    /** Scores of a player who is not signed in are not kept. */
    public void submitScore(String leaderboardId, long score) {
        Player player = PlayGames.player;
        if (player == null) {
            return;
        }
        Map<String, LeaderboardScore> board = BEST.computeIfAbsent(leaderboardId, id -> new HashMap<>());
        LeaderboardScore best = board.get(player.getPlayerId());
        if (best == null || score > best.getRawScore()) {
            board.put(player.getPlayerId(), new LeaderboardScore(player, score, 0));
        }
    }

    /**
     * span and forceReload are ignored, unlike Play Games: every time span shows the same best
     * scores.
     */
    public Task<AnnotatedData<LeaderboardScores>> loadTopScores(String leaderboardId, int span, int collection, int maxResults, boolean forceReload) {
        return page(leaderboardId, collection, 0, maxResults);
    }

    /** The page around the signed-in player, or the top page when the player has no score. */
    public Task<AnnotatedData<LeaderboardScores>> loadPlayerCenteredScores(String leaderboardId, int span, int collection, int maxResults, boolean forceReload) {
        if (PlayGames.player == null) {
            return Task.forFailure(PlayGames.SIGNED_OUT);
        }
        List<LeaderboardScore> ranking = ranking(leaderboardId, collection);
        int index = 0;
        for (int i = 0; i < ranking.size(); i++) {
            if (ranking.get(i).getScoreHolder().getPlayerId().equals(PlayGames.player.getPlayerId())) {
                index = i;
            }
        }
        return page(leaderboardId, collection, Math.max(0, index - maxResults / 2), maxResults);
    }

    /** The page after the buffer's (only the next page is asked for). */
    public Task<AnnotatedData<LeaderboardScores>> loadMoreScores(LeaderboardScoreBuffer buffer, int maxResults, int pageDirection) {
        if (buffer == null) {
            return Task.forFailure("No scores were loaded");
        }
        return page(buffer.leaderboardId, buffer.collection, buffer.end, maxResults);
    }

    /** The public collection, or for friends the signed-in player alone. */
    private static List<LeaderboardScore> ranking(String leaderboardId, int collection) {
        List<LeaderboardScore> ranking = new ArrayList<>(BEST.getOrDefault(leaderboardId, new HashMap<>()).values());
        ranking.sort((a, b) -> Long.compare(b.getRawScore(), a.getRawScore()));
        if (collection == COLLECTION_FRIENDS) {
            ranking.removeIf(s -> !s.getScoreHolder().getPlayerId().equals(PlayGames.player.getPlayerId()));
        }
        return ranking;
    }

    private static Task<AnnotatedData<LeaderboardScores>> page(String leaderboardId, int collection, int start, int maxResults) {
        if (PlayGames.player == null) {
            return Task.forFailure(PlayGames.SIGNED_OUT);
        }
        List<LeaderboardScore> ranking = ranking(leaderboardId, collection);
        List<LeaderboardScore> page = new ArrayList<>();
        for (int i = start; i < Math.min(start + maxResults, ranking.size()); i++) {
            page.add(new LeaderboardScore(ranking.get(i).getScoreHolder(), ranking.get(i).getRawScore(), i + 1));
        }
        LeaderboardScoreBuffer buffer = new LeaderboardScoreBuffer(leaderboardId, collection, start + page.size(), page);
        return Task.forResult(new AnnotatedData<>(new LeaderboardScores(buffer)));
    }
}
