package com.rt.ui.activity.config;

import android.content.Intent;

import com.rt.AppRule;
import com.rt.other.bean.CameraBean;
import com.rt.sim.SimCamera;
import com.rt.sim.Start;
import com.rtp2p.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.rt.ui.activity.CameraAddByHandActivityTest.db;
import static com.rt.ui.activity.CameraAddByHandActivityTest.start;
import static com.rt.ui.activity.CameraAddByHandActivityTest.string;
import static com.rt.ui.activity.CameraAddByHandActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The network config screens that nothing opens, started with a camera that is online. */
@RunWith(RobolectricTestRunner.class)
public class NetWork_LanSetActivityTest {

    @Rule
    public AppRule appRule = new AppRule();

    final Start phone = new Start();

    @Before
    public void open() throws Exception {
        db().createCamera("IPCAM-A", "PPRT-000001-ALPHA", "admin", "", "Hall", "", "");
        start(phone, "tap:Cancel", "wait:1");
    }

    @After
    public void close() {
        phone.close();
    }

    void open(Class<?> screen, String did) throws Exception {
        CameraBean camera = new CameraBean("", "", did, "");
        camera.setOnLineState(10);
        phone.launch(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("CameraBean", camera));
        phone.settle(1000);
    }

    @Test
    public void theAddressScreenShowsTheCamerasSettings() throws Exception {
        open(NetWork_WireLessSetActivity.class, "PPRT-000003-CHARL");
        phone.step("back");
        phone.step("back");
        phone.settle(12000);
        assertNotEquals(string(R.string.time_out), ShadowToast.getTextOfLatestToast());

        open(NetWork_WireLessSetActivity.class, "PPRT-000001-ALPHA");
        assertEquals("192.168.1.101", text(phone, "tv_ipAddress"));
        assertEquals("192.168.1.1", text(phone, "tv_ipGateWay"));
        assertEquals("0.0.0.0", text(phone, "tv_ipDnsSecond"));
        assertEquals("8080", text(phone, "tv_ipPort"));
    }

    @Test
    public void aNetworkPickedFromTheCamerasScanIsSent() throws Exception {
        open(NetWork_LanSetActivity.class, "PPRT-000001-ALPHA");
        assertEquals("HomeNet", text(phone, "tv_ssid"));
        phone.step("tap:layout_wifiName");
        assertTrue(phone.top() instanceof LanWifiListActivity);
        phone.step("tap:Office");
        assertEquals("Office", text(phone, "tv_ssid"));
        phone.step("type:et_pwd=office99");
        phone.step("tap:btn_ok");
        assertEquals(string(R.string.set_succ), ShadowToast.getTextOfLatestToast());
        phone.step("wait:3");
        assertEquals("Office", SimCamera.device("PPRT-000001-ALPHA").get("ssid"));
    }
}
