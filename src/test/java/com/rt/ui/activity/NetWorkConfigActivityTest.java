/*
 * Checks a camera's network screen, reached from the list through the settings menu, against a
 * simulated camera. It covers the address and Wi-Fi the camera reports, sending a picked or typed
 * network, and refusing a missing key. open runs before each test: it stores one camera, leaves
 * the phone on the network screen and keeps the simulated device so tests can read what it was
 * sent.
 */
package com.rt.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.rt.sim.SimCamera;
import com.rtp2p.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A camera's network screen, from the list's settings button: its address, and moving it to another Wi-Fi. */
public class NetWorkConfigActivityTest extends PhoneRun {

    SimCamera.Device camera;

    @Before
    public void open() throws Exception {
        db().createCamera("IPCAM-A", "PPRT-000001-ALPHA", "admin", "", "Hall", "", "");
        start(phone, "tap:Cancel", "wait:1", "tap:btn_CameraSet", "tap:layout_cameraNetWorkSet");
        camera = SimCamera.device("PPRT-000001-ALPHA");
    }

    @Test
    public void showsTheCamerasAddressAndWifi() {
        assertEquals("192.168.1.101", phone.text("tv_ipAddress"));
        assertEquals("255.255.255.0", phone.text("tv_ipSubnetMask"));
        assertEquals("192.168.1.1", phone.text("tv_ipGateWay"));
        assertEquals("192.168.1.1", phone.text("tv_ipDnsFirst"));
        assertEquals("HomeNet", phone.text("tv_ssid"));
        assertEquals(View.VISIBLE, phone.find("layout_pwd_input").getVisibility());
    }

    @Test
    public void thePickedWifiIsSentAndTheCameraMovesThere() throws Exception {
        // After success the screen returns to the menu, and a second later the camera reads as
        // offline. After two more seconds the list shows state entry 10, and the camera reports
        // the new network with address 10.0.0.101.
        phone.steps("tap:layout_wifiName", "tap:Office", "type:et_pwd=office99", "tap:btn_ok");
        assertEquals(string(R.string.set_succ), ShadowToast.getTextOfLatestToast());
        assertTrue(phone.top() instanceof CameraSetMenuActivity);
        phone.steps("wait:1");
        assertEquals(0, camera.getInt("online", 1));
        phone.steps("wait:2", "back", "wait:1");
        assertEquals(phone.top().getResources().getStringArray(R.array.strDeviceState)[10], phone.text("tv_cameraState"));
        phone.steps("tap:btn_CameraSet", "tap:layout_cameraNetWorkSet");
        assertEquals("Office", phone.text("tv_ssid"));
        assertEquals("10.0.0.101", phone.text("tv_ipAddress"));
    }

    @Test
    public void aMissingKeyIsRefusedAndAWepKeyIsTaken() throws Exception {
        // Office with no key is refused and the screen stays open. The list then offers four
        // networks, and OldLab takes the five-character key.
        phone.steps("tap:layout_wifiName", "tap:Office", "tap:btn_ok");
        assertEquals(string(R.string.config_faile), ShadowToast.getTextOfLatestToast());
        assertTrue(phone.top() instanceof NetWorkConfigActivity);

        phone.steps("tap:layout_wifiName");
        assertEquals(4, ((ListView) phone.find("lv_dialogItems")).getCount());
        phone.steps("tap:OldLab", "type:et_pwd=lab12", "tap:btn_ok", "wait:3");
        assertEquals(string(R.string.set_succ), ShadowToast.getTextOfLatestToast());
        assertEquals("OldLab", camera.get("ssid"));
        assertEquals(1, camera.getInt("online", 0));
    }

    @Test
    public void aTypedOpenWifiIsSentWithoutKey() throws Exception {
        // With rb_none chosen, the typed network is sent without the key typed afterwards, and the
        // camera's next address is 172.16.0.101.
        phone.steps("tap:layout_wifiName", "tap:btn_dialogEdit", "type:tv_autoText=Cafe", "tap:rb_none", "tap:确定");
        assertEquals("Cafe", phone.text("tv_ssid"));
        phone.steps("type:et_pwd=ignored", "tap:btn_ok", "wait:3");
        assertEquals("Cafe", camera.get("ssid"));
        assertEquals("172.16.0.101", camera.get("ip"));
    }

    /** The user leaves the app with the network list open (another screen covers it) and comes back. */
    @Test
    public void theListStillPicksAfterTheUserCameBack() throws Exception {
        phone.steps("tap:layout_wifiName");
        // Another screen covers the network list and back returns to it; tapping Office must still
        // set the SSID.
        phone.launch(new Intent(phone.top(), LocalFileActivity.class));
        phone.steps("back", "tap:Office");
        assertEquals("Office", phone.text("tv_ssid"));
    }
}
