/*
 * Checks the offline licence check. With no network, constructing SpireLicensingServiceCallback
 * finishes the engine unless an earlier run cached an allow that is recent enough.
 */
package com.bellabex.DrasaZa;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.NativeActivity;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SpireLicensingServiceCallbackTest {
    /**
     * Moves the cached allow back by the given days plus one second, so the checks fall just past
     * 7 and just past 8 days.
     */
    private static void backdateAllow(NativeActivity earlier, long days) {
        earlier.getPreferences(Context.MODE_PRIVATE).edit().putLong(SpireLicensingServiceCallback.CACHE_LIC_DATE,
                System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days) - 1000).commit();
    }

    /** Starts the licence check with no network; true when it let the game go on. */
    private static boolean offlineCheckLetsGameGoOn() {
        NativeActivity engine = Host.engine();
        Host.online(false);
        // getPreferences keys on the activity class, so every NativeActivity here shares the
        // preferences that the earlier run wrote.
        new SpireLicensingServiceCallback(engine);
        return !engine.isFinishing();
    }

    @Test
    public void offlineOnlyAnAllowOfTheLastSevenDaysCounts() {
        assertFalse(offlineCheckLetsGameGoOn());

        // An earlier run, where the licensing service allowed the game
        NativeActivity earlier = Host.engine();
        new SpireLicensingServiceCallback(earlier).allow("");
        backdateAllow(earlier, 7);
        assertTrue(offlineCheckLetsGameGoOn());
        backdateAllow(earlier, 8);
        assertFalse(offlineCheckLetsGameGoOn());
        SpireLicensingServiceCallback.onDestroy();
    }
}
