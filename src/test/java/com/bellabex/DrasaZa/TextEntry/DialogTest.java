/*
 * Drives the text-entry Dialog through Robolectric on the activity from Host. The tests show it
 * with a starting text, type into the focused field, then end it with the positive button, the
 * negative button or back, and read dialogDone, IsKeyboardShown and getText. A third test checks
 * the window's system UI flags and the multi-window setting.
 */
package com.bellabex.DrasaZa.TextEntry;

import static com.bellabex.DrasaZa.Host.click;
import static com.bellabex.DrasaZa.Host.dialog;
import static com.bellabex.DrasaZa.Host.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.NativeActivity;
import android.content.DialogInterface;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import com.bellabex.DrasaZa.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogTest {
    private final NativeActivity engine = Host.engine();

    /**
     * idle() runs the queued work so the dialog exists before its focused view, taken to be the
     * field, is read.
     */
    private EditText show(String text) {
        Dialog.showMyDialog(engine, text);
        idle();
        return (EditText) dialog().getCurrentFocus();
    }

    @Test
    public void doneGivesTheTypedTextAndCancelTheFirst() throws Exception {
        Host.newProcess(Dialog.class);
        Dialog.showMyDialog(engine, "Player");
        // Checked before idle(), while the show request is still queued, so the flag is false
        // until then.
        assertFalse(Dialog.IsKeyboardShown());
        idle();
        ((EditText) dialog().getCurrentFocus()).setText("Ana");
        assertFalse(Dialog.dialogDone());
        assertTrue(Dialog.IsKeyboardShown());
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(Dialog.dialogDone());
        assertFalse(Dialog.IsKeyboardShown());
        assertEquals("Ana", Dialog.getText());

        // The field's "Bob" is not kept: after the negative button, getText gives back the
        // starting "Player".
        show("Player").setText("Bob");
        click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(Dialog.dialogDone());
        assertEquals("Player", Dialog.getText());

        show("Player").setText("Bob");
        // Back ends the dialog like the negative button; idle() lets the dismissal run before the
        // checks.
        dialog().onBackPressed();
        idle();
        assertTrue(Dialog.dialogDone());
        assertEquals("Player", Dialog.getText());
    }

    @Test
    public void fieldTakes32CharactersAndDropsSymbolsAndMarks() {
        // A 40-character start is cut to 32 in the field.
        assertEquals(32, show("0123456789012345678901234567890123456789").getText().length());

        EditText field = show("");
        for (String typed : new String[] {"a", "\uD83D\uDE00", "e\u0301", "\u00A9", "b"}) {
            field.append(typed);
        }
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals("ab", Dialog.getText());
    }

    @Test
    public void immersiveLayoutAndNoMultiWindow() throws Exception {
        Dialog.resetMyLayout(engine);
        idle();
        // Masking with the three flags lets other set bits pass.
        int flags = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        assertEquals(flags, engine.getWindow().getDecorView().getSystemUiVisibility() & flags);

        Dialog.disableMultiWin(engine);
        assertEquals(0, Settings.System.getInt(engine.getContentResolver(), "multi_window_enabled"));
    }
}
