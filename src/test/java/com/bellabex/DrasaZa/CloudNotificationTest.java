/*
 * Checks the main package's cloud question and character choice dialogs. Each test starts from a
 * fresh engine and from reset static state, because Host.newProcess sets the class's statics back
 * to false, 0, null or "". A dialog opened from an engine thread stays up when Back is pressed,
 * and checkDialog reads 0 while it is open. A click then sets the 1-based answer.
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CloudNotificationTest {
    private NativeActivity engine;

    @Before
    public void setUp() throws Exception {
        Host.newProcess(CloudNotification.class);
        engine = Host.engine();
    }

    @Test
    public void twoButtonQuestionGivesTheButtonPressed() throws Exception {
        // Opened from a thread with no looper, as the engine calls it. Host.onEngineThread waits
        // for the call and then runs what it posted to the main looper.
        Host.onEngineThread(() -> CloudNotification.showTwoDialog(engine, "Cloud", "Use the cloud save?", "Yes", "No"));
        dialog().onBackPressed();
        assertTrue(dialog().isShowing());
        assertEquals(0, CloudNotification.checkDialog());
        assertEquals("Yes", dialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, CloudNotification.checkDialog());

        // Called from the test thread this time, and the result drops back to 0 as soon as the new
        // question opens.
        CloudNotification.showTwoDialog(engine, "Cloud", "Use the cloud save?", "Yes", "No");
        assertEquals(0, CloudNotification.checkDialog());
        click(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, CloudNotification.checkDialog());
    }

    @Test
    public void twoOrThreeCharactersAreButtonsOneOrFourAList() throws Exception {
        // Four flags, one per character. With two or three set, the offered characters become the
        // positive, negative and neutral buttons in that order. The answer is the character's
        // position among all four, so here the second and third flags give 2 and 3.
        Host.onEngineThread(() -> CloudNotification.showCustomDiag(engine, "Character", "Choose", false, true, true, false));
        dialog().onBackPressed();
        assertTrue(dialog().isShowing());
        assertEquals("Use Silent", dialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(0, CloudNotification.checkDialog());
        click(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(3, CloudNotification.checkDialog());

        // Flags one, two and four are offered, so the neutral button carries the fourth character
        // and gives 4.
        CloudNotification.showCustomDiag(engine, "Character", "Choose", true, true, false, true);
        click(DialogInterface.BUTTON_NEUTRAL);
        assertEquals(4, CloudNotification.checkDialog());

        // A single offered character is shown as a one-row list, and clicking it gives 1.
        CloudNotification.showCustomDiag(engine, "Character", "Choose", true, false, false, false);
        assertEquals(1, dialog().getListView().getCount());
        shadowOf(dialog()).clickOnItem(0);
        idle();
        assertEquals(1, CloudNotification.checkDialog());

        Host.onEngineThread(() -> CloudNotification.showCustomDiag(engine, "Character", "Choose", true, true, true, true));
        assertEquals(4, dialog().getListView().getCount());
        shadowOf(dialog()).clickOnItem(1);
        idle();
        assertEquals(2, CloudNotification.checkDialog());
        assertFalse(dialog().isShowing());
    }
}
