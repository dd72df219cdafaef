/*
 * Checks the save conflict dialog, which is opened with the cloud and local descriptions, the
 * cloud and local completion percentages, and a language code. Picking cloud or local leads to a
 * confirmation step inside the same dialog. Confirming cloud sets the result to 3, going back from
 * the local confirmation returns to the first question, and the neutral button ends the dialog
 * with 1. IsShowing and GetResult are static, so the tests read them after each click.
 */
package com.bellabex.DrasaZa;

import static com.bellabex.DrasaZa.Host.click;
import static com.bellabex.DrasaZa.Host.dialog;
import static com.bellabex.DrasaZa.Host.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NativeActivity;
import android.content.DialogInterface;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CloudConflictDialogTest {
    private final NativeActivity engine = Host.engine();

    /**
     * Reads the dialog's current body text, which changes in place between the question and the
     * confirmation.
     */
    private static String message() {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void cloudConfirmedWithYesInTheGivenLanguage() {
        // Language code 7 gives the German texts asserted below. The first and third arguments
        // appear together as the cloud line of the message.
        CloudConflictDialog.showMyDialog(engine, "Akt 2", "Akt 1", "40", "20", 7);
        idle();
        assertTrue(CloudConflictDialog.IsShowing());
        assertEquals("Welche Speichermethode m\u00f6chtest du?", shadowOf(dialog()).getTitle().toString());
        assertTrue(message().contains("Cloud:\tAkt 2\n\t40% Fertigstellung"));
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(message().startsWith("Dadurch wird dein lokaler Spielstand mit dem Cloud-Spielstand"));
        assertTrue(CloudConflictDialog.IsShowing());
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(3, CloudConflictDialog.GetResult());
        assertFalse(CloudConflictDialog.IsShowing());

        // Simplified Chinese: the cloud save overwrites the local one
        CloudConflictDialog.showMyDialog(engine, "Act 2", "Act 1", "40", "20", 4);
        idle();
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(message().startsWith("\u7528\u4E91\u5B58\u6863\u8986\u76D6\u4F60\u7684\u672C\u5730\u5B58\u6863"));
    }

    @Test
    public void localThenNoAsksAgainAndCancelSkips() {
        // Language code 99 gives the English texts.
        CloudConflictDialog.showMyDialog(engine, "Act 2", "Act 1", "40", "20", 99);
        idle();
        click(DialogInterface.BUTTON_NEGATIVE);
        // Choosing local already reads 2 while its confirmation is still shown.
        assertEquals(2, CloudConflictDialog.GetResult());
        assertTrue(message().startsWith("This will overwrite your cloud save with your local save."));
        click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(message().startsWith("Save on the cloud is different than your local save."));
        assertTrue(CloudConflictDialog.IsShowing());
        click(DialogInterface.BUTTON_NEUTRAL);
        assertEquals(1, CloudConflictDialog.GetResult());
        assertFalse(CloudConflictDialog.IsShowing());
    }
}
