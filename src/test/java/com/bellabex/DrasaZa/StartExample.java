/*
 * Walks through the engine's entry points in the order of a game start and prints each result. It
 * covers both packages' expansion file screens, the text entries, the cloud question and character
 * choice, the save conflict dialog and the sync state. It then covers the server time, sign-in
 * with the licence check, a cloud save round trip and a leaderboard. One engine activity serves
 * every step: dialogs are driven through Host's click and idle, and engine-thread calls go through
 * Host.onEngineThread. Nothing is asserted, so a wrong answer shows only in the printed lines.
 */
package com.bellabex.DrasaZa;

import static com.bellabex.DrasaZa.Host.click;
import static com.bellabex.DrasaZa.Host.dialog;
import static com.bellabex.DrasaZa.Host.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NativeActivity;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.games.PlayGames;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

import timeserver.TimeServer;

/**
 * The start: under Robolectric it does the host's part (Host) and calls the entry points as the
 * engine does, printing what each gives back. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void run() throws Exception {
        NativeActivity engine = Host.engine();

        // The same steps run for both packages. startScreen reads the activity that the preceding
        // SetActivity call started, so each pass opens its own package's screen.
        for (String pkg : new String[] {"com.bellabex.DrasaZa", "com.DrasaZa"}) {
            call(pkg + ".DownloaderActivity", "SetActivity", engine);
            Activity screen = Host.startScreen(engine).get();
            // The permission part reads "none" when the screen requested nothing, and otherwise
            // lists the requested permissions separated by spaces.
            print(pkg + " expansion file screen", ((TextView) screen.findViewById(R.id.statusText)).getText()
                    + "; storage permissions asked for: " + (shadowOf(screen).getLastRequestedPermission() == null
                    ? "none, they are held" : String.join(" ", shadowOf(screen).getLastRequestedPermission().requestedPermissions)));
            // InitObbUI is looked up by name in each package, so both versions run the same call.
            call(pkg + ".DownloaderStarter", "InitObbUI");
            print(pkg + " InitObbUI, progress bar shown", screen.findViewById(R.id.progressBar).isShown());
        }

        // Opened on the test thread and shown once the looper idles. Done then makes the typed
        // text the result.
        com.bellabex.DrasaZa.TextEntry.Dialog.showMyDialog(engine, "Player");
        idle();
        ((EditText) dialog().getCurrentFocus()).setText("Typed name");
        print("Text entry done while open", com.bellabex.DrasaZa.TextEntry.Dialog.dialogDone()
                + ", keyboard shown " + com.bellabex.DrasaZa.TextEntry.Dialog.IsKeyboardShown());
        click(DialogInterface.BUTTON_POSITIVE);
        print("Text entry after Done", com.bellabex.DrasaZa.TextEntry.Dialog.getText());
        com.DrasaZa.TextEntry.Dialog.showMyDialog(engine, "Player");
        idle();
        click(DialogInterface.BUTTON_NEGATIVE);
        print("Text entry (version 3) after Cancel", com.DrasaZa.TextEntry.Dialog.getText());

        Host.onEngineThread(() -> CloudNotification.showTwoDialog(engine, "Cloud", "Use the cloud save?", "Yes", "No"));
        // Prints 0 while the question is open, then 2 after No.
        print("Two-button question while open", CloudNotification.checkDialog());
        click(DialogInterface.BUTTON_NEGATIVE);
        print("Two-button question after No", CloudNotification.checkDialog());
        Host.onEngineThread(() -> com.DrasaZa.CloudNotification.showTwoDialog(engine, "Cloud", "Use the cloud save?", "Yes", "No"));
        click(DialogInterface.BUTTON_POSITIVE);
        print("Two-button question (version 3) after Yes", com.DrasaZa.CloudNotification.checkDialog());

        // The second and third characters are offered, so they are buttons. No, the negative
        // button, picks the third character and prints 3.
        Host.onEngineThread(() -> CloudNotification.showCustomDiag(engine, "Character", "Choose", false, true, true, false));
        click(DialogInterface.BUTTON_NEGATIVE);
        print("Character choice", CloudNotification.checkDialog());

        // Language code 6. The first Yes leads to the confirmation message printed next, and the
        // second Yes confirms the cloud save.
        CloudConflictDialog.showMyDialog(engine, "Act 2", "Act 1", "40", "20", 6);
        idle();
        click(DialogInterface.BUTTON_POSITIVE);
        print("Save conflict, confirm in French", ((TextView) dialog().findViewById(android.R.id.message)).getText());
        click(DialogInterface.BUTTON_POSITIVE);
        print("Save conflict result", CloudConflictDialog.GetResult() + ", showing " + CloudConflictDialog.IsShowing());

        SpireSharedPrefs.SetCloudSyncStat(engine, "change-7", false);
        print("Cloud sync state", SpireSharedPrefs.GetChangeTag(engine) + ", dirty " + SpireSharedPrefs.GetSavesDirty(engine));

        // Port 0 lets the system pick a free port for the local time server. The TimeRequest.url
        // property is set before either getURLTime is called.
        System.setProperty("TimeRequest.url", "http://127.0.0.1:" + TimeServer.start(0).getAddress().getPort() + "/prod/time");
        print("Server time", TimeRequest.getURLTime() + ", version 3: " + com.DrasaZa.TimeRequest.getURLTime());

        // The stand-in's own call signs a player in, in place of the sign-in screen.
        PlayGames.signIn("p-ana", "Ana");
        // WaitForLogin blocks until sign-in ends, so the name and ID are ready to print. The
        // licence check then finishes the engine.
        GPGCalls.GPGInit(engine);
        GPGCalls.WaitForLogin();
        print("Player", GPGCalls.GetPlayerName() + " / " + GPGCalls.GetPlayerID());
        print("Licence refused, game finishing", engine.isFinishing());
        SpireLicensingServiceCallback.onDestroy();

        // The save is written and read back in the same process, printing its timestamp,
        // description and bytes decoded as UTF-8.
        print("Saved at", GPGCalls.SaveSpireData("run 12".getBytes(StandardCharsets.UTF_8), "Act 2, floor 30"));
        print("Save found", GPGCalls.CheckForSpireSave());
        print("Save timestamp", GPGCalls.GetSaveTimestamp());
        print("Save description", GPGCalls.GetDescription());
        print("Save read", new String(GPGCalls.ReadSpireSnapshot(false), StandardCharsets.UTF_8));

        // Three players post 100, 200 and 300 in turn. The last of them is still signed in when
        // the board loads, and scores print as name,id,score,rank entries.
        String[][] players = {{"p-ben", "Ben"}, {"p-cy", "Cy"}, {"p-ana", "Ana"}};
        for (int i = 0; i < players.length; i++) {
            PlayGames.signIn(players[i][0], players[i][1]);
            GPGCalls.SubmitSpireScore("high_score", 100 * (i + 1));
        }
        print("Top scores loaded", GPGCalls.LoadLeaderboardScores("high_score", false, true));
        print("Top scores", GPGCalls.GetScoreSet());
        print("Next page loaded", GPGCalls.LoadNextPage());
        // Quotes make an empty next page visible in the output.
        print("Next page", "\"" + GPGCalls.GetScoreSet() + "\"");
    }

    /** As the engine calls a static method through JNI, whatever its class's access. */
    private static void call(String className, String method, Object... args) throws Exception {
        // Every declared method with that name is invoked with the same arguments, so all
        // overloads of one name would run. setAccessible lets a non-public method be called.
        for (Method m : Class.forName(className).getDeclaredMethods()) {
            if (m.getName().equals(method)) {
                m.setAccessible(true);
                m.invoke(null, args);
            }
        }
    }

    private static void print(String what, Object value) {
        System.out.println(what + ": " + value);
    }
}
