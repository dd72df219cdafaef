package com.DrasaZa;

import android.app.NativeActivity;
import android.content.Intent;

/**
 * Starts DownloaderActivity from the native activity.
 */
class DownloaderStarter 
{ 
	private static DownloaderActivity DA = null;
	 
	public void StartDownLoadActivity(NativeActivity activity) 
	{ 
		// This instance is made with new, not by the system, so it has no window; InitObbUI calls
		// initializeDownloadUI on it and throws if StartDownLoadActivity never ran.
		if(DA == null) DA = new DownloaderActivity();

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
		DA.initializeDownloadUI();
	}
}
