/*
 * Checks that the camera's firmware version is shown on the configuration menu, reached from the
 * camera list, and on the firmware screen opened directly with the app's first camera in its
 * intent.
 */
package com.rt.ui.activity.config;

import android.content.Intent;
import android.widget.TextView;

import com.rt.AppRule;
import com.rt.P2PApp;
import com.rt.sim.Phone;
import com.rtp2p.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class CameraConfigMenuActivityTest {

    @Rule
    public Phone phone = new Phone();

    @Before
    public void open() {
        // Opens the app with the simulated camera ALPHA before each test.
        phone.openWithAlpha();
    }

    @Test
    public void theMenuShowsTheCamerasFirmwareVersion() {
        // The version is set on the camera before the menu opens, so the menu reads it from its
        // reply.
        phone.alpha().put("version", "V3.0.1");
        phone.steps("tap:btn_CameraSet", "tap:layout_cameraConfig");
        assertEquals("V3.0.1", phone.text("tv_version"));
    }

    @Test
    public void theFirmwareScreenShowsItToo() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FirmwareActivity.class);
        // The first camera in the app's list is passed in the intent, as the menu would pass it.
        intent.putExtra("CameraBean", P2PApp.getP2PApp().getList().get(0));
        ActivityController<FirmwareActivity> screen = Robolectric.buildActivity(FirmwareActivity.class, intent).setup();
        // Lets 500 ms pass so the camera's reply arrives and the wait dialog can close.
        AppRule.settle(500);
        // With no version put, the screen shows the simulated camera's own V2.1.3.
        assertEquals("V2.1.3", ((TextView) screen.get().findViewById(R.id.tv_version)).getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // This screen was built by hand rather than through the Phone, so the test ends its
        // lifecycle itself.
        screen.pause().stop().destroy();
    }
}
