package com.rt.ui.activity;

import android.content.Context;
import android.location.LocationManager;

import com.rt.model.DataBaseHelper;
import com.rt.sim.Phone;

import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that run the app as a user does, from the camera list, through the start's
 * steps (Start stands for the phone; the Phone rule resets the simulated cameras and closes the
 * screens after each test).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PhoneRun {

    /**
     * JUnit needs rule fields to be public; each test gets a new Phone, so no simulated camera or
     * open screen carries over into the next test.
     */
    @Rule
    public final Phone phone = new Phone();

    public static DataBaseHelper db() {
        // Every test shares this one helper from the running application, so rows written by one
        // call are visible to the screens the test opens next.
        return DataBaseHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    public static String string(int id, Object... args) {
        // Resolved against the application, so the text matches what the screens show in the
        // test's locale.
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    /** The camera list on a phone at home, with the steps after it (the LAN offers come first). */
    public static void start(Phone phone, String... steps) throws Exception {
        // The phone joins Wi-Fi before open runs the steps, so the list and every step see it
        // already on the home network.
        Phone.phoneWifi("HomeNet");
        phone.open(steps);
    }

    /** Whether no screen still asks the phone for its location, by GPS or by network. */
    public static boolean noLocationUpdates() {
        // A request left on either provider counts, so both GPS and network must be empty for this
        // to hold.
        ShadowLocationManager location = shadowOf((LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE));
        return location.getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty()
                && location.getLocationRequests(LocationManager.NETWORK_PROVIDER).isEmpty();
    }
}
