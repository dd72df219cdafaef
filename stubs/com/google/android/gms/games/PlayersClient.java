/*
 * Stand-in for Play Games Services (not served on Maven Central): sign-in, players, snapshots and
 * leaderboards held in memory for the process; only the members that this project calls.
 */
package com.google.android.gms.games;

import com.google.android.gms.tasks.Task;

public class PlayersClient {
    public Task<Player> getCurrentPlayer() {
        return PlayGames.player == null ? Task.forFailure(PlayGames.SIGNED_OUT) : Task.forResult(PlayGames.player);
    }
}
