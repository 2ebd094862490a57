package com.rt.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import com.rt.AppRule;
import com.rt.model.DataBaseHelper;
import com.rt.sim.Start;

import org.junit.After;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Base of the tests that run the app as a user does, from the camera list, through the start's
 * steps (Start stands for the phone), with the simulated cameras.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PhoneRun {

    @Rule
    public AppRule appRule = new AppRule();

    protected final Start phone = new Start();

    @After
    public void closePhone() {
        phone.close();
    }

    public static DataBaseHelper db() {
        return DataBaseHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    public static String string(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    /** The camera list on a phone at home, with the steps after it (the LAN offers come first). */
    public static void start(Start phone, String... steps) throws Exception {
        Start.phoneWifi("HomeNet");
        phone.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        phone.settle(2000);
        steps(phone, steps);
    }

    public static void steps(Start phone, String... steps) throws Exception {
        for (String step : steps) {
            phone.step(step);
        }
    }

    public static String text(Start phone, String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }
}
