/*
 * Checks the app's license through LicensingServiceHelper when the activity is created, passing
 * this object as the callback for the helper's result. When a network is up, the helper's check
 * decides the outcome. allow stores a pass (value 0) and its time in the activity's private
 * preferences. With no network, that record is read back instead. A pass at most seven days old
 * lets use continue, and anything else goes to dontAllow, which shows the paywall and finishes the
 * activity.
 */
package com.bellabex.DrasaZa;

import android.app.NativeActivity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.util.Log;

import com.google.licensingservicehelper.LicensingServiceCallback;
import com.google.licensingservicehelper.LicensingServiceHelper;

import java.util.Date;
import java.util.concurrent.TimeUnit;

class SpireLicensingServiceCallback implements LicensingServiceCallback
{
    final private static String TAG = "SpireLicensingServiceCallback";

    private NativeActivity nActivity;
    /**
     * Preference keys shared by allow, the constructor's offline path and isInCacheTime.
     */
    static public String CACHE_LIC_VAL = "SPIRE_LIC_VALUE";
    static public String CACHE_LIC_DATE = "SPIRE_LIC_DATE_CHECKED";
    /**
     * Static, so each constructor call replaces it and the static onDestroy acts on the latest
     * one.
     */
    private static LicensingServiceHelper licensingServiceHelper;
    /**
     * Passed with the activity to the helper's constructor.
     */
    private final String key =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAnj+xAt8i+MNXa5x0wh" +
            "fMOvmBosNUkladea5g3BpoK9Sl3C6b1l4A2RfJ11flSQ2zublOkWdm/av03aTn" +
            "RTOzENAWfV2/lDTXlIJ+h4JttC6HgUEKC2Du/HN6xE6PMPXq7YnWE25XBMyVx9" +
            "Z9261uwwh7x4yMd2s5MiOp7NUHWlfESWEEQ2O2KI4WWJ+CF6ol0t0GJmMpUj7y" +
            "tQr6JhteoVr1NXSFm2gFcEsfid9lvZuJsFb/Z8G9/b13fiFL4gyvj3jyq+OgXt" +
            "UM6sTClTEMoFvQFwKuml2ndITT68a47Yrz8BtCzW9u1Bj5Skhzq/xZEHavDwV3" +
            "KFjedquaMzStSwIDAQAB";

    public SpireLicensingServiceCallback(NativeActivity activity)
    {
        nActivity = activity;
        licensingServiceHelper = new LicensingServiceHelper(nActivity, key);
        if (isNetworkAvailable())
            licensingServiceHelper.checkLicense(this);
        else
        {
            Log.d(TAG,  "No NETWORK!!");
            // Offline: fall back to the cached license result if it is recent enough
            if (isInCacheTime())
            {
                SharedPreferences sharedPref = activity.getPreferences(Context.MODE_PRIVATE);
                // A missing entry reads as 2, so only the 0 written by allow counts as licensed.
                int licCache = sharedPref.getInt(CACHE_LIC_VAL, 2);
                Log.d(TAG, String.format("Is within cached date, val: %d", licCache));
                if (licCache != 0)
                {
                    // Offline there is no pending intent from the service, so showPaywall receives
                    // null.
                    dontAllow(null);
                }
            }
            else
                dontAllow(null);

        }
    }

    @Override
    public void allow(String value)
    {
        Log.d(TAG, "Allow access!");
        SharedPreferences sharedPref = nActivity.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedWrite = sharedPref.edit();
        // Storing 0 with the current epoch milliseconds lets the offline path accept the license
        // for up to seven more days.
        sharedWrite.putInt(CACHE_LIC_VAL, 0);
        sharedWrite.putLong(CACHE_LIC_DATE, (new Date()).getTime());
        sharedWrite.apply();
    }

    @Override
    public void dontAllow(PendingIntent pendingIntent)
    {
        Log.d(TAG, "Don't allow access!");
        try {
            if (pendingIntent == null)
                Log.d(TAG, "*****\n pendingIntent is NULL!!!!\n******");
            // finish runs only once showPaywall returns; a SendIntentException leaves the activity
            // open, while any other exception still finishes it.
            licensingServiceHelper.showPaywall(pendingIntent);
            nActivity.finish();
        } catch (IntentSender.SendIntentException e) {
            Log.e(TAG, "Error launching paywall", e);
        }
        catch (Exception e) {
            Log.e(TAG, "Error launching paywall", e);
            nActivity.finish();
        }
    }

    @Override
    public void applicationError(String s) {
        Log.e(TAG, String.format("Application error: %s", s));
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) nActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // if no network is available networkInfo will be null, otherwise check if we are connected
        if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected()) {
            return true;
        }
        return false;
    }

    private boolean isInCacheTime()
    {
        SharedPreferences sharedPref = nActivity.getPreferences(Context.MODE_PRIVATE);
        // 0 means allow has never stored a check time, so nothing is cached.
        long cachedTime = sharedPref.getLong(CACHE_LIC_DATE, 0L);
        if (cachedTime == 0L)
            return false;

        Date cacheDate = new Date(cachedTime);

        long diff = (new Date()).getTime() - cacheDate.getTime();
        // toDays truncates, so 7 days 23 hours gives 7 and is still cached, while 8 days gives 8
        // and expires.
        long dif = TimeUnit.MILLISECONDS.toDays(diff);
        if (dif > 7)
            return false;

        return true;
    }

    /**
     * Relies on a constructor having already set the shared helper.
     */
    public static void onDestroy() { licensingServiceHelper.onDestroy(); }
}
