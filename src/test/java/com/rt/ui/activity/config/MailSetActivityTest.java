/*
 * Robolectric tests of MailSetActivity on camera ALPHA, each begun on the mail screen after the
 * taps in open(). They read the form the screen fills in, press OK, and check the toast and
 * ALPHA's stored settings (phone.alpha()). A changed form must be sent, an unchanged or unanswered
 * one must not, and a port that no int can hold must be refused.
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MailSetActivityTest {

    @Rule
    public Phone phone = new Phone();

    @Before
    public void open() {
        phone.openWithAlpha("tap:btn_CameraSet", "tap:layout_cameraConfig", "tap:layout_cameraMailSet");
    }

    @Test
    public void aChangedFormIsSentWithTheSendersServer() {
        assertEquals("alpha.cam@163.com", phone.text("et_mailSender"));
        assertEquals("smtp.163.com", phone.text("et_smtp_server"));
        assertEquals("25", phone.text("et_smtp_port"));
        assertEquals("owner@example.com", phone.text("et_receiver1"));
        // Only the sender changes, from a 163.com to a gmail.com address, yet the test expects the
        // stored server and port to become smtp.gmail.com and 465, while the untouched password
        // stays mailpass.
        phone.steps("type:et_mailSender=me@gmail.com", "type:et_receiver2=friend@example.com", "tap:btn_ok");
        assertEquals(string(R.string.set_succ), toast());
        assertEquals("smtp.gmail.com", phone.alpha().get("mail_svr"));
        assertEquals(465, phone.alpha().getInt("mail_port", 0));
        assertEquals("me@gmail.com", phone.alpha().get("mail_user"));
        assertEquals("mailpass", phone.alpha().get("mail_pwd"));
        assertEquals("friend@example.com", phone.alpha().get("mail_r2"));
    }

    @Test
    public void anUnchangedFormSendsNothing() {
        // Seeded so that any send, which would write the form's smtp.163.com, would show up as a
        // changed value.
        phone.alpha().put("mail_svr", "kept");
        phone.steps("type:et_smtp_server=smtp.163.com", "tap:btn_ok");
        assertTrue(phone.top() instanceof MailSetActivity);
        assertNull(toast());
        assertEquals("kept", phone.alpha().get("mail_svr"));
    }

    @Test
    public void aServerWithoutLoginGetsNoAccount() {
        // With cb_mailCheck tapped, user and password must reach the camera empty while the server
        // stays as loaded.
        phone.steps("tap:cb_mailCheck", "tap:btn_ok");
        assertEquals("", phone.alpha().get("mail_user"));
        assertEquals("", phone.alpha().get("mail_pwd"));
        assertEquals("smtp.163.com", phone.alpha().get("mail_svr"));
    }

    @Test
    public void aPortPastTheNumbersIsRefused() {
        // 99999999999 is larger than Integer.MAX_VALUE (2147483647); the test expects the error
        // toast and the screen to stay open.
        phone.steps("type:et_smtp_port=99999999999", "tap:btn_ok");
        assertEquals(string(R.string.error), toast());
        assertTrue(phone.top() instanceof MailSetActivity);
    }

    /** The camera never answered the load: OK with a typed form sends nothing. */
    @Test
    public void okAfterTheLoadTimedOutSendsNothing() {
        phone.steps("back");
        // With the session marked not logged in, the reopened screen's load is never answered, and
        // wait:13 lets it run long enough for the time_out toast.
        SimCamera.session("PPRT-000001-ALPHA").loggedIn = false;
        phone.steps("tap:layout_cameraMailSet", "wait:13");
        assertEquals(string(R.string.time_out), toast());
        phone.steps("type:et_smtp_server=smtp.example.org", "type:et_smtp_port=25", "tap:btn_ok");
        assertTrue(phone.top() instanceof MailSetActivity);
        assertEquals("smtp.163.com", phone.alpha().get("mail_svr"));
    }
}
