/*
 * Checks the version 3 package's cloud question and character choice dialogs as the engine drives
 * them. A dialog is opened from an engine thread, and Back is pressed to show that it stays up.
 * The static result read by checkDialog is compared before and after a click. Host.newProcess
 * first resets the dialog class's static fields, so a result left by an earlier test cannot carry
 * over.
 */
package com.DrasaZa;

import static com.bellabex.DrasaZa.Host.click;
import static com.bellabex.DrasaZa.Host.dialog;
import static com.bellabex.DrasaZa.Host.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NativeActivity;
import android.content.DialogInterface;

import com.bellabex.DrasaZa.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Version 3 of the questions. */
@RunWith(RobolectricTestRunner.class)
public class CloudNotificationTest {
    @Test
    public void questionAndCharacterChoiceGiveTheChoice() throws Exception {
        Host.newProcess(CloudNotification.class);
        NativeActivity engine = Host.engine();
        Host.onEngineThread(() -> CloudNotification.showTwoDialog(engine, "Cloud", "Use the cloud save?", "Yes", "No"));
        // Back must not close the question, and while it is open the result reads 0.
        dialog().onBackPressed();
        assertTrue(dialog().isShowing());
        assertEquals(0, CloudNotification.checkDialog());
        // No is the negative button and gives 2.
        click(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, CloudNotification.checkDialog());

        Host.onEngineThread(() -> CloudNotification.showCustomDiag(engine, "Character", "Choose", true, true, true, true));
        dialog().onBackPressed();
        assertTrue(dialog().isShowing());
        // All four characters are offered, so they come as a four-row list instead of buttons. The
        // answer is the row's 1-based position, so row index 3 gives 4, and the click closes the
        // dialog.
        assertEquals(4, dialog().getListView().getCount());
        shadowOf(dialog()).clickOnItem(3);
        idle();
        assertEquals(4, CloudNotification.checkDialog());
        assertFalse(dialog().isShowing());
    }
}
