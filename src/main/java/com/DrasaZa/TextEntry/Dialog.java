/*
 * Shows a single-line text-entry dialog over a NativeActivity and reports its result through
 * static polling methods. showMyDialog builds the dialog on the calling thread, posts its display
 * to the main looper, and seeds the stored string with the input; only the Done button replaces it
 * with the edited text. dialogDone turns true once Done, Cancel, back or an outside tap closes the
 * dialog, and getText then gives the edited text or, after a cancel, the original input. All state
 * is static, so each call overwrites what the previous dialog left. resetMyLayout likewise posts
 * immersive full-screen flags to the window's decor view.
 */
package com.DrasaZa.TextEntry;

import android.app.AlertDialog;
import android.app.NativeActivity;
import android.content.DialogInterface;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.DrasaZa.R;

public class Dialog {

    private static EditText text;
    private static String myString;
    /**
     * Volatile so that a write from the listeners, which run on the UI thread, is seen by a thread
     * polling dialogDone.
     */
    private static volatile boolean dialogHidden = false;
    private static NativeActivity nActivity;
    private static volatile AlertDialog alert;

    public static void resetMyLayout(final NativeActivity activity) {
        final View view = activity.getWindow().getDecorView();
        Handler mHandler = new Handler(activity.getMainLooper());
        final Runnable r = new Runnable() {
            public void run() {
                // Sticky immersive mode hides the status and navigation bars; a swipe shows them
                // briefly, then they hide again.
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        };
        // View flags must be changed on the UI thread, so the change is posted rather than made on
        // the calling thread.
        mHandler.post(r);
    }

    public static void showMyDialog(final NativeActivity activity, final String input) {
        nActivity = activity;
        // Cleared before the dialog is shown so a poll of dialogDone() reports false until a
        // button is pressed or the dialog is cancelled.
        dialogHidden = false;
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("");
        builder.setMessage("");

        builder.setPositiveButton(R.string.text_button_done, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Reads the EditText stored by the latest showMyDialog call.
                myString = text.getText().toString();
                dialogHidden = true;
                dialog.dismiss();
            }
        });

        builder.setNegativeButton(R.string.text_button_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialogHidden = true;
                // cancel() also runs the OnCancelListener below, which sets the same flag again.
                dialog.cancel();
            }
        });
        // Back or a tap outside cancels the dialog as the Cancel button does.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                dialogHidden = true;
            }
        });

        text = new EditText(activity);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        text.setLayoutParams(lp);
        // The filter also applies to the setText below, so a 40-character input appears cut to 32
        // characters; myString still keeps all 40 if the user cancels.
        text.setFilters(new InputFilter[] { new InputFilter.LengthFilter(32) });
        text.setSingleLine(true);
        text.setText(input);
        builder.setView(text);
        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        Handler mHandler = new Handler(activity.getMainLooper());
        final Runnable r = new Runnable() {
            public void run() {
                // Stored so that IsKeyboardShown can ask whether this dialog is still on screen.
                alert = builder.show();
                text.requestFocus();
                text.setImeOptions(EditorInfo.IME_ACTION_DONE);
                text.setInputType(InputType.TYPE_CLASS_TEXT);
            }
        };
        mHandler.post(r);
        // Runs before the posted show, so a cancel leaves getText returning the input unchanged.
        myString = input;
    }

    public static String getText() {
        return myString;
    }

    public static boolean dialogDone() {
        return dialogHidden;
    }

    public static boolean IsKeyboardShown() {
        // False until the posted show has run for the first time.
        return alert != null && alert.isShowing();
    }

    public static void disableMultiWin(final NativeActivity activity) {
        // Writes a system-wide setting, which Android allows only for an app holding the
        // write-settings permission.
        Settings.System.putInt(activity.getApplicationContext().getContentResolver(), "multi_window_enabled", 0);
    }
}
