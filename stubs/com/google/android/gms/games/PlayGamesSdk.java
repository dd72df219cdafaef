/*
 * Stand-in for Play Games Services (not served on Maven Central): sign-in, players, snapshots and
 * leaderboards held in memory for the process; only the members that this project calls.
 */
package com.google.android.gms.games;

import android.content.Context;

public class PlayGamesSdk {
    /** The stand-in's state is held in memory from the start, so there is nothing to set up. */
    public static void initialize(Context context) {
    }
}
