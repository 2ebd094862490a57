package com.rt.ui.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.rt.AppRule;
import com.rt.sim.SimCamera;
import com.rtp2p.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.rt.ui.activity.AlarmSetScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TFCardSetActivityTest {

    @Rule
    public AppRule appRule = new AppRule();

    final AlarmSetScreens screens = new AlarmSetScreens();
    CameraSetMenuActivity menu;

    @After
    public void close() {
        screens.close();
    }

    TFCardSetActivity open() {
        if (menu == null) {
            menu = screens.settings();
        }
        return screens.tap(menu, R.id.layout_cameraTFSet, TFCardSetActivity.class);
    }

    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRule.settle(500);
    }

    @Test
    public void recordingSettingsAreReadChangedAndKept() {
        TFCardSetActivity tf = open();
        assertEquals("12288 M/30436 M", text(tf, R.id.tv_tf));
        assertTrue(checked(tf, R.id.btn_switch_alarm));
        assertEquals("60" + string(R.string.second), text(tf, R.id.tv_recLength));
        assertTrue(checked(tf, R.id.switch_rec_sound));

        click(tf, R.id.btn_switch_ByTime);
        click(tf, R.id.layout_recLength);
        pick("120");
        click(tf, R.id.switch_rec_sound);
        click(tf, R.id.btn_ok);
        assertEquals(string(R.string.set_succ), toast());
        assertTrue(tf.isFinishing());

        TFCardSetActivity again = open();
        assertTrue(checked(again, R.id.btn_switch_ByTime));
        assertFalse(checked(again, R.id.btn_switch_alarm));
        assertEquals("120" + string(R.string.second), text(again, R.id.tv_recLength));
        assertFalse(checked(again, R.id.switch_rec_sound));
    }

    /** Checking a mode box clears the others; the only checked one cannot be cleared. */
    @Test
    public void theModeBoxesActAsOneChoice() {
        TFCardSetActivity tf = open();
        click(tf, R.id.btn_switch_alarm);
        assertTrue(checked(tf, R.id.btn_switch_alarm));
        click(tf, R.id.btn_switch_ByNone);
        assertTrue(checked(tf, R.id.btn_switch_ByNone));
        assertFalse(checked(tf, R.id.btn_switch_alarm));
        assertFalse(checked(tf, R.id.btn_switch_ByTime));
        click(tf, R.id.btn_ok);
        assertEquals(0, SimCamera.device(ALPHA).getInt("sdRecMode", -1));
    }

    @Test
    public void formattingEmptiesTheCardAfterTheWait() {
        TFCardSetActivity tf = open();
        click(tf, R.id.layout_formatTf);
        confirm();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        AppRule.settle(181000);
        assertEquals(string(R.string.format_succ), toast());
        assertTrue(tf.isFinishing());
        assertEquals("30436 M/30436 M", text(open(), R.id.tv_tf));
    }

    @Test
    public void withoutACardFormatAndUnmountAreRefused() {
        SimCamera.device(ALPHA).put("sd_status", 0);
        TFCardSetActivity tf = open();
        assertEquals("0 M/0 M", text(tf, R.id.tv_tf));
        click(tf, R.id.layout_formatTf);
        click(tf, R.id.layout_uninstallTf);
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(string(R.string.camera_no_tfcard), toast());
        assertFalse(tf.isFinishing());
    }

    @Test
    public void unmountingLeavesNoCard() {
        TFCardSetActivity tf = open();
        click(tf, R.id.layout_uninstallTf);
        confirm();
        assertEquals(string(R.string.set_succ), toast());
        assertTrue(tf.isFinishing());
        assertEquals("0 M/0 M", text(open(), R.id.tv_tf));
        assertEquals(string(R.string.camera_no_tfcard), toast());
    }

    @Test
    public void voicePromptsAreSentAtOnceAndKept() {
        TFCardSetActivity tf = open();
        assertTrue(shown(tf, R.id.layout_voice_switch));
        assertTrue(checked(tf, R.id.switch_voice));
        click(tf, R.id.switch_voice);
        assertEquals(0, SimCamera.device(ALPHA).getInt("voiceEnable", -1));
        tf.finish();
        assertFalse(checked(open(), R.id.switch_voice));
    }

    @Test
    public void theVoiceRowNeedsTheAbility() {
        SimCamera.device(ALPHA).put("devicevoice", 0);
        assertFalse(shown(open(), R.id.layout_voice_switch));
    }
}
