/*
 * Checks and requests external storage read and write permission for the OBB files. getPermission
 * stores the activity and its PackageManager in static fields that the other two methods read, so
 * it must run first. It returns true when both permissions are already granted; otherwise it
 * issues a request and returns true if that call did not throw, which means only that the request
 * was made, not that it was granted.
 */
package com.bellabex.DrasaZa;

import android.app.Activity;
import android.app.NativeActivity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

class Permissions {
    private static NativeActivity nActivity;
    private static Context context;
    private static PackageManager pm;
    private static Activity jActivity;

    public Permissions() {
    }

    //Check for and Request Permissions to access the OBB files. Both write and read permission are checked
    public static boolean checkPermissionForReadExtertalStorage()
    {
        // Checked against the fixed package name, not one taken from the context.
        int wResult = pm.checkPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, "com.bellabex.DrasaZa");
        int rResult = pm.checkPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE, "com.bellabex.DrasaZa");
        Log.i("Spire Permissions", "Permission WRITE Result = "+wResult);
        Log.i("Spire Permissions", "Permission READ Result = "+rResult);
        // Both must be granted; one denied permission makes the result false.
        return (wResult == PackageManager.PERMISSION_GRANTED && rResult == PackageManager.PERMISSION_GRANTED);
    }
    public static boolean requestPermissionForReadExtertalStorage()
    {
        boolean success = false;
        try{
            Log.i("Spire Permissions", "Requesting Permission now..... ");

            // Asks for both permissions in one request, with request code 1 in the result
            // callback.
            ActivityCompat.requestPermissions(jActivity, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            success = true;
        }catch(Exception e){
            Log.i("Spire Permissions", "Request Permission Failed!!");
            e.printStackTrace();
        }
        return success;
    }
    public static boolean getPermission(Activity activity)
    {
        context = activity;
        jActivity = activity;
        // Stored before the check, because checkPermissionForReadExtertalStorage reads pm.
        pm = context.getPackageManager();
        if(!checkPermissionForReadExtertalStorage())
            return requestPermissionForReadExtertalStorage();
        else
            return true;
    }
}
