package com.rt.sim;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.SeekBar;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.CaptureManager;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host here (stands in for a phone): runs the app under Robolectric, outside the test suite,
 * with the simulated cameras. It starts the launcher activity of the manifest, the activities and
 * services the app starts, and prints the screen after each step given as an argument:
 * tap:ID[#N] or tap:TEXT (in the dialog or popup on top, if one shows), hold:ID[#N] (or the row
 * around it), type:ID=TEXT (a date picker takes yyyy-MM-dd, a seek bar is dragged to the value),
 * scroll:ID (to the end of a list), back, wait:SECONDS; a finger on the screen: touch:ID (a tap), double:ID, swipe:ID=DX,DY (drawn from the
 * view's centre), press:ID and release:ID (put down and lifted); and what happens to the phone:
 * alarm:DID[:TYPE] (a simulated camera raises an alarm), allow (the user allows the permissions the app
 * asked for), notification (the user taps the newest notification), scan:TEXT (the QR scan screen on
 * top decodes TEXT), wifi:SSID (the phone is on that Wi-Fi). The screen turns when the app asks
 * for landscape or portrait.
 * Each screen is also saved as target/screens/NN.png.
 */
public class Start {

    public static void main(String[] args) {
        System.setProperty("start.steps", String.join("\n", args));
        Result result = new JUnitCore().run(Host.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Host {
        @Test
        public void run() throws Exception {
            new Start().run(System.getProperty("start.steps", "").split("\n"));
        }
    }

    /** The phone's microphone: silence (16-bit mono), read at the pace it is recorded. */
    public static final ShadowAudioRecord.AudioRecordSourceProvider MICROPHONE = record -> new ShadowAudioRecord.AudioRecordSource() {
        @Override
        public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
            try {
                // The microphone writes nothing into audioData. It only sleeps for the time those
                // bytes would take to record at two bytes per sample, then reports them all as
                // read. For example, 3200 bytes at 16000 Hz sleeps 100 ms and returns 3200. A real
                // AudioRecord fills the buffer with recorded samples.
                Thread.sleep(sizeInBytes * 1000L / 2 / record.getSampleRate());
            } catch (InterruptedException e) {
                return 0;
            }
            return sizeInBytes;
        }
    };

    final Application app = RuntimeEnvironment.getApplication();
    final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    final List<Service> services = new ArrayList<>();
    final Set<Notification> shownNotifications = new HashSet<>();
    Toast toast;
    int screens;
    View pressed;

    void run(String[] steps) throws Exception {
        phoneWifi(null);
        ShadowAudioRecord.setSourceProvider(MICROPHONE);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launch(launch);
        settle(2000);
        print("start");
        for (String step : steps) {
            if (step.isEmpty()) {
                continue;
            }
            step(step);
            print(step);
        }
    }

    public void step(String step) throws Exception {
        String cmd = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        switch (cmd) {
            case "tap":
                click(find(arg));
                break;
            case "hold": {
                View view = find(arg);
                while (!view.isLongClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                view.performLongClick();
                break;
            }
            case "touch":
                tap(find(arg), SystemClock.uptimeMillis());
                break;
            case "double": {
                View view = find(arg);
                tap(view, SystemClock.uptimeMillis());
                tap(view, SystemClock.uptimeMillis() + 150);
                break;
            }
            case "swipe": {
                View view = find(arg.substring(0, arg.indexOf('=')));
                String[] by = arg.substring(arg.indexOf('=') + 1).split(",");
                long down = SystemClock.uptimeMillis();
                touch(view, down, down, MotionEvent.ACTION_DOWN, 0, 0);
                for (int i = 1; i <= 5; i++) {
                    touch(view, down, down + 20 * i, i < 5 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP,
                            Float.parseFloat(by[0]) * i / 5, Float.parseFloat(by[1]) * i / 5);
                }
                break;
            }
            case "press":
                touch(pressed = find(arg), SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0);
                break;
            case "release":
                touch(pressed, SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0);
                break;
            case "allow": {
                ShadowActivity.PermissionsRequest asked = shadowOf(top()).getLastRequestedPermission();
                shadowOf(app).grantPermissions(asked.requestedPermissions);
                int[] granted = new int[asked.requestedPermissions.length];
                top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
                break;
            }
            case "type": {
                int eq = arg.indexOf('=');
                View field = find(arg.substring(0, eq));
                if (field instanceof DatePicker) {
                    String[] date = arg.substring(eq + 1).split("-");
                    ((DatePicker) field).updateDate(Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]));
                } else if (field instanceof SeekBar) {
                    drag((SeekBar) field, Integer.parseInt(arg.substring(eq + 1)));
                } else {
                    field.requestFocus();
                    ((TextView) field).setText(arg.substring(eq + 1));
                }
                break;
            }
            case "scroll":
                find(arg).scrollBy(0, 100000);
                break;
            case "back":
                Dialog dialog = dialog();
                if (dialog != null) {
                    dialog.cancel();
                } else {
                    top().onBackPressed();
                }
                break;
            case "alarm": {
                String[] parts = arg.split(":");
                SimCamera.alarm(parts[0], parts.length > 1 ? Integer.parseInt(parts[1]) : 1);
                settle(1000); // a banner it shows may stay only 2 s (Robolectric's clock also skips each animation)
                return;
            }
            case "notification": {
                Notification newest = null;
                for (Notification n : notifications()) {
                    if (newest == null || n.when >= newest.when) {
                        newest = n;
                    }
                }
                // Only contentIntent is sent, and the notification stays posted, even one marked
                // auto-cancel. On Android, tapping an auto-cancel notification also removes it
                // from the shade.
                newest.contentIntent.send();
                break;
            }
            case "scan":
                scanned(top(), arg);
                break;
            case "wifi":
                phoneWifi(arg);
                break;
            case "wait":
                settle((long) (Double.parseDouble(arg) * 1000));
                return;
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
        settle(1500);
    }

    /** The QR scan screen on top decodes text, as the phone's camera would show it: it returns the library's result. */
    public static void scanned(Activity scanner, String text) {
        if (!(scanner instanceof CaptureActivity)) {
            throw new IllegalStateException("no scan screen on top");
        }
        scanner.setResult(Activity.RESULT_OK, CaptureManager.resultIntent(
                new BarcodeResult(new com.google.zxing.Result(text, null, null, BarcodeFormat.QR_CODE), null), null));
        scanner.finish();
    }

    /** The phone is on the Wi-Fi network ssid (null: on none); it sees the networks around the cameras. */
    public static void phoneWifi(String ssid) {
        Context app = RuntimeEnvironment.getApplication();
        ShadowWifiManager wifi = shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE));
        List<ScanResult> seen = new ArrayList<>();
        for (SimWifi.Net n : SimWifi.networks().values()) {
            String caps = n.security == 2 ? "[WPA2-PSK-CCMP][ESS]" : n.security == 1 ? "[WEP][ESS]" : "[ESS]";
            seen.add(ShadowScanResult.newInstance(n.ssid, n.mac, caps, n.signal, 2437));
        }
        wifi.setScanResults(seen);
        if (ssid != null) {
            WifiInfo info = ShadowWifiInfo.newInstance();
            shadowOf(info).setSSID(ssid);
            wifi.setConnectionInfo(info);
        }
    }

    /** Runs the main looper on Robolectric's clock, giving the app's threads time to run. */
    public void settle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(3);
            transitions();
        }
    }

    /** Starts what the app started (activities, services) and closes what it finished. */
    void transitions() {
        Intent started = shadowOf(app).getNextStartedService();
        while (started != null) {
            startService(started);
            started = shadowOf(app).getNextStartedService();
        }
        Intent next = shadowOf(app).getNextStartedActivity();
        while (next != null) {
            launch(next);
            next = shadowOf(app).getNextStartedActivity();
        }
        rotate();
        for (int i = stack.size() - 1; i > 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            Activity finished = controller.get();
            if (!finished.isFinishing()) {
                continue;
            }
            boolean wasTop = i == stack.size() - 1;
            controller.pause().stop().destroy();
            stack.remove(i);
            ActivityController<? extends Activity> below = stack.get(i - 1);
            if (wasTop) {
                below.restart();
            }
            ShadowActivity shadow = shadowOf(finished);
            try {
                shadowOf(below.get()).receiveResult(finished.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
            } catch (NullPointerException e) {
                if (!String.valueOf(e.getMessage()).startsWith("No intent matches")) {
                    throw e;
                }
                // started with startActivity: no result to hand back
            }
            if (wasTop) {
                below.resume();
            }
            return; // as on a phone, what the resumed screen posted runs before the next one closes
        }
    }

    /** Turns the screen when the top activity asks for landscape or portrait. */
    void rotate() {
        int wanted = top().getRequestedOrientation();
        int now = top().getResources().getConfiguration().orientation;
        if (wanted == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && now != Configuration.ORIENTATION_LANDSCAPE
                || wanted == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && now != Configuration.ORIENTATION_PORTRAIT) {
            RuntimeEnvironment.setQualifiers(wanted == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? "+land" : "+port");
            stack.get(stack.size() - 1).configurationChange();
        }
    }

    /** A finger at the view's centre moved by dx, dy, sent through its window as the screen does. */
    void touch(View view, long down, long at, int action, float dx, float dy) {
        int[] xy = new int[2];
        view.getLocationInWindow(xy);
        MotionEvent event = MotionEvent.obtain(down, at, action, xy[0] + view.getWidth() / 2f + dx, xy[1] + view.getHeight() / 2f + dy, 0);
        view.getRootView().dispatchTouchEvent(event);
        event.recycle();
    }

    @SuppressWarnings("unchecked")
    public void launch(Intent intent) {
        if (intent.getComponent() == null) {
            // An intent with no component is only printed and never resolved. Android would
            // resolve an implicit intent against installed apps, including this app's own intent
            // filters.
            System.out.println("[intent for another app] " + intent.getAction());
            return;
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityInfo info = app.getPackageManager().getActivityInfo(intent.getComponent(), 0);
            // Only singleTask activities and intents with FLAG_ACTIVITY_CLEAR_TOP reuse an
            // instance already on the stack. An activity declared singleTop that is already on top
            // gets a second instance here, where Android would hand it the intent through
            // onNewIntent.
            for (int i = 0; i < stack.size(); i++) {
                if (stack.get(i).get().getClass() == cls && (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                        || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)) {
                    for (int j = stack.size() - 1; j > i; j--) {
                        stack.get(j).get().finish();
                    }
                    // The screens above are finished and the existing instance gets the intent
                    // through onNewIntent. Android does the same for singleTask. For a standard
                    // activity with CLEAR_TOP and without FLAG_ACTIVITY_SINGLE_TOP, Android
                    // instead finishes that activity and creates a new one.
                    stack.get(i).newIntent(intent);
                    return;
                }
            }
            if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).pause();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).stop();
            }
            stack.add(controller);
        } catch (Exception e) {
            throw new IllegalStateException("cannot start " + intent, e);
        }
    }

    /** Closes every screen and service (a test ends with it, so nothing stays on the event bus). */
    public void close() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (i == stack.size() - 1) {
                stack.get(i).pause().stop();
            }
            stack.get(i).destroy();
        }
        stack.clear();
        for (Service service : services) {
            service.onDestroy();
        }
        services.clear();
    }

    void startService(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            services.add(Robolectric.buildService(cls, intent).create().startCommand(0, services.size() + 1).get());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A finger put down on the bar where the value lies, and lifted. */
    void drag(SeekBar bar, int value) {
        float dx = bar.getPaddingLeft() - bar.getWidth() / 2f
                + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * (float) value / bar.getMax();
        long t = SystemClock.uptimeMillis();
        touch(bar, t, t, MotionEvent.ACTION_DOWN, dx, 0);
        touch(bar, t, t + 100, MotionEvent.ACTION_UP, dx, 0);
    }

    List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    public Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context owner = shown.get(i).getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (shown.get(i).isShowing() && owner == top()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The popup window the top activity shows, if any. */
    View popup() {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        return popup != null && popup.isShowing() && popup.getContentView().getContext() == top()
                ? popup.getContentView().getRootView() : null;
    }

    /** The view with this id name (the Nth with #N) or text, in the dialog or popup on top first. */
    public View find(String key) {
        int nth = 1;
        if (key.matches(".*#\\d+")) {
            nth = Integer.parseInt(key.substring(key.lastIndexOf('#') + 1));
            key = key.substring(0, key.lastIndexOf('#'));
        }
        List<View> found = new ArrayList<>();
        Dialog dialog = dialog();
        View popup = popup();
        collect(dialog != null ? dialog.getWindow().getDecorView() : popup != null ? popup : top().getWindow().getDecorView(), key, found);
        if (found.size() < nth) {
            throw new IllegalArgumentException("no view '" + key + "' #" + nth + " on the screen");
        }
        return found.get(nth - 1);
    }

    /** Clicks the view, or the nearest clickable view or list row around it. */
    void click(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) {
                v.performClick();
                return;
            }
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        tap(view, SystemClock.uptimeMillis()); // nothing clickable: a view that works by its touches
    }

    void tap(View view, long down) {
        touch(view, down, down, MotionEvent.ACTION_DOWN, 0, 0);
        touch(view, down, down + 50, MotionEvent.ACTION_UP, 0, 0);
    }

    void collect(View view, String key, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (key.equals(idName(view)) || (view instanceof TextView && key.equals(String.valueOf(((TextView) view).getText())))) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), key, found);
            }
        }
    }

    String idName(View view) {
        if (view.getId() == View.NO_ID || view.getId() < 0x01000000) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return null;
        }
    }

    void print(String step) throws Exception {
        StringBuilder out = new StringBuilder();
        Activity activity = top();
        out.append("\n==== after '").append(step).append("': ").append(activity.getClass().getSimpleName()).append(" ====\n");
        View decor = activity.getWindow().getDecorView();
        dump(decor, 0, out);
        Dialog dialog = dialog();
        if (dialog != null) {
            out.append("[dialog]\n");
            dump(dialog.getWindow().getDecorView(), 1, out);
        }
        if (popup() != null) {
            out.append("[popup]\n");
            dump(popup(), 1, out);
        }
        if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != toast) {
            toast = ShadowToast.getLatestToast();
            out.append("[toast] ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        for (Notification n : notifications()) {
            if (!shownNotifications.add(n)) {
                continue;
            }
            out.append("[notification]");
            dump(n.contentView.apply(app, null), 1, out.append('\n'));
        }
        System.out.print(out);
        File dir = new File("target/screens");
        dir.mkdirs();
        if (decor.getWidth() > 0 && decor.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream png = new FileOutputStream(new File(dir, String.format("%02d.png", screens++)))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
        }
    }

    void dump(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = idName(view);
        String text = view instanceof TextView ? String.valueOf(((TextView) view).getText()) : "";
        if (name != null || !text.isEmpty()) {
            for (int i = 0; i < depth; i++) {
                out.append("  ");
            }
            out.append(name == null ? "-" : name);
            if (view instanceof TextView) {
                out.append(" \"").append(text).append('"');
            }
            if (view instanceof CompoundButton) {
                out.append(((CompoundButton) view).isChecked() ? " [x]" : " [ ]");
            }
            if (view instanceof SeekBar) {
                out.append(" [").append(((SeekBar) view).getProgress()).append('/').append(((SeekBar) view).getMax()).append(']');
            }
            if (!view.isEnabled()) {
                out.append(" (disabled)");
            }
            out.append('\n');
            depth++;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), depth, out);
            }
        }
    }
}
