/*
 * Shows progress while an APK expansion file is fetched through the Google Play downloader
 * library, and closes when no download is needed or the download completes. SetActivity keeps the
 * game's NativeActivity and launches this activity; onCreate registers it in DownloaderStarter.DA,
 * checks for the expected file, starts the download service if needed and builds the UI. onResume
 * connects the client stub, which leads to onServiceConnected registering this client's messenger
 * with the service; the service then reports through onDownloadStateChanged and
 * onDownloadProgress. onStop disconnects the stub.
 */
package com.bellabex.DrasaZa;

import android.app.Activity;
import android.app.NativeActivity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Messenger;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.vending.expansion.downloader.DownloadProgressInfo;
import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;
import com.google.android.vending.expansion.downloader.DownloaderServiceMarshaller;
import com.google.android.vending.expansion.downloader.Helpers;
import com.google.android.vending.expansion.downloader.IDownloaderClient;
import com.google.android.vending.expansion.downloader.IDownloaderService;
import com.google.android.vending.expansion.downloader.IStub;

public class DownloaderActivity extends Activity implements IDownloaderClient {
    /**
     * Static because it is set before Android creates this activity, and onCreate needs it for the
     * file check and the notification intent.
     */
    private static NativeActivity nActivity;
    private ProgressBar mPB;

    private TextView mStatusText;
    private TextView mProgressFraction;
    private TextView mProgressPercent;
    private TextView mAverageSpeed;
    private TextView mTimeRemaining;

    private View mDashboard;
    private View mCellMessage;

    private Button mWiFiSettingsButton;

    private boolean mStatePaused;
    private int mState;

    private IDownloaderService mRemoteService;
    private IStub mDownloaderClientStub;
    private Permissions perm;

    /**
     * The version code the expansion file name is built from; together with fSize it must match
     * the published file, or expansionFilesDelivered reports false.
     */
    private int version = 2002;
    private long fSize = 794501439;

    public static void SetActivity(NativeActivity activity) {
        nActivity = activity;
        new DownloaderStarter().StartDownLoadActivity(activity);
    }


    private void setState(int newState) {
        // Text is only set on a real change, so repeated reports of one state do not reset the
        // label.
        if (mState != newState) {
            mState = newState;
            mStatusText.setText(Helpers.getDownloaderStringResourceIDFromState(newState));
        }
    }

