/*
 * Checks the main package's expansion file screen on each of its paths. With no file, or a file of
 * another size, the screen that SetActivity starts launches the download service. It then shows
 * what that service reports through onDownloadStateChanged and onDownloadProgress. With a file of
 * the expected size in the expansion folder, no service starts and the screen closes.
 * Host.startScreen builds the started screen, creates, binds and starts the service when one was
 * requested, and then brings the screen to the foreground.
 */
package com.bellabex.DrasaZa;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NativeActivity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.vending.expansion.downloader.DownloadProgressInfo;
import com.google.android.vending.expansion.downloader.IDownloaderClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ExpansionScreenTest {
    /**
     * Expected byte size of the expansion file. The delivery tests place files of exactly this
     * size or one byte less.
     */
    private static final long SIZE = 794501439;

    private DownloaderActivity start() throws Exception {
        NativeActivity engine = Host.engine();
        DownloaderActivity.SetActivity(engine);
        return (DownloaderActivity) Host.startScreen(engine).get();
    }

    /**
     * Text of the status line, which exists only once the screen has laid out its download views.
     */
    private static String status(Activity screen) {
        return ((TextView) screen.findViewById(R.id.statusText)).getText().toString();
    }

    @Test
    public void missingFileDownloadsAndShowsWhatTheServiceReports() throws Exception {
        // Storage permissions not yet held
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.bellabex.DrasaZa").requestedPermissions = new String[0];
        // Emptying the package's requested permissions makes the storage permissions count as not
        // held, so the screen asks for both. With the default package info, the state test sees no
        // request at all.
        DownloaderActivity screen = start();

        assertArrayEquals(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        assertEquals(screen.getString(R.string.state_failed_unlicensed), status(screen));
        // Before any progress report, both sides of the fraction read zero megabytes.
        assertEquals("0.00MB / 0.00MB", ((TextView) screen.findViewById(R.id.progressAsFraction)).getText().toString());

        View shownBar = screen.findViewById(R.id.progressBar);
        Host.onEngineThread(DownloaderStarter::InitObbUI);
        assertNotSame(shownBar, screen.findViewById(R.id.progressBar));

        // Half the file is reported done: 794501439 / 2 = 397250719 bytes.
        screen.onDownloadProgress(new DownloadProgressInfo(SIZE, SIZE / 2));
        ProgressBar bar = screen.findViewById(R.id.progressBar);
        // The bar counts in units of 256 bytes: max is 794501439 >> 8 = 3103521 and progress is
        // 397250719 >> 8 = 1551760. The text matches bytes divided by 1048576 to two places,
        // giving 757.70 and 378.85.
        assertEquals(SIZE >> 8, bar.getMax());
        assertEquals((SIZE / 2) >> 8, bar.getProgress());
        assertEquals("378.85MB / 757.70MB", ((TextView) screen.findViewById(R.id.progressAsFraction)).getText().toString());

        screen.onDownloadStateChanged(IDownloaderClient.STATE_COMPLETED);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void eachStateShowsItsMessageAndWhetherProgressIsKnown() throws Exception {
        DownloaderActivity screen = start();
        assertNull(shadowOf(screen).getLastRequestedPermission());
        ProgressBar bar = screen.findViewById(R.id.progressBar);
        // Each row holds the reported state, the message it should show, and 1 where the bar
        // should be indeterminate. The row for 99 expects the unknown-state message.
        int[][] stateMessageIndeterminate = {
                {IDownloaderClient.STATE_IDLE, R.string.state_idle, 1},
                {IDownloaderClient.STATE_CONNECTING, R.string.state_connecting, 1},
                {IDownloaderClient.STATE_DOWNLOADING, R.string.state_downloading, 0},
                {IDownloaderClient.STATE_PAUSED_NEED_CELLULAR_PERMISSION, R.string.state_paused_wifi_unavailable, 0},
                {IDownloaderClient.STATE_PAUSED_ROAMING, R.string.state_paused_roaming, 0},
                {IDownloaderClient.STATE_FAILED, R.string.state_failed, 0},
                {99, R.string.state_unknown, 1},
        };
        for (int[] c : stateMessageIndeterminate) {
            screen.onDownloadStateChanged(c[0]);
            assertEquals(screen.getString(c[1]), status(screen));
            assertEquals(c[2] == 1, bar.isIndeterminate());
        }
        // None of these states closes the screen.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void deliveredFileStartsNoDownloadAndClosesTheScreen() throws Exception {
        // Version 2002 at the exact expected size counts as delivered.
        Host.expansionFile(2002, SIZE);
        DownloaderActivity screen = start();
        // No service is started and the download views are never laid out.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().isEmpty());
        assertNull(screen.findViewById(R.id.statusText));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void fileOfAnotherSizeIsDownloadedAgainAndKept() throws Exception {
        // One byte short of the expected size, so the screen starts the download service again and
        // leaves the file on storage in place.
        File file = Host.expansionFile(2002, SIZE - 1);
        DownloaderActivity screen = start();
        assertEquals(OBBDownloaderService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        assertEquals(screen.getString(R.string.state_failed_unlicensed), status(screen));
        assertTrue(file.exists());
    }
}
