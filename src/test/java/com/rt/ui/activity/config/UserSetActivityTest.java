/*
 * Tests UserSetActivity on ALPHA, opened by the taps in open(). An accepted account must reach the
 * camera, the app's database and the next login, and a refused one must change none of these.
 */
package com.rt.ui.activity.config;

import android.database.Cursor;

import com.rt.model.DataBaseHelper;
import com.rt.sim.Phone;
import com.rt.sim.SimCamera;
import com.rtp2p.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.rt.sim.Phone.string;
import static com.rt.sim.Phone.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserSetActivityTest {
    static final String ALPHA = "PPRT-000001-ALPHA";

    @Rule
    public Phone phone = new Phone();

    @Before
    public void open() {
        phone.openWithAlpha("tap:btn_CameraSet", "tap:layout_cameraUserSet");
    }

    @Test
    public void theNewAccountIsSetStoredAndLoggedInWith() {
        assertEquals("admin", phone.text("et_userName"));
        phone.steps("type:et_userName=owner", "type:et_userPwd=s3cret", "type:et_userPwd2=s3cret", "tap:btn_ok");
        assertEquals(string(R.string.set_succ), toast());
        assertEquals("owner", phone.alpha().get("user"));
        // ALPHA's database row keeps the user in column 3 and the password in column 4.
        Cursor row = DataBaseHelper.getInstance(RuntimeEnvironment.getApplication()).fetchCamera(ALPHA);
        assertEquals("owner", row.getString(3));
        assertEquals("s3cret", row.getString(4));

        // Back on the list after two seconds, the camera must show device state 10, and its
        // simulated session must hold the new user and password, so the app logged in again with
        // the saved account.
        phone.steps("tap:btn_back", "wait:2");
        String[] states = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.strDeviceState);
        assertEquals(states[10], phone.text("tv_cameraState"));
        assertEquals("owner", SimCamera.session(ALPHA).user);
        assertEquals("s3cret", SimCamera.session(ALPHA).pwd);
    }

    @Test
    public void aRefusedAccountKeepsTheOldOne() {
        // A 40-character password must be refused with set_faile, and the empty password must stay
        // on both the camera and the database row.
        phone.steps("type:et_userPwd=" + "p".repeat(40), "type:et_userPwd2=" + "p".repeat(40), "tap:btn_ok");
        assertEquals(string(R.string.set_faile), toast());
        assertTrue(phone.top() instanceof UserSetActivity);
        assertEquals("", phone.alpha().get("pwd"));
        Cursor row = DataBaseHelper.getInstance(RuntimeEnvironment.getApplication()).fetchCamera(ALPHA);
        assertEquals("", row.getString(4));
    }
}