    @Override
    public void onBackPressed() {
        // Moving the task back instead of finishing keeps this activity and its download
        // connection alive.
        moveTaskToBack(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DownloaderStarter.DA = this;
        // Before we do anything, are the files we expect already here and delivered
        if (!expansionFilesDelivered()) {
            try {
                // Targets the NativeActivity's class, so tapping the download notification opens
                // the game rather than this activity.
                Intent intentToLaunchThisActivityFromNotification = new Intent(nActivity, nActivity.getClass());
                intentToLaunchThisActivityFromNotification.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // Build PendingIntent used to open the game's activity from Notification
                PendingIntent pendingIntent = PendingIntent.getActivity(nActivity, 0, intentToLaunchThisActivityFromNotification, PendingIntent.FLAG_UPDATE_CURRENT);
                // Request to start the download
                int startResult = DownloaderClientMarshaller.startDownloadServiceIfRequired(nActivity, pendingIntent, OBBDownloaderService.class);
                // The download UI is built only when a download was actually started; otherwise
                // the activity closes.
                if (startResult != DownloaderClientMarshaller.NO_DOWNLOAD_REQUIRED) {
                    Permissions.getPermission(this);
                    initializeDownloadUI();
                } else {
                    finish();
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            finish();
        }
    }

    public void initializeDownloadUI() {
        // The stub must exist before onResume, which connects it only when non-null.
        mDownloaderClientStub = DownloaderClientMarshaller.CreateStub(this, OBBDownloaderService.class);
        getWindow().setContentView(R.layout.main);
        mPB = findViewById(R.id.progressBar);
        mStatusText = findViewById(R.id.statusText);
        mProgressFraction = findViewById(R.id.progressAsFraction);
        mDashboard = findViewById(R.id.downloaderDashboard);
    }

    @Override
    public void onDownloadProgress(DownloadProgressInfo progress) {
        // Shifting by 8 divides the byte counts by 256 so they fit in an int; a total of 794501439
        // bytes gives a maximum of 3103521, and progress is scaled the same way, so the bar's
        // ratio holds.
        mPB.setMax((int) (progress.mOverallTotal >> 8));
        mPB.setProgress((int) (progress.mOverallProgress >> 8));
        mProgressFraction.setText(Helpers.getDownloadProgressString(progress.mOverallProgress, progress.mOverallTotal));
    }

    private boolean expansionFilesDelivered() {
        String fileName = Helpers.getExpansionAPKFileName(nActivity, true, version);
        // false means a file with the wrong size is reported missing but not deleted.
        return Helpers.doesFileExist(nActivity, fileName, fSize, false);
    }

    @Override
    protected void onResume() {
        // Null when onCreate found the file or no download was needed, so there is nothing to
        // connect.
        if (null != mDownloaderClientStub) {
            mDownloaderClientStub.connect(this);
        }
        super.onResume();
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    protected void onStop() {
        if (null != mDownloaderClientStub) {
            mDownloaderClientStub.disconnect(this);
        }
        super.onStop();
    }

    @Override
    public void onServiceConnected(Messenger m) {
        // The proxy sends calls to the service; passing this client's messenger lets the service
        // push state and progress back.
        mRemoteService = DownloaderServiceMarshaller.CreateProxy(m);
        mRemoteService.onClientUpdated(mDownloaderClientStub.getMessenger());
    }

    @Override
    public void onDownloadStateChanged(int newState) {
        setState(newState);
        // Never changed below, so every state other than completed leaves the dashboard visible.
        boolean showDashboard = true;
        boolean indeterminate;
        Log.d("Spire obb Downloader", "Curreent state: "+newState);
        switch (newState) {
            case IDownloaderClient.STATE_IDLE:
                // No byte counts exist while idle, fetching the URL or connecting, so the bar
                // spins; downloading, paused and failed states show the last known progress.
                indeterminate = true;
                break;

            case IDownloaderClient.STATE_FETCHING_URL:
            case IDownloaderClient.STATE_CONNECTING:
                indeterminate = true;
                break;

            case IDownloaderClient.STATE_DOWNLOADING:
                indeterminate = false;
                break;

            case IDownloaderClient.STATE_COMPLETED:
                // Returns early so the dashboard and progress bar of a finishing activity are not
                // touched.
                finish();
                return;

            case IDownloaderClient.STATE_PAUSED_NEED_CELLULAR_PERMISSION:
                indeterminate = false;
                break;

            case IDownloaderClient.STATE_PAUSED_WIFI_DISABLED_NEED_CELLULAR_PERMISSION:
            case IDownloaderClient.STATE_PAUSED_BY_REQUEST:
                indeterminate = false;
                break;

            case IDownloaderClient.STATE_PAUSED_ROAMING:
            case IDownloaderClient.STATE_PAUSED_SDCARD_UNAVAILABLE:
                indeterminate = false;
                break;
            case IDownloaderClient.STATE_FAILED_CANCELED:
            case IDownloaderClient.STATE_FAILED:
            case IDownloaderClient.STATE_FAILED_FETCHING_URL:
            case IDownloaderClient.STATE_FAILED_UNLICENSED:
                indeterminate = false;
                break;

            default:
                indeterminate = true;
                break;
        }
        int newDashboardVisibility = showDashboard ? View.VISIBLE : View.GONE;
        // Visibility is only set when it differs from the current value.
        if (mDashboard.getVisibility() != newDashboardVisibility) {
            mDashboard.setVisibility(newDashboardVisibility);
        }
        mPB.setIndeterminate(indeterminate);
    }
}
