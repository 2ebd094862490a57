package com.rt.ui.activity;

import com.rt.AppRule;
import com.rt.ui.activity.config.TFCardRecSetActivity;
import com.rtp2p.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.rt.ui.activity.AlarmSetScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TFCardRecSetActivityTest {

    @Rule
    public AppRule appRule = new AppRule();

    final AlarmSetScreens screens = new AlarmSetScreens();

    @After
    public void close() {
        screens.close();
    }

    @Test
    public void recordModeIsReadChangedAndKept() {
        TFCardRecSetActivity rec = screens.withCamera(TFCardRecSetActivity.class);
        assertTrue(checked(rec, R.id.btn_switch_ByHand));
        assertFalse(checked(rec, R.id.btn_switch_ByTime));
        click(rec, R.id.btn_switch_ByHand);
        click(rec, R.id.btn_switch_ByTime);
        click(rec, R.id.btn_ok);
        assertEquals(string(R.string.set_succ), toast());
        assertTrue(rec.isFinishing());

        TFCardRecSetActivity again = screens.open(TFCardRecSetActivity.class, rec.getIntent());
        assertFalse(checked(again, R.id.btn_switch_ByHand));
        assertTrue(checked(again, R.id.btn_switch_ByTime));
    }
}
