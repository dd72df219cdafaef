/*
 * Starts DownloaderActivity from the native activity, and holds the instance that activity records
 * in onCreate so InitObbUI can build its download screen on that activity's UI thread.
 */
package com.DrasaZa;

import android.app.NativeActivity;
import android.content.Intent;

class DownloaderStarter 
{ 
	// The DownloaderActivity that Android started; set in its onCreate.
	static DownloaderActivity DA = null;
	 
	public void StartDownLoadActivity(NativeActivity activity) 
	{ 
		Intent intent = new Intent(activity, DownloaderActivity.class);  
		activity.startActivity(intent); 
	}
	public static void StopDownload()
	{
		
	}
	
	public static void ResumeDownload()
	{
		
	}
	
	public static void InitObbUI()
	{
		DA.runOnUiThread(DA::initializeDownloadUI);
	}
}
