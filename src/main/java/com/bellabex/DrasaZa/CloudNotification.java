/*
 * Shows modal choice dialogs over a NativeActivity and reports the pressed button through polling.
 * Each show call resets selectionNum to 0, sets diagShown, and has the dialog created on the
 * stored activity's UI thread; a click stores a code and clears diagShown. checkDialog returns 0
 * while a dialog is open or before any answer, otherwise the last code: 1 or 2 for the two-button
 * dialog and 1 to 4 for the character dialog. The first activity passed is kept for all later
 * calls.
 */
package com.bellabex.DrasaZa;

import android.app.AlertDialog;
import android.app.NativeActivity;
import android.content.DialogInterface;
import android.os.Looper;

import java.util.ArrayList;

public class CloudNotification {
    /**
     * 0 means no answer yet; volatile because clicks write it on the UI thread while other threads
     * poll it.
     */
    private static volatile int selectionNum = 0;
    private static volatile boolean diagShown = false;
    private static NativeActivity activity = null;

    public static int checkDialog() {
        // Example: while a dialog is open this returns 0; after the second button is pressed it
        // returns 2, and keeps returning 2 until the next show call resets it.
        return diagShown ? 0 : selectionNum;
    }

    public static void showTwoDialog(final NativeActivity act, final String title, final String msg, final String b1Text, final String b2Text) {
        // Only the first activity is kept; the builder below still uses act.
        if(activity == null){
            activity = act;
        }
        selectionNum = 0;
        diagShown = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(act);
        // Only a button gives an answer, so back and outside taps do not close the dialog.
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setMessage(msg);
        // The first button maps to 1 and the second to 2; AlertDialog closes itself after either
        // click.
        builder.setPositiveButton(b1Text, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                selectionNum = 1;
                diagShown = false;
            }
        });
        builder.setNegativeButton(b2Text, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                selectionNum = 2;
                diagShown = false;
            }
        });
        // A thread may only prepare its looper once.
        if (Looper.myLooper() == null) Looper.prepare();
        // Created on the UI thread, whose looper delivers the button clicks.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                builder.create().show();
            }
        });
    }

    private static int getSelectionNum(String name){
        // Maps a label back to a code by substring: "Use Silent" gives 2, and "Use Watcher",
        // matching none of the three checks, gives 4.
        return name.contains("Ironclad") ? 1 : name.contains("Silent") ? 2 : name.contains("Defect") ? 3 : 4;
    }

    public static void showCustomDiag(final NativeActivity act, final String title, final String msg, final boolean ironclad, final boolean silent, final boolean defect, final boolean watcher) {
        if(activity == null)
            activity = act;
        selectionNum = 0;
        diagShown = true;
        final int num;
        // Labels are added in fixed order, so a list position always names the same character as
        // its label.
        final ArrayList<String> list = new ArrayList<>();
        int ironcladNum = 0, silentNum = 0, defectNum = 0, watcherNum = 0;

        if (ironclad) {
            list.add("Use Ironclad");
            ironcladNum = 1;
        }
        if (silent) {
            list.add("Use Silent");
            silentNum = 1;
        }
        if (defect) {
            list.add("Use Defect");
            defectNum = 1;
        }
        if (watcher) {
            list.add("Use Watcher");
            watcherNum = 1;
        }

        // Counts the enabled flags, from 0 to 4, and picks the dialog layout below.
        num = ironcladNum + silentNum + defectNum + watcherNum;
        AlertDialog.Builder builder = new AlertDialog.Builder(act);
        builder.setCancelable(false);
        // Example: with silent and watcher set, the positive button reads "Use Silent" and yields
        // 2, the negative reads "Use Watcher" and yields 4.
        if(num == 2){
            builder.setPositiveButton(list.get(0), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    selectionNum = getSelectionNum(list.get(0));
                    diagShown = false;
                }
            });
            builder.setNegativeButton(list.get(1), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    selectionNum = getSelectionNum(list.get(1));
                    diagShown = false;
                }
            });
        }
        else if(num == 3){
            builder.setPositiveButton(list.get(0), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    selectionNum = getSelectionNum(list.get(0));
                    diagShown = false;
                }
            });
            builder.setNegativeButton(list.get(1), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    selectionNum = getSelectionNum(list.get(1));
                    diagShown = false;
                }
            });
            builder.setNeutralButton(list.get(2), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    selectionNum = getSelectionNum(list.get(2));
                    diagShown = false;
                }
            });
        }
        else {
            // For 0, 1 or 4 flags the choices are shown as a list; with no flags the list is empty
            // and nothing in this dialog sets a selection.
            builder.setItems(list.toArray(new CharSequence[list.size()]), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // which is the index of the tapped item, matching its position in list.
                    selectionNum = getSelectionNum(list.get(which));
                    diagShown = false;
                }
            });
        }
        // The stored first activity is used here, not act, even if a later call passes a different
        // one; the dialog is created on its UI thread.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                builder.create().show();
            }
        });
    }
}
