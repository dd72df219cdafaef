/*
 * Stand-in for the expansion file downloader library (not served on Maven Central): only the
 * members that this project calls, written from those calls.
 */
package com.google.android.vending.expansion.downloader;

import android.os.Messenger;

/** The download service as its client sees it. */
public interface IDownloaderService {
    /** Registers the client's messenger; the service answers with its state and progress. */
    void onClientUpdated(Messenger clientMessenger);
}
