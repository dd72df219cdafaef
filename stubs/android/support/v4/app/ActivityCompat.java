/*
 * Stand-in for the Android support library's ActivityCompat (not served on Maven Central):
 * only the call that this project makes, handed on to the platform.
 */
package android.support.v4.app;

import android.app.Activity;

public class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
