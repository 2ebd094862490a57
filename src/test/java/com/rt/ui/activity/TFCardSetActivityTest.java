/*
 * Drives the card settings screen, opened from the camera's settings menu, against the simulated
 * camera ALPHA. The tests cover reading and saving the recording mode, length and sound, the mode
 * boxes acting as a single choice, formatting, unmounting, the no-card case, the voice prompt
 * switch and its ability flag, and a camera that never answers. Each check after a change opens a
 * fresh screen through the menu, so values come back from the camera and not from the old views.
 */
package com.rt.ui.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.rt.AppRule;
import com.rt.model.RTNativeCaller;
import com.rt.sim.SimCamera;
import com.rtp2p.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TFCardSetActivityTest extends AlarmSetScreens {

    /**
     * Opened once per test and reused by each tfCard call; unanswered replaces it with a menu
     * opened just before the link drops.
     */
    CameraSetMenuActivity menu;

    /**
     * Each call taps the menu row again and returns a new screen, so repeated calls show what the
     * camera now holds.
     */
    TFCardSetActivity tfCard() {
        if (menu == null) {
            menu = settings();
        }
        return tap(menu, R.id.layout_cameraTFSet, TFCardSetActivity.class);
    }

    /**
     * Taps OK on the latest AlertDialog, then lets 500 ms pass so the camera's reply is handled
     * before the test checks anything.
     */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRule.settle(500);
    }

    @Test
    public void recordingSettingsAreReadChangedAndKept() {
        TFCardSetActivity tf = tfCard();
        // The card sizes as the screen prints them; after a format both numbers match, and with no
        // card both are 0.
        assertEquals("12288 M/30436 M", text(tf, R.id.tv_tf));
        assertTrue(checked(tf, R.id.btn_switch_alarm));
        assertEquals("60" + string(R.string.second), text(tf, R.id.tv_recLength));
        assertTrue(checked(tf, R.id.switch_rec_sound));

        // Checking by-time clears the alarm box, which is why the reopened screen below shows
        // alarm unchecked.
        click(tf, R.id.btn_switch_ByTime);
        click(tf, R.id.layout_recLength);
        pick("120");
        click(tf, R.id.switch_rec_sound);
        save(tf);

        TFCardSetActivity again = tfCard();
        assertTrue(checked(again, R.id.btn_switch_ByTime));
        assertFalse(checked(again, R.id.btn_switch_alarm));
        assertEquals("120" + string(R.string.second), text(again, R.id.tv_recLength));
        assertFalse(checked(again, R.id.switch_rec_sound));
    }

    /** Checking a mode box clears the others; the only checked one cannot be cleared. */
    @Test
    public void theModeBoxesActAsOneChoice() {
        TFCardSetActivity tf = tfCard();
        // Alarm was already the checked box, so this click leaves it checked rather than clearing
        // it.
        click(tf, R.id.btn_switch_alarm);
        assertTrue(checked(tf, R.id.btn_switch_alarm));
        click(tf, R.id.btn_switch_ByNone);
        assertTrue(checked(tf, R.id.btn_switch_ByNone));
        assertFalse(checked(tf, R.id.btn_switch_alarm));
        assertFalse(checked(tf, R.id.btn_switch_ByTime));
        save(tf);
        // The default -1 makes a missing key fail the check, so 0 can only come from the saved
        // by-none mode.
        assertEquals(0, SimCamera.device(ALPHA).getInt("sdRecMode", -1));
    }

    @Test
    public void formattingEmptiesTheCardAfterTheWait() {
        TFCardSetActivity tf = tfCard();
        click(tf, R.id.layout_formatTf);
        confirm();
        // After the confirm, a progress dialog stays up while the format runs.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Lets 181000 ms pass so the format's wait runs out and the result is reported.
        AppRule.settle(181000);
        assertEquals(string(R.string.format_succ), toast());
        assertTrue(tf.isFinishing());
        assertEquals("30436 M/30436 M", text(tfCard(), R.id.tv_tf));
    }

    @Test
    public void withoutACardFormatAndUnmountAreRefused() {
        // With sd_status 0 the camera reports no card, and the screen then shows both sizes as 0.
        SimCamera.device(ALPHA).put("sd_status", 0);
        TFCardSetActivity tf = tfCard();
        assertEquals("0 M/0 M", text(tf, R.id.tv_tf));
        click(tf, R.id.layout_formatTf);
        click(tf, R.id.layout_uninstallTf);
        // Neither tap opened a confirm dialog; only the no-card toast answered them, and the
        // screen stayed open.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(string(R.string.camera_no_tfcard), toast());
        assertFalse(tf.isFinishing());
    }

    @Test
    public void unmountingLeavesNoCard() {
        TFCardSetActivity tf = tfCard();
        click(tf, R.id.layout_uninstallTf);
        confirm();
        assertEquals(string(R.string.set_succ), toast());
        assertTrue(tf.isFinishing());
        assertEquals("0 M/0 M", text(tfCard(), R.id.tv_tf));
        // The reopened screen shows the no-card toast by itself, since the camera now reports no
        // card.
        assertEquals(string(R.string.camera_no_tfcard), toast());
    }

    @Test
    public void voicePromptsAreSentAtOnceAndKept() {
        TFCardSetActivity tf = tfCard();
        assertTrue(shown(tf, R.id.layout_voice_switch));
        assertTrue(checked(tf, R.id.switch_voice));
        click(tf, R.id.switch_voice);
        // The switch reaches the camera on the click itself, with no save; the -1 default keeps a
        // missing key from passing.
        assertEquals(0, SimCamera.device(ALPHA).getInt("voiceEnable", -1));
        // Finishing without saving and reopening shows the switch state came back from the camera.
        tf.finish();
        assertFalse(checked(tfCard(), R.id.switch_voice));
    }

    @Test
    public void theVoiceRowNeedsTheAbility() {
        // With devicevoice at 0 the camera lacks the ability, so the voice row is hidden.
        SimCamera.device(ALPHA).put("devicevoice", 0);
        assertFalse(shown(tfCard(), R.id.layout_voice_switch));
    }

    /** The screen of a camera whose link dropped as it opened: no reply, the wait times out. */
    TFCardSetActivity unanswered() {
        menu = settings();
        // The link drops after the menu has opened, so only the card screen's own request goes
        // unanswered.
        RTNativeCaller.RTStopPPPP(ALPHA);
        TFCardSetActivity tf = tfCard();
        // Lets 12000 ms pass so the screen's wait for the parameters times out.
        AppRule.settle(12000);
        return tf;
    }

    @Test
    public void aLengthPickedWithoutTheParametersIsShownAndNotSent() {
        TFCardSetActivity tf = unanswered();
        click(tf, R.id.layout_recLength);
        pick("120");
        assertEquals("120" + string(R.string.second), text(tf, R.id.tv_recLength));
        click(tf, R.id.btn_ok);
        // Without loaded parameters OK sends nothing, so the screen stays open even though the
        // picked length is shown.
        assertFalse(tf.isFinishing());
    }

    @Test
    public void theSoundSwitchWorksWithoutTheParameters() {
        TFCardSetActivity tf = unanswered();
        click(tf, R.id.switch_rec_sound);
        assertTrue(checked(tf, R.id.switch_rec_sound));
    }
}
