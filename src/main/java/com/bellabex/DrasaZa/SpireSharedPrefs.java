/*
 * Keeps cloud-save sync state in the activity's private preferences: a change tag string and a
 * flag marking local saves as dirty. SetCloudSyncStat writes both in one batched apply, and the
 * two getters read them back with defaults.
 */
package com.bellabex.DrasaZa;

import android.app.NativeActivity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class SpireSharedPrefs
{
    final private static String TAG = "SharedPrefs";

    private static String CHANGE_TAG = "SPIRE_CHANGE_TAG";
    private static String SAVES_DIRTY = "SPIRE_SAVES_DIRTY";

    public static void SetCloudSyncStat(NativeActivity activity, String changeTag, boolean saveDirty)
    {
        SharedPreferences sharedPref = activity.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedWrite = sharedPref.edit();

        // A null tag leaves the stored tag unchanged, but the dirty flag is written on every call.
        if (changeTag != null)
            sharedWrite.putString(CHANGE_TAG, changeTag);
        BetaLogging.BetaLog(TAG, "Setting Saves Dirty to: " + String.valueOf(saveDirty));
        sharedWrite.putBoolean(SAVES_DIRTY, saveDirty);
        sharedWrite.apply();
    }

    public static String GetChangeTag(NativeActivity activity)
    {
        SharedPreferences sharedPref = activity.getPreferences(Context.MODE_PRIVATE);
        Log.w(TAG, "ChangeTag SharedPrefs found!");
        // Returns null when no tag has been stored yet.
        String changeTag = sharedPref.getString(CHANGE_TAG, null);
        Log.w(TAG, "ChangeTag Got ChangeTag: " + changeTag);
        return changeTag;
    }

    public static boolean GetSavesDirty(NativeActivity activity)
    {
        SharedPreferences sharedPref = activity.getPreferences(Context.MODE_PRIVATE);
        Log.w(TAG, "SavesDirty SharedPrefs found!");
        // Defaults to true, so saves count as dirty until SetCloudSyncStat records otherwise.
        boolean dirty = sharedPref.getBoolean(SAVES_DIRTY, true);
        Log.w(TAG, "SavesDirty Got dirty: " + Boolean.toString(dirty));
        return dirty;
    }
}
