/*
 * Robolectric tests for the motion alarm screen of the simulated camera ALPHA, opened from the
 * camera settings menu through the AlarmSetScreens helpers. Each test opens the screen, reads what
 * the camera loaded, and acts through the level list and the screen's own controls. Reopening the
 * screen from the same menu reloads from the simulated device, so the first test uses it to prove
 * the save reached the camera. The last test forces the load to time out and checks that OK then
 * leaves no progress dialog showing.
 */
package com.rt.ui.activity;

import android.view.View;

import com.rt.AppRule;
import com.rt.presenter.BasePresenter;
import com.rt.sim.SimCamera;
import com.rtp2p.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.rt.AppRule.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CameraMoveAlarmActivityTest extends AlarmSetScreens {

    @Test
    public void motionAlarmIsReadChangedAndKept() {
        CameraSetMenuActivity menu = settings();
        CameraMoveAlarmActivity alarm = tap(menu, R.id.layout_cameraMotionSet, CameraMoveAlarmActivity.class);
        // The simulated camera's defaults load as level "Medium", a 10-second interval and mail
        // alerts off.
        assertEquals("Medium", text(alarm, R.id.tv_vmdState));
        assertEquals("10" + string(R.string.second), text(alarm, R.id.tv_alarmTimeSpace));
        assertFalse(checked(alarm, R.id.btn_switch_mail));

        AlarmLevelListActivity levels = tap(alarm, R.id.layout_cameraVmdSet, AlarmLevelListActivity.class);
        // Level rows follow strLevel: the check mark on row 2 matches the loaded "Medium", and row
        // 3 picked next is "Low".
        assertEquals(View.VISIBLE, row(levels, 2).findViewById(R.id.iv_level).getVisibility());
        row(levels, 3).performClick();
        back(levels, alarm);
        click(alarm, R.id.layout_cameraAlterSpace);
        // The picker value appears as "12" followed by the seconds string on reload below.
        pick("12");
        click(alarm, R.id.btn_switch_mail);
        save(alarm);

        // The new screen reads from the camera again, so these values prove all three changes were
        // sent.
        CameraMoveAlarmActivity again = tap(menu, R.id.layout_cameraMotionSet, CameraMoveAlarmActivity.class);
        assertEquals("Low", text(again, R.id.tv_vmdState));
        assertEquals("12" + string(R.string.second), text(again, R.id.tv_alarmTimeSpace));
        assertTrue(checked(again, R.id.btn_switch_mail));
    }

    /** mdSensitive indexes strLevel; level 0 (off) hides the options, on load and when picked. */
    @Test
    public void levelOffHidesTheOptions() {
        // The value is set before the screen opens so that the load itself sees level 0.
        SimCamera.device(ALPHA).put("mdSensitive", 0);
        CameraMoveAlarmActivity alarm = tap(settings(), R.id.layout_cameraMotionSet, CameraMoveAlarmActivity.class);
        assertEquals("Off", text(alarm, R.id.tv_vmdState));
        assertFalse(shown(alarm, R.id.layout_control));

        AlarmLevelListActivity levels = tap(alarm, R.id.layout_cameraVmdSet, AlarmLevelListActivity.class);
        // Row 1 is "High", and choosing any level other than 0 shows the options again.
        row(levels, 1).performClick();
        back(levels, alarm);
        assertEquals("High", text(alarm, R.id.tv_vmdState));
        assertTrue(shown(alarm, R.id.layout_control));
    }

    /** The camera never answered the load: OK sends nothing and leaves no wait open. */
    @Test
    public void okAfterTheLoadTimedOutLeavesNoWaitOpen() {
        CameraSetMenuActivity menu = settings();
        // With the session logged out the camera never answers, so only the timeout ends the load.
        SimCamera.session(ALPHA).loggedIn = false;
        CameraMoveAlarmActivity alarm = tap(menu, R.id.layout_cameraMotionSet, CameraMoveAlarmActivity.class);
        AppRule.settle(BasePresenter.TIMEOUT);
        assertEquals(string(R.string.time_out), toast());
        click(alarm, R.id.btn_ok);
        // This wait covers any request OK might have started; a dialog still showing after it
        // would be a wait left open.
        AppRule.settle(BasePresenter.TIMEOUT);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
