package com.bellabex.DrasaZa;

import android.app.NativeActivity;
import android.content.Intent;

/**
 * Starts DownloaderActivity from the native activity.
 */
class DownloaderStarter {
    // The DownloaderActivity that Android started; set in its onCreate.
    static DownloaderActivity DA = null;
    public void StartDownLoadActivity(NativeActivity activity)
    {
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
        // Throws if Android has not created the DownloaderActivity yet, because DA is still null.
        DA.runOnUiThread(DA::initializeDownloadUI);
    }
}
