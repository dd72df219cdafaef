/*
 * Stand-in for the expansion file downloader library (not served on Maven Central): only the
 * members that this project calls, written from those calls.
 */
package com.google.android.vending.expansion.downloader;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.google.licensingservicehelper.LicensingServiceCallback;
import com.google.licensingservicehelper.LicensingServiceHelper;

/**
 * Base of the app's download service. The file's address comes with the licensing server's
 * answer; that server's stand-in always refuses, so a started download ends unlicensed.
 */
public class DownloaderService extends Service {
    /** Nothing is downloaded without the file's address. */
    private final DownloadProgressInfo mProgress = new DownloadProgressInfo(0, 0);
    private int mState = IDownloaderClient.STATE_IDLE;
    private Messenger mClient;
    private final Messenger mMessenger = new Messenger(new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == DownloaderServiceMarshaller.MSG_CLIENT_UPDATED) {
            mClient = msg.replyTo;
            Message progress = Message.obtain(null, DownloaderClientMarshaller.MSG_PROGRESS);
            Bundle data = new Bundle();
            data.putLong(DownloaderClientMarshaller.TOTAL, mProgress.mOverallTotal);
            data.putLong(DownloaderClientMarshaller.PROGRESS, mProgress.mOverallProgress);
            progress.setData(data);
            send(progress);
            sendState();
        }
        return true;
    }));

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        setState(IDownloaderClient.STATE_FETCHING_URL);
        // The downloader has no key of its own; the stand-in server refuses whatever the key.
        new LicensingServiceHelper(this, null).checkLicense(new LicensingServiceCallback() {
            @Override
            public void allow(String value) {
                // No answer of the stand-in carries the file's address.
                setState(IDownloaderClient.STATE_FAILED_FETCHING_URL);
            }

            @Override
            public void dontAllow(PendingIntent pendingIntent) {
                setState(IDownloaderClient.STATE_FAILED_UNLICENSED);
            }

            @Override
            public void applicationError(String s) {
                setState(IDownloaderClient.STATE_FAILED);
            }
        });
        // The service stops at once unless a client is bound, unlike the library's service, which
        // keeps running while it downloads.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mMessenger.getBinder();
    }

    private void setState(int state) {
        mState = state;
        sendState();
    }

    private void sendState() {
        send(Message.obtain(null, DownloaderClientMarshaller.MSG_STATE, mState, 0));
    }

    private void send(Message msg) {
        if (mClient == null) {
            return;
        }
        try {
            mClient.send(msg);
        } catch (RemoteException e) {
            mClient = null;
        }
    }
}
