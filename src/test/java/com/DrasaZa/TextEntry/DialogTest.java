/*
 * Checks the version 3 text entry dialog, which shows an edit field prefilled with the given text.
 * It keeps its outcome in static state that dialogDone and getText read. Done returns the typed
 * text cut to 32 characters, while Cancel and Back both return the text the dialog was opened
 * with.
 */
package com.DrasaZa.TextEntry;

import static com.bellabex.DrasaZa.Host.click;
import static com.bellabex.DrasaZa.Host.dialog;
import static com.bellabex.DrasaZa.Host.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.NativeActivity;
import android.content.DialogInterface;
import android.widget.EditText;

import com.bellabex.DrasaZa.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Version 3 of the text entry. */
@RunWith(RobolectricTestRunner.class)
public class DialogTest {
    private final NativeActivity engine = Host.engine();

    /**
     * Opens the dialog and lets the main looper show it. Once shown, the edit field holds focus,
     * so it is returned through getCurrentFocus.
     */
    private EditText show(String text) {
        Dialog.showMyDialog(engine, text);
        idle();
        return (EditText) dialog().getCurrentFocus();
    }

    @Test
    public void doneGivesTheTypedTextCutTo32AndCancelTheFirst() throws Exception {
        Host.newProcess(Dialog.class);
        Dialog.showMyDialog(engine, "Player");
        // Before the looper runs, the keyboard is reported as not shown.
        assertFalse(Dialog.IsKeyboardShown());
        idle();
        ((EditText) dialog().getCurrentFocus()).setText("0123456789012345678901234567890123456789");
        assertFalse(Dialog.dialogDone());
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(Dialog.dialogDone());
        assertEquals("01234567890123456789012345678901", Dialog.getText());

        show("Player").setText("Bob");
        click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(Dialog.dialogDone());
        assertEquals("Player", Dialog.getText());

        show("Player").setText("Bob");
        dialog().onBackPressed();
        idle();
        assertTrue(Dialog.dialogDone());
        assertEquals("Player", Dialog.getText());
    }
}
