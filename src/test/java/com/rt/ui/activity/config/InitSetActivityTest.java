/*
 * Tests the camera's reboot and reset screen on the simulated camera ALPHA. A reboot drops the
 * camera's session and the camera list shows it coming back. A reset clears the camera's settings
 * and the account the app uses, so the list then shows a login error. Rows the camera's ability
 * data turns off stay hidden.
 */
package com.rt.ui.activity.config;

import android.content.Intent;
import android.view.View;

import com.rt.model.DataBaseHelper;
import com.rt.other.bean.ApabilityBean;
import com.rt.other.bean.CameraBean;
import com.rt.sim.Phone;
import com.rt.sim.SimCamera;
import com.rtp2p.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.rt.sim.Phone.string;
import static com.rt.sim.Phone.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class InitSetActivityTest {
    static final String ALPHA = "PPRT-000001-ALPHA";

    @Rule
    public Phone phone = new Phone();
    /**
     * The state texts the camera list shows; the reboot test expects entry 10 once the camera is
     * back.
     */
    String[] states = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.strDeviceState);

    @Test
    public void aRebootedCameraGoesOfflineAndComesBack() {
        phone.openWithAlpha("tap:btn_CameraSet", "tap:layout_cameraConfig",
                "tap:layout_cameraInit", "tap:layout_cameraReboot", "tap:OK");
        assertEquals(string(R.string.set_succ), toast());
        // A null session shows that the reboot dropped the camera's connection.
        assertNull(SimCamera.session(ALPHA));
        // Returns to the camera list and waits 2 s so the camera reconnects and its row state
        // updates.
        phone.steps("tap:btn_back", "tap:btn_back", "wait:2");
        assertEquals(states[10], phone.text("tv_cameraState"));
    }

    @Test
    public void aResetCameraForgetsTheAccountTheAppUses() {
        // The app stores the same account that the camera holds, so before the reset the app logs
        // in without error.
        DataBaseHelper.getInstance(RuntimeEnvironment.getApplication()).createCamera("IPCAM-A", ALPHA, "owner", "s3cret", "", "", "");
        phone.alpha().put("user", "owner");
        phone.alpha().put("pwd", "s3cret");
        phone.alpha().put("mail_svr", "smtp.example.com");
        phone.open("tap:Cancel", "tap:btn_CameraSet", "tap:layout_cameraConfig", "tap:layout_cameraInit",
                "tap:layout_cameraReset", "tap:OK", "tap:btn_back", "tap:btn_back", "wait:2");
        // After the reset the mail server is back to the camera's default value.
        assertEquals("smtp.163.com", phone.alpha().get("mail_svr"));
        // The camera no longer has the app's account, so the list shows the user name or password
        // error.
        assertEquals(string(R.string.username_pwd_error), phone.text("tv_cameraState"));
    }

    @Test
    public void rowsTheCameraCannotDoStayHidden() {
        CameraBean bean = new CameraBean();
        bean.setStrDeviceID(ALPHA);
        // With isshowall at 0 the extfunc flags decide: reboot 0 hides its row, while factory 1
        // keeps the reset row shown.
        bean.setApabilityBean(new ApabilityBean("{\"isshowall\":0,\"extfunc\":{\"reboot\":0,\"factory\":1}}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InitSetActivity.class).putExtra("CameraBean", bean);
        // Built by hand with just this bean, so the test needs no camera list or connection.
        InitSetActivity screen = Robolectric.buildActivity(InitSetActivity.class, intent).setup().get();
        assertEquals(View.GONE, screen.findViewById(R.id.layout_cameraReboot).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_cameraReset).getVisibility());
    }
}
