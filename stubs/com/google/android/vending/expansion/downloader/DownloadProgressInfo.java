/*
 * Stand-in for the expansion file downloader library (not served on Maven Central): only the
 * members that this project calls, written from those calls.
 */
package com.google.android.vending.expansion.downloader;

/** Bytes downloaded so far and in all. */
public class DownloadProgressInfo {
    public long mOverallTotal;
    public long mOverallProgress;

    public DownloadProgressInfo(long overallTotal, long overallProgress) {
        mOverallTotal = overallTotal;
        mOverallProgress = overallProgress;
    }
}
