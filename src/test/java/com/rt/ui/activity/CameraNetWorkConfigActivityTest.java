/*
 * Step-scripted phone tests that run the Wi-Fi setup flow against simulated cameras, search for
 * the new one and add it through a connection test. PhoneRun supplies the phone, string lookup and
 * the camera database; each test drives the screens with steps such as tap, type, scan and wait,
 * and then checks screen text, toasts, the stored rows and the simulated devices' state. Several
 * tests change a simulated device before starting, through its lan, lag or stored values, to pick
 * the outcome they check. The last test reaches into the search presenter by reflection to bring
 * its countdown to the end without waiting for it.
 */
package com.rt.ui.activity;

import android.content.Intent;
import android.database.Cursor;

import com.rt.presenter.CamearSearchPresenter;
import com.rt.sim.SimCamera;
import com.rtp2p.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Putting a new camera on the home Wi-Fi (smartlink or its QR), then adding it after a connection test. */
public class CameraNetWorkConfigActivityTest extends PhoneRun {


    /**
     * Two Cancel taps, then the add-camera and add-by-Wi-Fi buttons, which is the route to the
     * Wi-Fi setup screen that every test here after the first starts from.
     */
    static final String[] WIFI_SETUP = {"tap:Cancel", "tap:Cancel", "tap:btn_addCamera", "tap:btn_addByWifi"};

    @Test
    public void aNewCameraJoinsTheWifiAndIsAdded() throws Exception {
        start(phone, "tap:Cancel", "tap:Cancel");
        // With ALPHA and BRAVO off the LAN, the search below finds only the new camera ECHO, so
        // the result count is 1.
        SimCamera.device("PPRT-000001-ALPHA").put("lan", 0);
        SimCamera.device("PPRT-000002-BRAVO").put("lan", 0);
        phone.step("tap:btn_addCamera");
        phone.step("tap:btn_addByWifi");
        // The SSID field is filled in already with the phone's current network, "HomeNet".
        assertEquals("HomeNet", phone.text("et_ssid"));
        phone.step("type:et_pwd=home1234");
        phone.step("tap:btn_next");
        phone.step("wait:2");
        assertEquals(string(R.string.search_result, 1), phone.text("tv_searchResult"));
        assertEquals("ID:PPRT-000005-ECHO", phone.text("tv_cameraId"));

        phone.step("tap:tv_addCamera");
        assertEquals("PPRT-000005-ECHO", phone.text("tv_camerdDeviceId"));
        phone.step("tap:btn_add1");
        phone.step("tap:btn_ok");
        // Three seconds give the connection test time to succeed and return to the camera list.
        phone.step("wait:3");
        assertTrue(phone.top() instanceof MainActivity);
        Cursor row = db().fetchCamera("PPRT-000005-ECHO");
        // Column 5 of the stored row holds the place, which is the first preset place because
        // btn_add1 was chosen.
        assertEquals(string(R.string.add_place1), row.getString(5));
        assertEquals(string(R.string.add_place1), phone.text("tv_cameraPlace"));

        phone.step("tap:btn_addCamera");
        phone.step("tap:btn_addByWifi");
        // Opening setup again shows the password that was typed before.
        assertEquals("home1234", phone.text("et_pwd"));
    }

