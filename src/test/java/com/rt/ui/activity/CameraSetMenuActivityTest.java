/*
 * Drives a camera's settings menu on the simulated phone and checks where each change lands. A new
 * place must reach the menu, live view, list and database, and a new password the database and the
 * camera's state. A delete must reach the screens, database and session, and the alarm switch the
 * posted notifications. Rows that need the camera must refuse while it is offline. The Phone rule
 * gives each test a fresh phone, and row reads the stored camera by its ID.
 */
package com.rt.ui.activity;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.database.Cursor;
import android.view.View;

import com.rt.model.DataBaseHelper;
import com.rt.other.utils.SharedPreferencesUtils;
import com.rt.sim.Phone;
import com.rt.sim.SimCamera;
import com.rtp2p.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.rt.sim.Phone.string;
import static com.rt.sim.Phone.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CameraSetMenuActivityTest {
    static final String ALPHA = "PPRT-000001-ALPHA";

    @Rule
    public Phone phone = new Phone();
    Context app = RuntimeEnvironment.getApplication();

    /**
     * Returns a cursor on the stored row for this ID. The tests read column 5 as the place and
     * column 4 as the password, and a deleted camera gives a cursor with no rows.
     */
    Cursor row(String did) {
        return DataBaseHelper.getInstance(app).fetchCamera(did);
    }

    @Test
    public void aNewPlaceShowsInTheMenuLiveViewAndList() {
        phone.openWithAlpha("tap:btn_cameraPreview", "tap:btn_CameraSet",
                "tap:layout_cameraWhereSet", "tap:btn_add2", "tap:btn_ok");
        assertEquals(string(R.string.set_succ), toast());
        assertEquals("Bedroom", phone.text("tv_camreaWhere"));
        // The menu is kept before going back, because top then names live view, while the result
        // intent checked next is the one the menu set.
        Activity menu = phone.top();
        phone.steps("tap:btn_back");
        assertNotNull(shadowOf(menu).getResultIntent().getParcelableExtra("CameraBean"));
        assertTrue(phone.top() instanceof CameraPlayActivity);
        assertEquals("Bedroom", phone.text("tv_cameraPlace"));
        phone.steps("tap:btn_back");
        assertEquals("Bedroom", phone.text("tv_cameraPlace"));
        assertEquals("Bedroom", row(ALPHA).getString(5));
    }

    @Test
    public void theRightPasswordBringsTheCameraOnline() {
        phone.open("tap:OK", "tap:OK", "wait:2");
        String[] states = app.getResources().getStringArray(R.array.strDeviceState);
        // The second camera's row starts with the credential error, which the password saved below
        // must clear.
        assertEquals(string(R.string.username_pwd_error), phone.text("tv_cameraState#2"));
        phone.steps("tap:btn_CameraSet#2", "tap:layout_cameraPwdSet", "type:et_cameraPwd=bravo123", "tap:btn_ok");
        assertEquals(string(R.string.set_succ), toast());
        phone.steps("tap:btn_back", "wait:2");
        assertEquals(states[10], phone.text("tv_cameraState#2"));
        assertEquals("bravo123", row("PPRT-000002-BRAVO").getString(4));
    }

    @Test
    public void deletingFromLiveViewClosesItAndEmptiesTheList() {
        phone.openWithAlpha("tap:btn_cameraPreview", "tap:btn_CameraSet",
                "tap:btn_deleteCamera", "tap:OK", "wait:1");
        assertTrue(phone.top() instanceof MainActivity);
        assertEquals(View.VISIBLE, phone.top().findViewById(R.id.layout_noCamera).getVisibility());
        assertEquals(0, row(ALPHA).getCount());
        assertEquals(null, SimCamera.session(ALPHA));
    }

    @Test
    public void alarmNotificationsFollowTheSwitch() {
        phone.openWithAlpha("tap:btn_CameraSet", "tap:switch_camreaAlter", "back");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        int before = shadowOf(manager).size();
        phone.steps("alarm:" + ALPHA);
        assertEquals(before + 1, shadowOf(manager).size());
        // Cancelling clears the count, so the second check can expect zero posted notifications.
        manager.cancelAll();

        // The second tap turns the switch back, and the same alarm must now post nothing.
        phone.steps("tap:btn_CameraSet", "tap:switch_camreaAlter", "back", "alarm:" + ALPHA);
        assertEquals(0, shadowOf(manager).size());
        // the switch is apart from the push registration that a delete undoes
        assertFalse(SharedPreferencesUtils.getCameraNoticeOpenState(app, ALPHA));
        assertTrue(SharedPreferencesUtils.getFireBaseRegist(app, ALPHA));
    }

    @Test
    public void rowsThatNeedTheCameraRefuseWhileItIsOffline() {
        // This third camera has no password and is offline once the list has waited. Each row that
        // needs it answers with the offline toast, and the menu stays open.
        DataBaseHelper.getInstance(app).createCamera("IPCAM-C", "PPRT-000003-CHARL", "admin", "", "", "", "");
        phone.open("tap:Cancel", "tap:Cancel", "wait:1", "tap:btn_CameraSet", "tap:layout_cameraConfig");
        assertEquals(string(R.string.camera_off_line), toast());
        phone.steps("tap:layout_cameraUserSet");
        assertEquals(string(R.string.camera_off_line), toast());
        assertTrue(phone.top() instanceof CameraSetMenuActivity);
    }
}
