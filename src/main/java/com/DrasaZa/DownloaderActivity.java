/*
 * Checks whether the main expansion file is present and, if it is not, starts the download service
 * and shows its progress. SetActivity stores the native activity statically and then launches this
 * activity, and onCreate depends on that order because the file check and the service start both
 * use the stored activity. When the file exists or no download is needed, onCreate finishes at
 * once. Otherwise it creates a client stub, which onResume connects and onStop disconnects. The
 * service reports back through onServiceConnected, onDownloadStateChanged and onDownloadProgress,
 * and the activity finishes once the state reaches completed.
 */
package com.DrasaZa;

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

import com.bellabex.DrasaZa.OBBDownloaderService;
import com.google.android.vending.expansion.downloader.DownloadProgressInfo;
import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;
import com.google.android.vending.expansion.downloader.DownloaderServiceMarshaller;
import com.google.android.vending.expansion.downloader.Helpers;
import com.google.android.vending.expansion.downloader.IDownloaderClient;
import com.google.android.vending.expansion.downloader.IDownloaderService;
import com.google.android.vending.expansion.downloader.IStub;

public class DownloaderActivity extends Activity implements IDownloaderClient 
{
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
    /**
     * Last state shown, so setState changes the status text only when the state really changes.
     */
    private int mState;

    private IDownloaderService mRemoteService;
    private IStub mDownloaderClientStub;


    private static NativeActivity nActivity;
    /**
     * Version code and exact byte size that the main expansion file must match to count as
     * delivered.
     */
    private int version = 3;
    private long fSize = 794501439;
    
    private Permissions perm;
    
    public static void SetActivity(NativeActivity activity)
    {
    	nActivity = activity;  
    	new DownloaderStarter().StartDownLoadActivity(activity);
    }
    
  
    private void setState(int newState) {
        if (mState != newState) {
            mState = newState;
            mStatusText.setText(Helpers.getDownloaderStringResourceIDFromState(newState));
        }
    }

    @Override
    public void onBackPressed() {
        // Moves the task to the background instead of finishing, so the download screen survives
        // the back key.
        moveTaskToBack(true);
    }


    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Published first, so DownloaderStarter.InitObbUI can reach this instance.
        DownloaderStarter.DA = this;
     
        // Check if expansion files are available before going any further
        if (!expansionFilesDelivered()) {
            try {
                // Build an Intent to start this activity from the Notification
                Intent notifierIntent = new Intent(nActivity, nActivity.getClass());
                notifierIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);

                PendingIntent pendingIntent = PendingIntent.getActivity(nActivity,
                        0, notifierIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                // Start the download service (if required)
                int startResult = DownloaderClientMarshaller.startDownloadServiceIfRequired(nActivity,
                        pendingIntent, OBBDownloaderService.class);
               
                // If download has started, initialize this activity to show
                // download progress
                if (startResult != DownloaderClientMarshaller.NO_DOWNLOAD_REQUIRED) {
                	// The progress screen is built whatever getPermission returns; the request
                	// only runs alongside it.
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
    
    public void initializeDownloadUI()
    {
    	// The stub exists only on this path, which is why onResume and onStop check it for null.
    	mDownloaderClientStub = DownloaderClientMarshaller.CreateStub(this, OBBDownloaderService.class);
    	getWindow().setContentView(R.layout.main);

    	mPB = findViewById(R.id.progressBar);
    	mStatusText = findViewById(R.id.statusText);
    	mProgressFraction = findViewById(R.id.progressAsFraction);
    	mDashboard = findViewById(R.id.downloaderDashboard);
    
    }
    
    

    public void onDownloadProgress(DownloadProgressInfo progress) {
        // Both byte counts are shifted right by 8, that is divided by 256, to fit the int range of
        // the progress bar while keeping the ratio. For example 794501439 >> 8 gives 3103521.
        mPB.setMax((int) (progress.mOverallTotal >> 8));
        mPB.setProgress((int) (progress.mOverallProgress >> 8));
        mProgressFraction.setText(Helpers.getDownloadProgressString
                (progress.mOverallProgress, progress.mOverallTotal));
    }

    private boolean expansionFilesDelivered() {

        // Builds the main expansion file name for this version and checks that the file exists
        // with exactly fSize bytes, without deleting a file of the wrong size.
        String fileName = Helpers.getExpansionAPKFileName(nActivity, true, version);
        return Helpers.doesFileExist(nActivity, fileName, fSize, false);
       }


    @Override
    protected void onResume() 
    {
       // Null when onCreate finished early without starting a download.
       if (null != mDownloaderClientStub) 
        {
            mDownloaderClientStub.connect(this);
        }
        super.onResume();
        View decorView = getWindow().getDecorView();
        // Sticky immersive full-screen mode is reapplied on each resume.
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(uiOptions);
    }

    @Override
    protected void onStop() {
        if (null != mDownloaderClientStub) {
            mDownloaderClientStub.disconnect(this);
        }
        super.onStop();
    }

    public void onServiceConnected(Messenger m) {
        // Wraps the service's messenger in a proxy and passes it this stub's messenger, so state
        // and progress callbacks come back to this activity.
        mRemoteService = DownloaderServiceMarshaller.CreateProxy(m);
        mRemoteService.onClientUpdated(mDownloaderClientStub.getMessenger());
    }


    /**
     * The dashboard is always shown here. The bar is indeterminate only for idle, fetching,
     * connecting and unknown states, where no byte totals are known. A completed state finishes
     * and returns before any view is touched.
     */
    public void onDownloadStateChanged(int newState) 
    {
        // Runs before the switch, so the status text is updated even for the completed state.
        setState(newState);
        Log.d("Spire obb Downloader", "Curreent state: " + newState);
        boolean showDashboard = true;
        boolean indeterminate;
        switch (newState) {
            case IDownloaderClient.STATE_IDLE:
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
        		finish();
                return;

            case IDownloaderClient.STATE_PAUSED_BY_REQUEST:
                indeterminate = false;
                break;

            case IDownloaderClient.STATE_PAUSED_WIFI_DISABLED_NEED_CELLULAR_PERMISSION:
            case IDownloaderClient.STATE_PAUSED_NEED_CELLULAR_PERMISSION:
                indeterminate = false;
                break;

            case IDownloaderClient.STATE_PAUSED_ROAMING:
            case IDownloaderClient.STATE_PAUSED_SDCARD_UNAVAILABLE:
                indeterminate = false;
                break;

            case IDownloaderClient.STATE_FAILED_UNLICENSED:
            case IDownloaderClient.STATE_FAILED_FETCHING_URL:
            case IDownloaderClient.STATE_FAILED_CANCELED:
            case IDownloaderClient.STATE_FAILED:
                indeterminate = false;
                break;

            default:
                indeterminate = true;
                break;

        }

        int newDashboardVisibility = showDashboard ? View.VISIBLE : View.GONE;
        if (mDashboard.getVisibility() != newDashboardVisibility) {
            mDashboard.setVisibility(newDashboardVisibility);
        }
        
        mPB.setIndeterminate(indeterminate);
    }

   

}
