/*
 * Stand-in for the licensing service helper (not served on Maven Central) and the licensing
 * server behind it, which always refuses: only the members that this project calls.
 */
package com.google.licensingservicehelper;

import android.app.PendingIntent;

/** The licensing server's answer. */
public interface LicensingServiceCallback {
    void allow(String value);

    void dontAllow(PendingIntent pendingIntent);

    void applicationError(String s);
}
