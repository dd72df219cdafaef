/*
 * Stand-in for the licensing service helper (not served on Maven Central) and the licensing
 * server behind it, which always refuses: only the members that this project calls.
 */
package com.google.licensingservicehelper;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;

public class LicensingServiceHelper {
    private final Context context;

    /**
     * The public key is ignored here; the library checks server responses with it.
     */
    public LicensingServiceHelper(Context context, String publicKey) {
        this.context = context;
    }

    /** The server refuses: the answer is dontAllow with the store page as the paywall. */
    public void checkLicense(LicensingServiceCallback callback) {
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        callback.dontAllow(PendingIntent.getActivity(context, 0, store, PendingIntent.FLAG_IMMUTABLE));
    }

    /** Opens the paywall; there is none to open without a PendingIntent. */
    public void showPaywall(PendingIntent pendingIntent) throws IntentSender.SendIntentException {
        if (pendingIntent != null) {
            pendingIntent.getIntentSender().sendIntent(context, 0, null, null, null);
        }
    }

    /** No connection to the server is held, so there is nothing to release. */
    public void onDestroy() {
    }
}
