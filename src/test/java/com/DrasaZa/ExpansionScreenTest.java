/*
 * Checks the version 3 expansion file screen. SetActivity on the engine starts the screen, and
 * Host.startScreen has Android create it; if the screen started the download service, startScreen
 * also creates and binds that service. The tests then read the screen's views. One test has no
 * file on storage and follows the download to completion, and the other places a version 3 file of
 * the expected size so the screen closes at once.
 */
package com.DrasaZa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NativeActivity;
import android.view.View;
import android.widget.TextView;

import com.bellabex.DrasaZa.Host;
import com.google.android.vending.expansion.downloader.IDownloaderClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** Version 3 of the expansion file screen. */
@RunWith(RobolectricTestRunner.class)
public class ExpansionScreenTest {
    private DownloaderActivity start() throws Exception {
        NativeActivity engine = Host.engine();
        DownloaderActivity.SetActivity(engine);
        return (DownloaderActivity) Host.startScreen(engine).get();
    }

    @Test
    public void missingFileDownloadsAndCompletionCloses() throws Exception {
        DownloaderActivity screen = start();
        // With no file, two permissions are requested and the status shows the unlicensed failure
        // text until the service reports otherwise.
        assertEquals(2, shadowOf(screen).getLastRequestedPermission().requestedPermissions.length);
        assertEquals(screen.getString(R.string.state_failed_unlicensed),
                ((TextView) screen.findViewById(R.id.statusText)).getText().toString());

        View shownBar = screen.findViewById(R.id.progressBar);
        // InitObbUI, called from an engine thread, leaves a different progress bar view in place
        // of the one shown at start.
        Host.onEngineThread(DownloaderStarter::InitObbUI);
        assertNotSame(shownBar, screen.findViewById(R.id.progressBar));

        screen.onDownloadStateChanged(IDownloaderClient.STATE_COMPLETED);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void deliveredFileOfVersion3StartsNoDownloadAndClosesTheScreen() throws Exception {
        Host.expansionFile(3, 794501439);
        DownloaderActivity screen = start();
        // With the file delivered, the screen never lays out its status view and is already
        // finishing.
        assertNull(screen.findViewById(R.id.statusText));
        assertTrue(screen.isFinishing());
    }
}
