/*
 * Tests the camera's FTP form, reached from the configuration menu. The form loads the camera's
 * FTP values, sends the picked upload interval along with the other loaded fields on OK, and
 * refuses to send an empty port, an unchanged form, or a form whose load timed out.
 */
package com.rt.ui.activity.config;

import com.rt.sim.Phone;
import com.rt.sim.SimCamera;
import com.rtp2p.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.rt.sim.Phone.string;
import static com.rt.sim.Phone.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FtpSetActivityTest {

    @Rule
    public Phone phone = new Phone();

    @Before
    public void open() {
        // Every test starts on the FTP form with ALPHA's values loaded.
        phone.openWithAlpha("tap:btn_CameraSet", "tap:layout_cameraConfig", "tap:layout_cameraFtpSet");
    }

    @Test
    public void thePickedIntervalIsSentWithTheRest() {
        assertEquals("ftp.example.com", phone.text("et_ftpServer"));
        assertEquals("21", phone.text("et_ftpPort"));
        // Opens the interval list and picks 5.
        phone.steps("tap:layout_upload", "tap:5");
        assertEquals("5 " + string(R.string.min), phone.text("tv_space"));
        phone.steps("tap:btn_ok");
        assertEquals(string(R.string.set_succ), toast());
        assertEquals(5, phone.alpha().getInt("ftp_interval", 0));
        // The password and folder were not touched, yet they go out unchanged together with the
        // new interval.
        assertEquals("ftppass", phone.alpha().get("ftp_pwd"));
        assertEquals("/", phone.alpha().get("ftp_dir"));
    }

    @Test
    public void anEmptyPortOrAnUnchangedFormSendsNothing() {
        // Clearing the port and tapping OK is refused with the empty-port toast.
        phone.steps("type:et_ftpPort=", "tap:btn_ok");
        assertEquals(string(R.string.port_is_empty), toast());
        // Typing 21 back leaves the form as it was loaded, so OK sends nothing and the form stays
        // open.
        phone.steps("type:et_ftpPort=21", "tap:btn_ok");
        assertTrue(phone.top() instanceof FtpSetActivity);
        assertEquals("", phone.alpha().get("ftp_port"));
        // Picking close from the interval list counts as a change, and 0 is sent as the interval.
        phone.steps("tap:layout_upload", "tap:" + string(R.string.close), "tap:btn_ok");
        assertEquals(0, phone.alpha().getInt("ftp_interval", -1));
    }

    /** The camera never answered the load: OK with a typed form sends nothing (there is no dir to keep). */
    @Test
    public void okAfterTheLoadTimedOutSendsNothing() {
        phone.steps("back");
        // With its session logged out, the camera leaves the form's load unanswered; the 13 s wait
        // lets it time out.
        SimCamera.session("PPRT-000001-ALPHA").loggedIn = false;
        phone.steps("tap:layout_cameraFtpSet", "wait:13");
        assertEquals(string(R.string.time_out), toast());
        phone.steps("type:et_ftpServer=ftp.example.org", "type:et_ftpPort=21", "tap:btn_ok");
        assertTrue(phone.top() instanceof FtpSetActivity);
        // Nothing reached the camera, so its server name is still the loaded value.
        assertEquals("ftp.example.com", phone.alpha().get("ftp_svr"));
    }
}
