/*
 * Checks that the recording-mode screen reads the camera's by-hand mode, switches to the by-time
 * mode, and shows that choice when opened again.
 */
package com.rt.ui.activity;

import com.rt.ui.activity.config.TFCardRecSetActivity;
import com.rtp2p.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TFCardRecSetActivityTest extends AlarmSetScreens {

    @Test
    public void recordModeIsReadChangedAndKept() {
        TFCardRecSetActivity rec = withCamera(TFCardRecSetActivity.class);
        assertTrue(checked(rec, R.id.btn_switch_ByHand));
        assertFalse(checked(rec, R.id.btn_switch_ByTime));
        click(rec, R.id.btn_switch_ByHand);
        click(rec, R.id.btn_switch_ByTime);
        save(rec);

        // A screen built from the first one's intent keeps none of its view state, so the flipped
        // boxes show that the saved choice was kept.
        TFCardRecSetActivity again = open(TFCardRecSetActivity.class, rec.getIntent());
        assertFalse(checked(again, R.id.btn_switch_ByHand));
        assertTrue(checked(again, R.id.btn_switch_ByTime));
    }
}
