/*
 * Checks that the row picked on ALPHA's power screen is sent as mode 1, and that it is the row
 * shown ticked when the screen opens again.
 */
package com.rt.ui.activity.config;

import android.view.View;

import com.rt.sim.Phone;
import com.rtp2p.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.rt.sim.Phone.string;
import static com.rt.sim.Phone.toast;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PowSetActivityTest {

    @Rule
    public Phone phone = new Phone();

    /**
     * Rows are found by their Integer tag, the position passed in, and a row counts as ticked when
     * its iv_select image is visible. If no view has that tag, item is null and the call throws a
     * NullPointerException.
     */
    boolean ticked(int row) {
        View item = phone.top().getWindow().getDecorView().findViewWithTag(row);
        return item.findViewById(R.id.iv_select).getVisibility() == View.VISIBLE;
    }

    @Test
    public void thePickedFrequencyIsSentAndKept() {
        phone.openWithAlpha("tap:btn_CameraSet", "tap:layout_cameraConfig", "tap:layout_cameraPowSet");
        assertEquals(true, ticked(0));
        phone.steps("tap:60 Hz", "tap:btn_ok");
        assertEquals(string(R.string.set_succ), toast());
        assertEquals(1, phone.alpha().getInt("mode", 0));
        phone.steps("tap:layout_cameraPowSet");
        assertEquals(false, ticked(0));
        assertEquals(true, ticked(1));
    }
}
