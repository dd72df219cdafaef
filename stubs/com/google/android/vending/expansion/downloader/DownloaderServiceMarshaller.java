/*
 * Stand-in for the expansion file downloader library (not served on Maven Central): only the
 * members that this project calls, written from those calls.
 */
package com.google.android.vending.expansion.downloader;

import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

/** The client's proxy for the download service, talking through the service's messenger. */
public class DownloaderServiceMarshaller {
    static final int MSG_CLIENT_UPDATED = 1;

    public static IDownloaderService CreateProxy(final Messenger serviceMessenger) {
        // Unlike the library's, this proxy forwards only onClientUpdated.
        return clientMessenger -> {
            Message msg = Message.obtain(null, MSG_CLIENT_UPDATED);
            msg.replyTo = clientMessenger;
            try {
                serviceMessenger.send(msg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        };
    }
}
