/*
 * Stand-in for Play Games Services (not served on Maven Central): sign-in, players, snapshots and
 * leaderboards held in memory for the process; only the members that this project calls.
 */
package com.google.android.gms.auth.api.signin;

/** Only named as a type by this project. */
public class GoogleSignInAccount {
}
