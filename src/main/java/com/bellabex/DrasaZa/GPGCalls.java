/*
 * Wraps Google Play Games sign-in, cloud save snapshots and leaderboards for a NativeActivity host
 * behind static methods that block until each asynchronous Task ends. GPGInit stores the activity
 * and starts an asynchronous login check, and WaitForLogin then polls until that check ends. Each
 * blocking method clears a volatile completion flag and registers a Task listener that stores its
 * result in a static field and sets the flag. It then sleeps in 500 ms steps until the flag flips.
 * Metadata for the save named SpireSave is cached in SpireSaveMD by the lookup and by each
 * successful commit, so later timestamp, description and open calls reuse it. Leaderboard methods
 * share the current score page, so they must run as load, then paging or formatting.
 */
package com.bellabex.DrasaZa;

import android.app.NativeActivity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.PlayGamesSdk;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataBuffer;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.Task;

import java.io.IOException;

public class GPGCalls {
    private static final String TAG = "**Spire GPGCalls";
    /**
     * Set by GPGInit and used for every Play Games client and system service lookup, so GPGInit
     * must run before any other method here.
     */
    private static NativeActivity nActivity;

    // Google Play Services related stuff
    private static SpireLicensingServiceCallback m_LicensingSC;
    /**
     * Retries left for the login check, shared by both failure paths and never reset. It starts at
     * 3, so there are at most three retries over the process lifetime, which is four attempts in
     * all.
     */
    private static int m_recheckLoginCount = 3;
    private static GoogleSignInAccount mSignedInAccount;
    private static boolean m_GameCenterLoggedIn = false;
    /**
     * Set when the login check ends, by success or once retries run out; WaitForLogin polls it
     * from another thread, hence volatile.
     */
    private static volatile boolean m_GCLoginFinished = false;
    /**
     * Both stay empty until the current player is fetched after a successful sign-in.
     */
    private static String g_GamesPlayerName = "";
    private static String g_GamesPlayerID = "";
    /**
     * Each volatile flag is polled by a blocking method while its int partner holds the result.
     * The listener writes the result before the flag, so the volatile write makes the result
     * visible to the polling thread.
     */
    private static volatile boolean LoadLeaderboardComplete = false;
    private static int LoadSucceed = 0;
    private static volatile boolean LoadNextComplete = false;
    private static int LoadNextSucceed = 0;

    /**
     * Metadata returned by the latest commit; it is cleared before each commit so that a failed
     * commit leaves it null.
     */
    private static SnapshotMetadata saveMetaData;

    private static int SpireSaveFound = 0; // 1 is found.  0 is not yet found.  -1 is error

    /**
     * The current leaderboard page: lbScores is the loaded result and lbScoreBuff its score
     * buffer, shared by LoadLeaderboardScores, LoadNextPage and GetScoreSet.
     */
    private static LeaderboardScoreBuffer lbScoreBuff;

    private static LeaderboardsClient.LeaderboardScores lbScores;

    /**
     * Completion flags for the open, lookup and commit waits. Each is cleared before its Task
     * starts and is set by every branch of that Task's listener, so its wait ends once the Task
     * completes.
     */
    private static volatile boolean LoadSpireSaveCompleted = false;
    private static volatile boolean CheckSpireSaveCompleted = false;
    private static volatile boolean SaveSpireDataCompleted = false;


