/*
 * Stand-in for the expansion file downloader library (not served on Maven Central): only the
 * members that this project calls, written from those calls.
 */
package com.google.android.vending.expansion.downloader;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;

/** Starts the download service and makes the client's end of its connection. */
public class DownloaderClientMarshaller {
    public static final int NO_DOWNLOAD_REQUIRED = 0;
    private static final int DOWNLOAD_REQUIRED = 2;

    static final int MSG_STATE = 1;
    static final int MSG_PROGRESS = 2;
    static final String TOTAL = "total";
    static final String PROGRESS = "progress";

    /**
     * Which files to fetch comes with the licensing server's answer, so the service is always
     * started; it must be declared in the manifest.
     */
    public static int startDownloadServiceIfRequired(Context context, PendingIntent notificationClient, Class<?> serviceClass)
            throws PackageManager.NameNotFoundException {
        context.getPackageManager().getServiceInfo(new ComponentName(context, serviceClass), 0);
        // notificationClient is not passed on, unlike the library, whose service uses it for its
        // notification.
        context.startService(new Intent(context, serviceClass));
        return DOWNLOAD_REQUIRED;
    }

    /** The service's messages reach the client on the main thread. */
    public static IStub CreateStub(final IDownloaderClient client, final Class<?> serviceClass) {
        final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == MSG_STATE) {
                client.onDownloadStateChanged(msg.arg1);
            } else {
                client.onDownloadProgress(new DownloadProgressInfo(msg.getData().getLong(TOTAL), msg.getData().getLong(PROGRESS)));
            }
            return true;
        }));
        final ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                client.onServiceConnected(new Messenger(service));
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        return new IStub() {
            private boolean bound;

            @Override
            public Messenger getMessenger() {
                return messenger;
            }

            @Override
            public void connect(Context c) {
                bound = c.bindService(new Intent(c, serviceClass), connection, Context.BIND_AUTO_CREATE);
            }

            @Override
            public void disconnect(Context c) {
                if (bound) {
                    c.unbindService(connection);
                    bound = false;
                }
            }
        };
    }
}
