/*
 * Robolectric tests, through PhoneRun, of two network screens launched straight from an Intent
 * rather than by taps. The @Before stores ALPHA in the app's database and starts the app, and
 * open(screen, did) then launches one screen for one camera. The tests check the address fields
 * the wireless screen loads, and that a Wi-Fi network chosen on the LAN screen reaches the
 * simulated camera.
 */
package com.rt.ui.activity.config;

import android.content.Intent;

import com.rt.other.bean.CameraBean;
import com.rt.sim.SimCamera;
import com.rt.ui.activity.PhoneRun;
import com.rtp2p.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The network config screens that nothing opens, started with a camera that is online. */
public class NetWork_LanSetActivityTest extends PhoneRun {


    @Before
    public void open() throws Exception {
        db().createCamera("IPCAM-A", "PPRT-000001-ALPHA", "admin", "", "Hall", "", "");
        start(phone, "tap:Cancel", "wait:1");
    }

    void open(Class<?> screen, String did) throws Exception {
        // Only the DID is set, with online state 10, and settling for a second gives the screen's
        // loads time to be answered before any field is read.
        CameraBean camera = new CameraBean("", "", did, "");
        camera.setOnLineState(10);
        phone.launch(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("CameraBean", camera));
        phone.settle(1000);
    }

    @Test
    public void theAddressScreenShowsTheCamerasSettings() throws Exception {
        open(NetWork_WireLessSetActivity.class, "PPRT-000003-CHARL");
        // Leaving CHARL's screen right after opening it and then waiting 12 s checks that no
        // time_out toast appears once that screen is gone.
        phone.step("back");
        phone.step("back");
        phone.settle(12000);
        assertNotEquals(string(R.string.time_out), ShadowToast.getTextOfLatestToast());

        open(NetWork_WireLessSetActivity.class, "PPRT-000001-ALPHA");
        assertEquals("192.168.1.101", phone.text("tv_ipAddress"));
        assertEquals("192.168.1.1", phone.text("tv_ipGateWay"));
        assertEquals("0.0.0.0", phone.text("tv_ipDnsSecond"));
        assertEquals("8080", phone.text("tv_ipPort"));
    }

    @Test
    public void aNetworkPickedFromTheCamerasScanIsSent() throws Exception {
        open(NetWork_LanSetActivity.class, "PPRT-000001-ALPHA");
        assertEquals("HomeNet", phone.text("tv_ssid"));
        phone.step("tap:layout_wifiName");
        assertTrue(phone.top() instanceof LanWifiListActivity);
        phone.step("tap:Office");
        assertEquals("Office", phone.text("tv_ssid"));
        phone.step("type:et_pwd=office99");
        phone.step("tap:btn_ok");
        assertEquals(string(R.string.set_succ), ShadowToast.getTextOfLatestToast());
        phone.step("wait:3");
        assertEquals("Office", SimCamera.device("PPRT-000001-ALPHA").get("ssid"));
    }
}
