/*
 * Robolectric tests for the sensor alarm screen, opened from the security screen of the simulated
 * camera ALPHA and driven through the AlarmSetScreens helpers. One test reads the loaded state,
 * picks a new state from the level list, changes the interval and the record switch, and saves. It
 * then reads the values the simulated device received, including the motion fields that saving
 * also writes. The other test forces the load to time out and checks that OK afterwards leaves no
 * progress dialog showing.
 */
package com.rt.ui.activity;

import android.view.View;
import android.widget.TextView;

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
public class CameraIoAlarmActivityTest extends AlarmSetScreens {

    /** Through CameraSecurityActivity; ioEnable indexes strAlarmState, 2 (off) hides the options. */
    @Test
    public void sensorAlarmIsReadChangedAndSentBesideTheMotionValues() {
        CameraSecurityActivity security = withCamera(CameraSecurityActivity.class);
        CameraIoAlarmActivity io = tap(security, R.id.layout_cameraIoAlarmSet, CameraIoAlarmActivity.class);
        assertEquals("Off", text(io, R.id.tv_vmdState));
        // With the sensor off, the option block below the state row starts hidden.
        assertFalse(shown(io, R.id.layout_control));

        AlarmLevelListActivity states = tap(io, R.id.layout_cameraIoSet, AlarmLevelListActivity.class);
        // Row 1 of the state list is "Normally closed", and the check mark sits on row 2, the
        // value loaded.
        assertEquals("Normally closed", ((TextView) row(states, 1).findViewById(R.id.tv_level)).getText().toString());
        assertEquals(View.VISIBLE, row(states, 2).findViewById(R.id.iv_level).getVisibility());
        row(states, 1).performClick();
        back(states, io);
        // Picking row 1 and going back updates the state text and shows the options, with no
        // reload from the camera.
        assertEquals("Normally closed", text(io, R.id.tv_vmdState));
        assertTrue(shown(io, R.id.layout_control));
        click(io, R.id.layout_cameraIoSpace);
        pick("20");
        click(io, R.id.btn_switch_record);
        save(io);

        // Row 1 picked above gives ioEnable 1, the picker gives 20 and the switch gives 1, while
        // mdSensitive 2 and mdInterval 10 must still equal what the camera held before.
        SimCamera.Device camera = SimCamera.device(ALPHA);
        assertEquals(1, camera.getInt("ioEnable", -1));
        assertEquals(20, camera.getInt("ioInterval", -1));
        assertEquals(1, camera.getInt("ioFtpRec", -1));
        assertEquals(2, camera.getInt("mdSensitive", -1));
        assertEquals(10, camera.getInt("mdInterval", -1));

        // Reopening the motion screen reads mdSensitive 2 back as "Medium", showing the save left
        // the motion level intact.
        CameraMoveAlarmActivity motion = tap(security, R.id.layout_cameraVmdSet, CameraMoveAlarmActivity.class);
        assertEquals("Medium", text(motion, R.id.tv_vmdState));
    }

    /** The camera never answered the load: OK sends nothing and leaves no wait open. */
    @Test
    public void okAfterTheLoadTimedOutLeavesNoWaitOpen() {
        CameraSecurityActivity security = withCamera(CameraSecurityActivity.class);
        // A logged-out session makes the simulated camera ignore the load request.
        SimCamera.session(ALPHA).loggedIn = false;
        CameraIoAlarmActivity io = tap(security, R.id.layout_cameraIoAlarmSet, CameraIoAlarmActivity.class);
        // Only after the presenter's full timeout does the time_out toast appear.
        AppRule.settle(BasePresenter.TIMEOUT);
        assertEquals(string(R.string.time_out), toast());
        click(io, R.id.btn_ok);
        // A second timeout's wait gives any request started by OK time to end, so a dialog still
        // showing at this point would be a wait left open.
        AppRule.settle(BasePresenter.TIMEOUT);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
