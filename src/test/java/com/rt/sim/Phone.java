package com.rt.sim;

import android.content.Intent;
import android.widget.TextView;

import com.rt.AppRule;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The start's host (Start) as a test rule: each test gets the cameras as the data file has them
 * (AppRule.reset), opens the app at its launcher and takes Start's
 * steps (tap:ID, type:ID=TEXT, back, wait:S, ...), following the screens the app opens and closes;
 * the screens and services close after the test.
 */
public class Phone extends Start implements TestRule {

    @Override
    public Statement apply(final Statement base, Description description) {
        return new Statement() {
            @Override
            public void evaluate() throws Throwable {
                // The cameras and static parts are reset before the test body runs. The screens
                // are closed in finally, even when the test fails.
                AppRule.reset();
                try {
                    base.evaluate();
                } finally {
                    close();
                }
            }
        };
    }

    public Phone open(String... steps) {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launch(launch);
        // The two seconds let the start's screens and the LAN search come up before the given
        // steps run.
        return steps("wait:2").steps(steps);
    }

    /** The list with the first camera the LAN search offers (ALPHA) and not the second, then these steps. */
    public Phone openWithAlpha(String... steps) {
        // The two taps answer the start's LAN-search offers in order: OK to ALPHA, Cancel to the
        // second camera.
        return open("tap:OK", "tap:Cancel", "wait:2").steps(steps);
    }

    public SimCamera.Device alpha() {
        return SimCamera.device("PPRT-000001-ALPHA");
    }

    public Phone steps(String... steps) {
        try {
            for (String step : steps) {
                step(step);
            }
        } catch (Exception e) {
            // Steps throw checked exceptions, which are wrapped here so callers can chain steps
            // without a throws clause.
            throw new IllegalStateException(e);
        }
        return this;
    }

    public String text(String id) {
        return ((TextView) find(id)).getText().toString();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