    @Test
    public void aWrongKeyLeavesTheCameraOffTheWifiAndItsQrCarriesTheWifi() throws Exception {
        start(phone, WIFI_SETUP);
        phone.step("type:et_pwd=home9999");
        phone.step("tap:btn_next");
        phone.step("wait:2");
        // With the wrong key the search still runs, now counting 2, but ECHO's SSID stays empty
        // because it never joined.
        assertEquals(string(R.string.search_result, 2), phone.text("tv_searchResult"));
        assertEquals("", SimCamera.device("PPRT-000005-ECHO").get("ssid"));

        phone.step("tap:btn_qrCode");
        // The QR code holds the SSID and the key exactly as typed, wrong key included.
        assertEquals("QRcode=wifi\nwifie_ssid=HomeNet\nwifi_key=home9999\n",
                CameraQrCodecShareActivityTest.qrText(phone.top()));

        // A search screen opened straight, with no SSID or password handed to it, refuses to build
        // a QR code.
        phone.launch(new Intent(phone.top(), CameraSearchActivity.class));
        phone.step("tap:btn_qrCode");
        assertEquals(string(R.string.ssid_or_pwd_null), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aScannedCameraIsStoredOnlyWithAPlaceAndAConnection() throws Exception {
        start(phone, WIFI_SETUP);
        phone.step("tap:scanLayout");
        phone.step("scan:PPRT-000003-CHARL");
        phone.step("tap:btn_ok");
        // OK without a chosen place is refused with camera_whereWarm.
        assertEquals(string(R.string.camera_whereWarm), ShadowToast.getTextOfLatestToast());
        phone.step("tap:btn_add2");
        phone.step("tap:btn_ok");
        phone.step("wait:3");
        // CHARL's connection test fails, giving entry 6 of strDeviceState as the toast, and no row
        // is stored.
        assertEquals(phone.top().getResources().getStringArray(R.array.strDeviceState)[6], ShadowToast.getTextOfLatestToast());
        assertEquals(0, db().fetchCamera("PPRT-000003-CHARL").getCount());

        // Back returns to the setup screen, so the next scan starts from the same place.
        phone.step("back");
        phone.step("tap:scanLayout");
        phone.step("scan:PPRT-000004-DELTA");
        phone.step("tap:btn_add2");
        phone.step("tap:btn_ok");
        phone.step("wait:3");
        assertTrue(phone.top() instanceof MainActivity);
        assertEquals(string(R.string.add_place2), phone.text("tv_cameraPlace"));
    }

    @Test
    public void aCameraThatAnswersAfterThreeSecondsIsStillAdded() throws Exception {
        // A 4000 ms lag makes DELTA answer after more than three seconds, so the six-second wait
        // checks that the add waits that long.
        SimCamera.device("PPRT-000004-DELTA").put("lag", 4000);
        start(phone, WIFI_SETUP);
        phone.steps("tap:scanLayout", "scan:PPRT-000004-DELTA", "tap:btn_add2", "tap:btn_ok", "wait:6");
        assertTrue(phone.top() instanceof MainActivity);
        assertEquals(1, db().fetchCamera("PPRT-000004-DELTA").getCount());
    }

    @Test
    public void aConnectionThatFailsIsClosed() throws Exception {
        // A stored row for DELTA with an empty password comes first, and the typed password
        // "wrong" makes the connection fail.
        db().createCamera("IPCAM-D", "PPRT-000004-DELTA", "admin", "", "Garden", "", "");
        start(phone, WIFI_SETUP);
        phone.steps("tap:scanLayout", "scan:PPRT-000004-DELTA", "type:et_cameraPwd=wrong", "tap:btn_add2",
                "tap:btn_ok", "wait:3");
        assertEquals(phone.top().getResources().getStringArray(R.array.strDeviceState)[8], ShadowToast.getTextOfLatestToast());
        // After the failure with entry 8 of strDeviceState, no session is left open on the
        // simulated camera.
        assertNull(SimCamera.session("PPRT-000004-DELTA"));
    }

    @Test
    public void aSearchShownAgainAfterItsCountdownCountsDownAgain() throws Exception {
        start(phone, WIFI_SETUP);
        phone.steps("type:et_pwd=home1234", "tap:btn_next");
        // the countdown's last second (as 99 s after the search began)
        Field tickCount = CamearSearchPresenter.class.getDeclaredField("tickCount");
        tickCount.setAccessible(true);
        // A tickCount of 1 leaves one tick; the real-time sleep lets it pass, since the countdown
        // runs on wall-clock time.
        tickCount.setInt(((CameraSearchActivity) phone.top()).presenter, 1);
        Thread.sleep(1500);
        phone.step("wait:1");
        assertEquals("0 s", phone.text("tv_tickCount"));

        // Opening the add screen and coming back must start a fresh countdown, so the shown value
        // is above 90 again instead of staying at 0.
        phone.steps("tap:tv_addCamera", "back");
        Thread.sleep(1500);
        phone.step("wait:1");
        assertTrue(phone.top() instanceof CameraSearchActivity);
        assertTrue(phone.text("tv_tickCount"), Integer.parseInt(phone.text("tv_tickCount").replace(" s", "")) > 90);
    }
}
