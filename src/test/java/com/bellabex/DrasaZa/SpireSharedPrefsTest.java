/*
 * Checks the stored cloud sync state. A fresh install has no change tag and counts the saves as
 * dirty. SetCloudSyncStat writes both values, except that a null tag leaves the stored tag
 * unchanged while the dirty flag is still written.
 */
package com.bellabex.DrasaZa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.NativeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpireSharedPrefsTest {
    @Test
    public void syncStateIsKeptAcrossCallsAndANullTagKeepsTheLast() {
        NativeActivity engine = Host.engine();
        assertNull(SpireSharedPrefs.GetChangeTag(engine));
        assertTrue(SpireSharedPrefs.GetSavesDirty(engine));

        SpireSharedPrefs.SetCloudSyncStat(engine, "change-7", false);
        assertEquals("change-7", SpireSharedPrefs.GetChangeTag(engine));
        assertFalse(SpireSharedPrefs.GetSavesDirty(engine));

        SpireSharedPrefs.SetCloudSyncStat(engine, null, true);
        assertEquals("change-7", SpireSharedPrefs.GetChangeTag(engine));
        assertTrue(SpireSharedPrefs.GetSavesDirty(engine));
    }
}
