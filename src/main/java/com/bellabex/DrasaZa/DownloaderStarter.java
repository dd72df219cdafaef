package com.bellabex.DrasaZa;

import android.app.NativeActivity;
import android.content.Intent;

/**
 * Starts DownloaderActivity from the native activity.
 */
class DownloaderStarter {
    private static DownloaderActivity DA = null;
    public void StartDownLoadActivity(NativeActivity activity)
    {
        if(DA == null) {
            // This instance is made directly, not by the system, so it never goes through
            // onCreate.
            DA = new DownloaderActivity();
        }
        Intent myIntent = new Intent(activity, DownloaderActivity.class);
        activity.startActivity(myIntent);
    }
    public static void StopDownload()
    {

    }
    public static void ResumeDownload()
    {

    }
    public static void InitObbUI()
    {
        // Throws if StartDownLoadActivity has not run, because DA is still null.
        DA.initializeDownloadUI();
    }
}
