/*
 * Shows a single-line text entry dialog over a NativeActivity and lets a caller on another thread
 * poll for its result. showMyDialog builds the dialog and posts its display to the main looper.
 * Done copies the edited text into shared static state. Done, Cancel or a cancel each count down a
 * one-shot latch. Callers poll dialogDone() until it returns true, then read getText().
 * showMyDialog must run before dialogDone, which reads the latch it creates, and the static fields
 * track one dialog at a time.
 */
package com.bellabex.DrasaZa.TextEntry;

import android.app.AlertDialog;
import android.app.NativeActivity;
import android.content.DialogInterface;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.bellabex.DrasaZa.R;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static com.bellabex.DrasaZa.BetaLogging.BetaLog;

public class Dialog {
    private static final String TAG = "Dialog";
    /**
     * Has a count of one, so it reaches zero on whichever close path fires first.
     */
    private static CountDownLatch latch;
    /**
     * Volatile so that a read in IsKeyboardShown from another thread sees the dialog assigned by
     * the Runnable posted to the main thread.
     */
    private static volatile AlertDialog alert;
    private static EditText text;
    /**
     * Holds the initial text until Done overwrites it, so after Cancel getText() returns the text
     * passed in.
     */
    private static String myString;
    private static NativeActivity nActivity;
    /**
     * Posts to the main looper because view flags must be set on the UI thread; sticky immersive
     * mode lets the bars hide again after a swipe reveals them.
     */
    public static void resetMyLayout(final NativeActivity activity) {
        final View decorView = activity.getWindow().getDecorView();
        Handler mainHandler = new Handler(activity.getMainLooper());
        mainHandler.post(new Runnable() {
            public void run() {
                int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                decorView.setSystemUiVisibility(uiOptions);
            }
        });
    }
    public static void showMyDialog(final NativeActivity nActivity, String myString) {
        Dialog.nActivity = nActivity;
        // A fresh latch for each dialog, so dialogDone() only turns true after this dialog's Done
        // or Cancel is pressed or it is cancelled.
        latch = new CountDownLatch(1);
        final AlertDialog.Builder builder = new AlertDialog.Builder(nActivity);
        builder.setTitle("");
        builder.setMessage("");
        builder.setPositiveButton(R.string.text_button_done, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                BetaLog(TAG, "Text dialog accepted. Getting text");
                // The text is read before countDown, so a thread whose latch await succeeds also
                // sees the new string.
                Dialog.myString = text.getText().toString();

                latch.countDown();

                BetaLog(TAG, "Text entered: " + Dialog.myString);

            }
        });
        builder.setNegativeButton(R.string.text_button_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                BetaLog(TAG, "Text dialog canceled.");

                latch.countDown();
            }
        });
        // Back or a tap outside cancels the dialog as the Cancel button does.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                latch.countDown();
            }
        });
        text = new EditText(nActivity);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        text.setLayoutParams(lp);

        InputFilter spaceFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int sStart, int sEnd,
                                       Spanned details, int dStart, int dEnd) {
                // If any inserted character is a surrogate, a non-spacing mark or an other-symbol,
                // the whole insertion is dropped: pasting "ab☺" adds nothing, because the smiley
                // is an other-symbol. Returning null accepts the source unchanged.
                for (int i = sStart; i < sEnd; i++) {
                    int type = Character.getType(source.charAt(i));
                    if (type == Character.SURROGATE || type == Character.NON_SPACING_MARK || type == Character.OTHER_SYMBOL) {
                        return "";
                    }
                }
                return null; // keep original
            }
        };

        // The length filter runs first, so the character check sees input already capped at 32
        // characters.
        text.setFilters(new InputFilter[] { new InputFilter.LengthFilter(32), spaceFilter });
        text.setSingleLine(true);

        // setText passes through the filters, so a 40-character initial string shows as 32
        // characters while myString keeps all 40 until Done.
        text.setText(myString);
        Dialog.myString = myString;
        builder.setView(text);

        text.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        BetaLog(TAG, "Opening text dialog");
        Handler mainHandler = new Handler(nActivity.getMainLooper());
        // builder.show() must run on the main thread; showMyDialog returns before the dialog
        // appears, so IsKeyboardShown can be false just after the call.
        mainHandler.post(new Runnable() {
            public void run() {

                try {
                    alert = builder.show();
                    text.requestFocus();
                    text.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    text.setInputType(InputType.TYPE_CLASS_TEXT);
                } catch (Exception e) {
                    BetaLog(TAG, "Dialog exception! " + e.getMessage());
                }
            }
        });
    }

    public static String getText(){
        BetaLog(TAG, "Return text from dialog: " + myString);

        return myString;
    }

    public static boolean dialogDone()
    {
        boolean done;
        try {
            // A zero timeout makes await a non-blocking check that is true only once the count is
            // zero.
            done = latch.await(0, TimeUnit.SECONDS);
            BetaLog(TAG, "Is dialog hidden: " + Boolean.toString(done));
            return done;
        } catch (InterruptedException e) {
            BetaLog(TAG, "Dialog interruppted! " + e.getMessage());
        }
        // An interrupt is reported as not done, so the caller simply polls again.
        return false;
    }

    public static boolean IsKeyboardShown(){
        // Null until the posted Runnable runs, then true only while the dialog stays on screen.
        return alert != null && alert.isShowing();
    }

    public static void disableMultiWin(final NativeActivity nativeActivity) {
        // Settings.System.putInt throws a SecurityException unless the app holds permission to
        // write system settings.
        Settings.System.putInt(nativeActivity.getApplicationContext().getContentResolver(), "multi_window_enabled", 0);
    }
}
