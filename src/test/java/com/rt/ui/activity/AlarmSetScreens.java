package com.rt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.rt.AppRule;
import com.rt.model.DataBaseHelper;
import com.rtp2p.R;

import org.junit.After;
import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.rt.AppRule.row;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the alarm and SD-card screen tests: opens the screens the way the app does (camera list,
 * row's settings button, menu rows), hands results back, and destroys every screen after a test.
 */
public abstract class AlarmSetScreens {

    @Rule
    public AppRule appRule = new AppRule();

    static final String ALPHA = "PPRT-000001-ALPHA";

    final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    /** The camera list with ALPHA online, and its settings menu opened from the row. */
    CameraSetMenuActivity settings() {
        // The camera is stored before the list opens, with an empty password, so the list shows it
        // as row 0.
        DataBaseHelper.getInstance(RuntimeEnvironment.getApplication()).createCamera("IPCAM-A", ALPHA, "admin", "", "Hall", "", "");
        MainActivity main = open(MainActivity.class, null);
        // Two seconds give the simulated camera time to come online before the settings button is
        // used.
        AppRule.settle(2000);
        row(main, 0).findViewById(R.id.btn_CameraSet).performClick();
        return next(main, CameraSetMenuActivity.class);
    }

    /** A screen that nothing opens, started with the online camera as the menu has it. */
    <T extends Activity> T withCamera(Class<T> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // The menu's extras are copied, so the screen gets the same CameraBean the menu received.
        intent.putExtras(settings().getIntent());
        return open(screen, intent);
    }

    /** Taps a menu row and returns the screen it opens. */
    <T extends Activity> T tap(Activity from, int row, Class<T> screen) {
        click(from, row);
        return next(from, screen);
    }

    <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity consumes the intent. If nothing was started it returns null and
        // this line throws.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup runs the screen to resumed. The controller is kept so close() can destroy it.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        // One second lets the screen's first request to the camera be answered.
        AppRule.settle(1000);
        return controller.get();
    }

    /** The finished screen's result goes to the one that started it. */
    static void back(Activity finished, Activity to) {
        // A result is handed back only from a screen that has finished.
        assertTrue(finished.isFinishing());
        // The finished screen's own intent stands in for the request that started it.
        shadowOf(to).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        AppRule.settle(100);
    }

    static void click(Activity on, int id) {
        on.findViewById(id).performClick();
        AppRule.settle(500);
    }


    /** Picks the row with this text in the MyDialog list on top. */
    static void pick(String value) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialogItems);
        for (int i = 0; i < list.getCount(); i++) {
            if (value.equals(list.getItemAtPosition(i))) {
                // No row view is passed. MyDialog's listener reads only the position and its text.
                list.performItemClick(null, i, i);
                AppRule.settle(500);
                return;
            }
        }
        // The test fails if the list lacks the value, instead of picking nothing silently.
        throw new AssertionError("no " + value + " to pick");
    }

    static String text(Activity on, int id) {
        return ((TextView) on.findViewById(id)).getText().toString();
    }

    static boolean checked(Activity on, int id) {
        return ((CompoundButton) on.findViewById(id)).isChecked();
    }

    static boolean shown(Activity on, int id) {
        return on.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Taps OK: the camera confirms, set_succ shows and the screen closes. */
    static void save(Activity on) {
        click(on, R.id.btn_ok);
        assertEquals(string(R.string.set_succ), toast());
        assertTrue(on.isFinishing());
    }

    @After
    public void close() {
        // Screens are closed newest first, the reverse of the order they were opened.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
    }
}
