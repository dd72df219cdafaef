package com.bellabex.DrasaZa;

import com.google.android.vending.expansion.downloader.DownloaderService;

/**
 * The app's expansion file download service, started and bound by both DownloaderActivity classes.
 */
public class OBBDownloaderService extends DownloaderService {
}
