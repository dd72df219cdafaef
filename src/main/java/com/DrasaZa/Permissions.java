/*
 * Checks that read and write external storage are both granted, and asks for both if they are not.
 * getPermission must be called first, because it stores the activity and package manager in static
 * fields that the other two methods read. It returns true when both are already granted or when a
 * request was sent, and false only when sending the request threw. The user's answer arrives later
 * and is not seen here.
 */
package com.DrasaZa;

import android.app.Activity;
import android.app.NativeActivity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

class Permissions
{
    
    private static PackageManager pm;
    private static Context context;
    private static NativeActivity nActivity;
    private static Activity jActivity;

    public Permissions()
    {
    }
    
    public static boolean checkPermissionForReadExtertalStorage() 
    {
            // Checked against the fixed package name, not the caller's.
            int wResult = pm.checkPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,"com.DrasaZa");
            int rResult = pm.checkPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE,"com.DrasaZa");
            Log.i("Spire Permissions", "Permission WRITE Result = "+wResult );
            Log.i("Spire Permissions", "Permission READ Result = "+rResult );
            // Both must be granted; if only one is, the request still runs.
            return wResult == PackageManager.PERMISSION_GRANTED && rResult == PackageManager.PERMISSION_GRANTED;
    }
    
    public static boolean requestPermissionForReadExtertalStorage() 
    {
            try 
            {
            		Log.i("Spire Permissions", "Requesting Permission now..... "  );
            	// Request code 1 identifies this request in the activity's permission result
            	// callback.
            	ActivityCompat.requestPermissions(jActivity,
                    new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
                    		
            } catch (Exception e) 
            {
            		Log.i("Spire Permissions", "Request Permission Failed!!");
                    e.printStackTrace();
                    return false;
            }
            return true;
    }

	public static boolean getPermission(Activity activity)
    { 
        context = activity;
        jActivity = activity;
    	pm = context.getPackageManager();
    	boolean pResult = checkPermissionForReadExtertalStorage();
    	if ( pResult == false )
    	{
    		pResult = requestPermissionForReadExtertalStorage();
    	}
    	return pResult;

    }


}