    /**
     * Returns true when any interface of type WIFI or MOBILE reports connected; other types are
     * only logged. For example, a device whose only connected interface is Ethernet gets false,
     * and the cloud save methods that check this then fail early.
     */
    private static boolean haveNetworkConnection() {
        BetaLogging.BetaLog(TAG, "Checking network connection.");
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;

        ConnectivityManager cm = (ConnectivityManager) nActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected()) {
                    BetaLogging.BetaLog(TAG, "WiFi IS connected.");
                    haveConnectedWifi = true;
                }
                else
                {
                    BetaLogging.BetaLog(TAG, "WiFi NOT connected.");
                }
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected()) {
                    BetaLogging.BetaLog(TAG, "Mobile IS connected.");
                    haveConnectedMobile = true;
                }
                else
                {
                    BetaLogging.BetaLog(TAG, "Mobile NOT connected.");
                }
            if(!ni.getTypeName().equalsIgnoreCase("MOBILE") && !ni.getTypeName().equalsIgnoreCase("WIFI"))
            {
                BetaLogging.BetaLog(TAG, "Connection Type: " + ni.getTypeName());
                BetaLogging.BetaLog(TAG, "Is Connected: " + Boolean.toString(ni.isConnected()));
            }
        }
        Log.i(TAG,"Has network connection: " + ((haveConnectedWifi || haveConnectedMobile) ? "TRUE" : "FALSE" ));
        return haveConnectedWifi || haveConnectedMobile;
    }

    // ------------ Google gPlayGames -----------------

    public static void GPGInit(NativeActivity na)
    {
        Log.i(TAG, "GPGInit");

        // Stored before SDK initialization and the login check, both of which read nActivity.
        nActivity = na;
        PlayGamesSdk.initialize(nActivity);

        // The check runs asynchronously, so this returns before login ends; callers that need the
        // player name or ID must call WaitForLogin first.
        GPGCheckLogin();
    }

    public static void GPGCheckLogin()
    {
        // Once the player has been fetched, the check is skipped and no new Task is started.
        if(!m_GameCenterLoggedIn)
        {
            Log.i(TAG, "Checking login");
        }
        else
        {
            return;
        }

        // isAuthenticated is true only if the Task succeeded and its result reports an
        // authenticated user, so a failed Task counts as not signed in.
        PlayGames.getGamesSignInClient(nActivity).isAuthenticated().addOnCompleteListener(isAuthenticatedTask -> {
            boolean isAuthenticated =
                    (isAuthenticatedTask.isSuccessful() &&
                            isAuthenticatedTask.getResult().isAuthenticated());

            if (isAuthenticated) {
                // Continue with Play Games Services
                Log.i(TAG, "Login: User is logged in");
                // Fetches the current player to fill the name and ID. Login only counts as
                // finished when this second Task succeeds or the retries run out.
                PlayGames.getPlayersClient(nActivity).getCurrentPlayer()
                        .addOnCompleteListener(t -> {
                            if(t.isSuccessful())
                            {
                                Log.i(TAG, "Getting player ID");
                                // Name and ID are written before m_GCLoginFinished, so
                                // WaitForLogin callers see them once it returns.
                                g_GamesPlayerID = t.getResult().getPlayerId();

                                g_GamesPlayerName = t.getResult().getDisplayName();

                                m_GameCenterLoggedIn = true;
                                // Created in every path that sets m_GCLoginFinished, so it exists
                                // once WaitForLogin returns.
                                m_LicensingSC = new SpireLicensingServiceCallback(nActivity);

                                m_GCLoginFinished = true;
                            }
                            else
                            {
                                Log.i(TAG, "Unable to get player name and ID");
                                // On failure the whole check restarts after a one-second sleep and
                                // uses up one retry.
                                if(m_recheckLoginCount > 0)
                                {
                                    --m_recheckLoginCount;
                                    try {
                                        // Pause the thread for 1 second before retrying
                                        Thread.sleep(1000);
                                    } catch (InterruptedException e) {
                                        // Restore the interrupted status
                                        Thread.currentThread().interrupt();
                                    }
                                    GPGCheckLogin();  // Do it again!!
                                }
                                else {
                                    // With retries used up, both flags are set so later
                                    // GPGCheckLogin calls return at once and WaitForLogin stops
                                    // waiting; the player name and ID stay empty.
                                    m_GameCenterLoggedIn = true;
                                    m_LicensingSC = new SpireLicensingServiceCallback(nActivity);
                                    m_GCLoginFinished = true;
                                }
                            }
                        });
            } else {
                Log.i(TAG, "Login: User is not logged in");
                // Logged only; the retry below runs whether the Task failed or reported no
                // signed-in user.
                boolean authTaskSucceeded = isAuthenticatedTask.isSuccessful();
                BetaLogging.BetaLog(TAG, "Authentication successful? " + Boolean.toString(authTaskSucceeded));
                if (authTaskSucceeded) {
                    BetaLogging.BetaLog(TAG, "Is Authenticated? " + Boolean.toString(isAuthenticatedTask.getResult().isAuthenticated()));
                }

                m_GameCenterLoggedIn = false;
                // if not authenticated, retry a limited number of times
                if(m_recheckLoginCount > 0)
                {
                    --m_recheckLoginCount;
                    try {
                        // Pause the thread for 1 second before retrying
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        // Restore the interrupted status
                        Thread.currentThread().interrupt();
                    }
                    GPGCheckLogin();  // Do it again!!
                }
                else {
                    // m_GameCenterLoggedIn stays false here, so a later GPGCheckLogin call starts
                    // a new check, but with no retries left a failing check ends after one
                    // attempt.
                    Log.i(TAG, "Login: Login Failed!!");
                    m_GCLoginFinished = true;
                    m_LicensingSC = new SpireLicensingServiceCallback(nActivity);
                }
            }
        });


    }

    /**
     * Blocks the caller, sleeping 500 ms per round with no timeout, until the login check ends.
     * Task listeners added without an executor run on the main thread, so this must be called off
     * the main thread and after GPGInit.
     */
    public static void WaitForLogin() {
        Log.i(TAG, "Checking if login is done.");
        while (!m_GCLoginFinished) {
            try {
                Log.i(TAG, "Waiting for login to finish.");

                // Pause the thread for small amount of time to test if login is finished.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                Log.e(TAG, "Login Check Interrupted!!!");
                // Restore the interrupted status
                Thread.currentThread().interrupt();
            }
        }
        Log.i(TAG, "Login check done.");
    }

    /**
     * Empty until the login check has fetched the player.
     */
    public static String GetPlayerName()
    {
        return g_GamesPlayerName;
    }

    public static String GetPlayerID()
    {
        return g_GamesPlayerID;
    }

    // Check if there is a SpireSave snapshot.  return 1 if found, 0 if not found, -1 if error.
    public static int CheckForSpireSave() {
        // Both are reset first so a result or flag left over from an earlier call can't end this
        // wait early.
        SpireSaveFound = 0;
        CheckSpireSaveCompleted = false;

        if (!haveNetworkConnection()) {
            BetaLogging.BetaLog(TAG, "Unable to get cloud saves, no network connection");
            return -1;
        }

        // The true argument asks the SDK for a forced reload from the server instead of its local
        // cache.
        SnapshotsClient snapshotsClient = PlayGames.getSnapshotsClient(nActivity);
        Log.i(TAG, "Loading Snapshots.");
        snapshotsClient.load(true)
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        // A null buffer counts as no save: the result is 0 and the wait is
                        // released.
                        SnapshotMetadataBuffer snapshotMetadataBuffer = task.getResult().get();
                        if (snapshotMetadataBuffer == null)
                        {
                            Log.i(TAG, "Snapshot buffer is empty.");

                            SpireSaveFound = 0;
                            CheckSpireSaveCompleted = true;
                            return;
                        }

                        // Names must match exactly. If two snapshots are named SpireSave, the
                        // first one is cached. The flag may be set before the loop ends, which is
                        // fine because SpireSaveFound is already 1.
                        for (SnapshotMetadata next : snapshotMetadataBuffer) {
                            String Name = next.getUniqueName();
                            BetaLogging.BetaLog(TAG, "Snapshot Name: " + Name);
                            // Duplicates are ignored; only need to know at least 1 exists.
                            if (Name.equals("SpireSave") && SpireSaveFound != 1) {
                                Log.i(TAG, "Found SpireSave snapshot!!");
                                SpireSaveMD = next;
                                SpireSaveFound = 1;
                                CheckSpireSaveCompleted = true;
                            }
                        }
                    } else {
                        // In the error case, the check below sets the completion flag.
                        Log.e(TAG, "ERROR finding SpireSave snapshot: " + task.getException().getMessage());
                        SpireSaveFound = -1;
                    }
                    // Covers both the not-found and the error case, so the wait ends in every
                    // outcome while SpireSaveFound keeps 0 or -1.
                    if (SpireSaveFound != 1)
                    {
                        Log.i(TAG, "Did NOT find SpireSave snapshot!!");
                        CheckSpireSaveCompleted = true;
                    }
                });
        // Polls every 500 ms with no timeout; SpireSaveFound is read only after the flag, which
        // the listener sets last.
        while (!CheckSpireSaveCompleted) {
            try {
                Log.i(TAG, "Waiting for CheckForSpireSave to finish.");

                // Pause the thread for small amount of time.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                Log.e(TAG, "CheckForSpireSave Interrupted!!!");
                // Restore the interrupted status
                Thread.currentThread().interrupt();
            }
        }
        return SpireSaveFound;
    }

    /**
     * Metadata of the found or last committed SpireSave; it is never cleared. GetSaveTimestamp,
     * GetDescription and OpenSpireSnapshot only look the save up while it is null.
     */
    private static SnapshotMetadata SpireSaveMD;

    public static long GetSaveTimestamp()
    {
        Log.i(TAG, "Getting Timestamp");

        // Returns -1 without network even when metadata is cached. Otherwise it returns 0 for no
        // save, -1 for a lookup error, or the save's last modified time in milliseconds since the
        // epoch; that time is positive, so callers can tell it from the codes.
        if (!haveNetworkConnection()) {
            BetaLogging.BetaLog(TAG, "Unable to get cloud Timestamp, no network connection");
            return -1;
        }

        int retVal = 0;
        if(SpireSaveMD == null)
        {
            retVal = CheckForSpireSave();
            if (retVal == 0) {
                Log.i(TAG, "Did NOT find Snapshot for Timestamp");
                return retVal;
            }
            if (retVal == -1) {
                Log.i(TAG, "Error loading Snapshot for Timestamp");
                return retVal;
            }
        }
        else {
            // Cached metadata counts as found, so no lookup Task is started.
            retVal = 1;
        }

        if(retVal > 0)
        {
            Log.i(TAG, "Last Modified Time: " + Long.toString(SpireSaveMD.getLastModifiedTimestamp()));
            return SpireSaveMD.getLastModifiedTimestamp();
        }
        else
        {
            return retVal;
        }
    }

    public static String GetDescription()
    {
        Log.i(TAG, "Getting Description");

        // There is no network check of its own here, so cached metadata is read offline and only
        // the lookup checks the network. Not found and error both return an empty string, which
        // callers can't tell from an empty description.
        if(SpireSaveMD == null)
        {
            int retVal = CheckForSpireSave();
            if (retVal == 0) {
                Log.i(TAG, "Did NOT find Snapshot for Description");
                return "";
            }
            if (retVal == -1) {
                BetaLogging.BetaLog(TAG, "Error loading Snapshot for Description.");
                return "";
            }
        }
        Log.i(TAG, "Save Desc: " + SpireSaveMD.getDescription());
        return SpireSaveMD.getDescription();
    }

    /**
     * Set by the open listener and returned by OpenSpireSnapshot; null means the open failed, hit
     * a conflict or never ran.
     */
    private static Snapshot SpireSnapshot;
    /**
     * Blocks until the snapshot is opened and returns it. It returns null when offline, when the
     * save is not found and create is false, on a lookup error, on a conflict or on a failed open.
     * The name comes from cached metadata, or is SpireSave when no save exists and create is true.
     * Example: on the first SaveSpireData for a new player the lookup returns 0 and create is
     * true, so saveName becomes SpireSave and the open creates that snapshot.
     */
    private static Snapshot OpenSpireSnapshot(boolean create)
    {
        Log.i(TAG, "Opening sanpshot!!");
        if (!haveNetworkConnection()) {
            BetaLogging.BetaLog(TAG, "Unable to get cloud Description, no network connection");
            return null;
        }

        int retVal = 0;
        String saveName = "";
        if (SpireSaveMD == null)
        {
            retVal = CheckForSpireSave();
            // A found save (1) sets SpireSaveMD, and its name is taken below.
            if ((retVal == 0) && create)  // 0 means the save wasn't found, and 'create' flag is true
            {
                Log.i(TAG, "Did NOT find Snapshot for Open, creating cloud save.");
                saveName = "SpireSave";
            }
            else if((retVal == 0) && !create) // 0 means the save wasn't found, and 'create' flag is false
            {
                Log.i(TAG, "Did NOT find Snapshot for Open");
                return null;
            }
            else if (retVal == -1) {
                Log.i(TAG, "Error loading Snapshot for Open");
                return null;
            }
        }
        if (SpireSaveMD != null)
        {
            Log.i(TAG, "Setting save name from metadata.");
            saveName = SpireSaveMD.getUniqueName();
        }
        LoadSpireSaveCompleted = false;


        // Cleared before the open so a snapshot from an earlier call isn't returned when this open
        // fails or conflicts.
        SpireSnapshot = null;
        // Open the saved game using its name.
        Task<SnapshotsClient.DataOrConflict<Snapshot>> task =
                PlayGames.getSnapshotsClient(nActivity).open(
                        saveName,  // Name of snapshot to open
                        create,           // Create the snapshot if it does
                        // not already exist
                        3);       // Conflict resolution policy
        // Each branch sets the flag, and only a conflict-free success stores the snapshot.
        task.addOnCompleteListener(task1 -> {
                    if (task1.isSuccessful()) {
                        // Handle conflict
                        if (task1.getResult().isConflict()) {
                            Log.e(TAG, "!!!!!!!! Conflict opening sanpshot!!");
                            LoadSpireSaveCompleted = true;
                        }
                        else {
                            Log.i(TAG, "Opening snapshot succeeded!");
                            SpireSnapshot = task1.getResult().getData();
                            LoadSpireSaveCompleted = true;
                        }
                    } else {
                        Log.e(TAG, "ERROR opening SpireSave snapshot: " + task1.getException().getMessage());
                        LoadSpireSaveCompleted = true;
                    }
                });
        while (!LoadSpireSaveCompleted) {
            try {
                Log.i(TAG, "Waiting for Open Snapshot to finish.");

                // Pause the thread for small amount of time.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                Log.e(TAG, "Open Snapshot Interrupted!!!");
                // Restore the interrupted status
                Thread.currentThread().interrupt();
            }
        }
        return SpireSnapshot;
    }

    private static byte[] SnapshotData;
    /**
     * Opens the save, reads all its bytes and closes it without committing. Returns null when
     * offline, when no snapshot opens, or when reading throws IOException; otherwise it returns
     * the full contents.
     */
    public static byte[] ReadSpireSnapshot(boolean create)
    {
        Log.i(TAG, "Reading sanpshot!!");
        if (!haveNetworkConnection()) {
            BetaLogging.BetaLog(TAG, "Unable to read cloud saves, no network connection");
            return null;
        }

        // Reset so a failed read returns null rather than the bytes of an earlier call.
        SnapshotData = null;

        Snapshot snapshot = OpenSpireSnapshot(create);
        if (snapshot == null)
        {
            return SnapshotData;
        }
        SnapshotContents contents = snapshot.getSnapshotContents();

        try {
            SnapshotData = contents.readFully();
        }
        catch(IOException E)
        {
            Log.e(TAG, "Error reading snapshot: " + E);
        }
        // Nothing was changed, so the opened snapshot is closed without a commit.
        PlayGames.getSnapshotsClient(nActivity).discardAndClose(snapshot);
        return SnapshotData;
    }

    /**
     * Writes cont into the SpireSave snapshot, creating the snapshot if needed, commits it with
     * desc as its description and blocks until the commit ends. Returns the new last modified
     * time, or -1 when offline, when the open fails (conflicts included) or when the commit fails.
     */
    public static long SaveSpireData(byte[] cont, String desc)
    {
        Log.i(TAG, "Writing to sanpshot!!");

        if (!haveNetworkConnection()) {
            return -1;
        }

        Snapshot ss = OpenSpireSnapshot(true);
        if(ss == null)
        {
            Log.e(TAG, "ERROR opening snapshot for saving.");
            return -1;
        }

        // get the contents and write the new data.
        SnapshotContents contents = ss.getSnapshotContents();

        contents.writeBytes(cont);

        // create a metadata change carrying the save description
        SnapshotMetadataChange metadataChange = new SnapshotMetadataChange.Builder()
                .setDescription(desc)
                .build();

        SnapshotsClient snapshotsClient = PlayGames.getSnapshotsClient(nActivity);

        saveMetaData = null;
        // Commit the operation
        SaveSpireDataCompleted = false;
        // On success the returned metadata also replaces SpireSaveMD, so GetSaveTimestamp and
        // GetDescription then report this save without a new lookup.
        snapshotsClient.commitAndClose(ss, metadataChange).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                saveMetaData = task.getResult();
                SpireSaveMD = saveMetaData;
                SaveSpireDataCompleted = true;
            } else {
                Log.e(TAG, "ERROR saving SpireSave snapshot: " + task.getException().getMessage());
                SaveSpireDataCompleted = true;
            }
        });

        while (!SaveSpireDataCompleted) {
            try {
                Log.i(TAG, "Waiting for Save Snapshot to finish.");

                // Pause the thread for small amount of time.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                Log.e(TAG, "Save Snapshot Interrupted!!!");
                // Restore the interrupted status
                Thread.currentThread().interrupt();
            }
        }
        if(saveMetaData == null)
        {
            Log.e(TAG, "Save Snapshot Metadata is null");
            return -1;
        }
        Log.i(TAG, "New save timestamp: " + saveMetaData.getLastModifiedTimestamp());
        return saveMetaData.getLastModifiedTimestamp();
    }

    /**
     * Loads one page of up to 20 scores for leaderboard Identifier and blocks until done,
     * returning 1 on success or 0 on failure. GoToPlayer picks the page around the signed-in
     * player instead of the top scores; Allplayers false switches the collection to friends. The
     * page is kept in lbScores and lbScoreBuff for GetScoreSet and LoadNextPage.
     */
    public static int LoadLeaderboardScores(String Identifier, boolean GoToPlayer, boolean Allplayers)
    {
        // The previous page is released before loading; lbScoreBuff is read whenever lbScores is
        // set, since the listeners set both together.
        if(lbScores != null)
        {
            // Release the previous results.
            lbScoreBuff.release();
            lbScoreBuff.close();
            lbScoreBuff = null;
            lbScores.getScores().release();
            lbScores.release();
            lbScores = null;
        }


        int collection = 0;  // Public
        if(!Allplayers)
        {
            // Friends
            collection = 3;
        }

        LoadLeaderboardComplete = false;

        Task<AnnotatedData<LeaderboardsClient.LeaderboardScores>> task = null;
        LeaderboardsClient lbClient = PlayGames.getLeaderboardsClient(nActivity);
        // Reset before the Task so a failure returns 0 even if an earlier load succeeded.
        LoadSucceed = 0;
        if(GoToPlayer)
        {
            task = lbClient.loadPlayerCenteredScores(Identifier,
                            2,   // Time span
                            collection,
                            20,  // 20 maximum scores per page
                            true);
            task.addOnCompleteListener(task1 -> {
                if (task1.isSuccessful()) {
                    lbScores = task1.getResult().get();
                    lbScoreBuff = lbScores.getScores();
                    LoadSucceed = 1;
                } else {
                    Log.e(TAG, "ERROR loading PlayerCenteredScores: " + task1.getException().getMessage());
                    LoadSucceed = 0;
                }
                LoadLeaderboardComplete = true;
            });
        }
        else
        {
            task = lbClient.loadTopScores(Identifier,
                    2,   // Time span
                    collection,
                    20,  // 20 maximum scores per page
                    true);
            task.addOnCompleteListener(task1 -> {
                if (task1.isSuccessful()) {
                    lbScores = task1.getResult().get();
                    lbScoreBuff = lbScores.getScores();
                    LoadSucceed = 1;
                } else {
                    Log.e(TAG, "ERROR loading TopScores: " + task1.getException().getMessage());
                    LoadSucceed = 0;
                }
                LoadLeaderboardComplete = true;
            });
        }

        // Uses the same 500 ms polling as the snapshot waits, with no timeout.
        while (!LoadLeaderboardComplete) {
            try {
                Log.i(TAG, "Waiting for loading Leaderboard to finish.");

                // Pause the thread for small amount of time.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                Log.e(TAG, "loading Leaderboard Interrupted!!!");
                // Restore the interrupted status
                Thread.currentThread().interrupt();
            }
        }

        // Returns 1 for Success, 0 for Failure
        return LoadSucceed;
    }

    /**
     * Loads the next 20 scores after the current page and blocks until done, returning 1 on
     * success or 0 on failure. It pages on from lbScoreBuff, so LoadLeaderboardScores must have
     * loaded a page first; on success lbScores and lbScoreBuff hold the new page.
     */
    public static int LoadNextPage()
    {
        Log.i(TAG, "LoadNextPage start.");
        LoadNextComplete = false;

        LeaderboardsClient lbClient = PlayGames.getLeaderboardsClient(nActivity);

        if(lbScoreBuff != null)
        {
            lbScoreBuff.close();  // Release the previous set of scores
        }

        LoadNextSucceed = 0;
        lbClient.loadMoreScores(lbScoreBuff, 20, 0)  // Next page
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        Log.i(TAG, "LoadNextPage succeeded!!");
                        lbScores = task.getResult().get();
                        lbScoreBuff = lbScores.getScores();
                        LoadNextSucceed = 1;
                    } else {
                        Log.e(TAG, "ERROR LoadNextPage: " + task.getException().getMessage());
                        LoadNextSucceed = 0;
                    }
                    LoadNextComplete = true;
                });

        while (!LoadNextComplete) {
            try {
                Log.i(TAG, "Waiting for loading NEXT Leaderboard page to finish.");

                // Pause the thread for small amount of time.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                Log.e(TAG, "Waiting for Loading Leaderboard NEXT page Interrupted!!!");
                // Restore the interrupted status
                Thread.currentThread().interrupt();
            }
        }

        // Returns 1 for Success, 0 for Failure
        return LoadNextSucceed;
    }

    /**
     * Formats the current page as one string: each entry ends in ';' and holds display name,
     * player ID, raw score and rank separated by ','. For example, two scores give
     * "P1,a1,1500,1;P2,b2,1200,2;" and an empty page gives "". lbScoreBuff must hold a loaded
     * page, and it is released and closed afterwards.
     */
    public static String GetScoreSet()
    {
        Log.i(TAG, "GetScoreSet start");
        int theCount = lbScoreBuff.getCount();
        Log.i(TAG, "GetScoreSet count: "+Integer.toString(theCount));


        String retVal = "";
        for(int i = 0; i < theCount; ++i)
        {
            LeaderboardScore cur = lbScoreBuff.get(i);
            Player p = cur.getScoreHolder();
            String entry = p.getDisplayName() + ",";
            entry = entry + p.getPlayerId();
            entry = entry + ",";
            entry = entry + Long.toString(cur.getRawScore()) + ",";
            entry = entry + Long.toString(cur.getRank());

            retVal = retVal + entry + ";";
        }
        lbScoreBuff.release();
        lbScoreBuff.close();
        return retVal;
    }

    /**
     * Submits CurrentScore to leaderboard Identifier without waiting or reporting any result to
     * the caller.
     */
    public static void SubmitSpireScore(String Identifier, long CurrentScore) {
        LeaderboardsClient lbClient = PlayGames.getLeaderboardsClient(nActivity);
        lbClient.submitScore(Identifier, CurrentScore);
    }
}
