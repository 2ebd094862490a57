package com.rt.ui.activity;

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
        assertEquals("192.168.1.101", text(phone, "tv_ipAddress"));
        assertEquals("255.255.255.0", text(phone, "tv_ipSubnetMask"));
        assertEquals("192.168.1.1", text(phone, "tv_ipGateWay"));
        assertEquals("192.168.1.1", text(phone, "tv_ipDnsFirst"));
        assertEquals("HomeNet", text(phone, "tv_ssid"));
        assertEquals(View.VISIBLE, phone.find("layout_pwd_input").getVisibility());
    }

    @Test
    public void thePickedWifiIsSentAndTheCameraMovesThere() throws Exception {
        steps(phone, "tap:layout_wifiName", "tap:Office", "type:et_pwd=office99", "tap:btn_ok");
        assertEquals(string(R.string.set_succ), ShadowToast.getTextOfLatestToast());
        assertTrue(phone.top() instanceof CameraSetMenuActivity);
        steps(phone, "wait:1");
        assertEquals(0, camera.getInt("online", 1));
        steps(phone, "wait:2", "back", "wait:1");
        assertEquals(phone.top().getResources().getStringArray(R.array.strDeviceState)[10], text(phone, "tv_cameraState"));
        steps(phone, "tap:btn_CameraSet", "tap:layout_cameraNetWorkSet");
        assertEquals("Office", text(phone, "tv_ssid"));
        assertEquals("10.0.0.101", text(phone, "tv_ipAddress"));
    }

    @Test
    public void aMissingKeyIsRefusedAndAWepKeyIsTaken() throws Exception {
        steps(phone, "tap:layout_wifiName", "tap:Office", "tap:btn_ok");
        assertEquals(string(R.string.config_faile), ShadowToast.getTextOfLatestToast());
        assertTrue(phone.top() instanceof NetWorkConfigActivity);

        steps(phone, "tap:layout_wifiName");
        assertEquals(4, ((ListView) phone.find("lv_dialogItems")).getCount());
        steps(phone, "tap:OldLab", "type:et_pwd=lab12", "tap:btn_ok", "wait:3");
        assertEquals(string(R.string.set_succ), ShadowToast.getTextOfLatestToast());
        assertEquals("OldLab", camera.get("ssid"));
        assertEquals(1, camera.getInt("online", 0));
    }

    @Test
    public void aTypedOpenWifiIsSentWithoutKey() throws Exception {
        steps(phone, "tap:layout_wifiName", "tap:btn_dialogEdit", "type:tv_autoText=Cafe", "tap:rb_none", "tap:确定");
        assertEquals("Cafe", text(phone, "tv_ssid"));
        steps(phone, "type:et_pwd=ignored", "tap:btn_ok", "wait:3");
        assertEquals("Cafe", camera.get("ssid"));
        assertEquals("172.16.0.101", camera.get("ip"));
    }
}
