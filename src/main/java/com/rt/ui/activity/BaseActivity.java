package com.rt.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.rtp2p.R;

/**
 * Base of the app's screens: one loading dialog per screen and hiding the soft keyboard. Each
 * screen sets its own content view and binds it.
 */
public class BaseActivity extends AppCompatActivity {

    ProgressDialog loadDialog;

    /**
     * The dialog is built once and reused; only its title changes.
     */
    public void showLoadDialog(String title) {
        // The message is set only once, when the dialog is first built.
        if (loadDialog == null) {
            loadDialog = new ProgressDialog(this);
            loadDialog.setMessage(getResources().getString(R.string.loading));
        }
        loadDialog.setTitle(title);
        // Shows the dialog directly, so this must be called on the UI thread.
        loadDialog.show();
    }

    /**
     * Safe before any dialog exists, and from any thread (it is closed on the UI thread).
     */
    public void cloaseLoadDialog() {
        // Posted to the UI thread, or run at once when already on it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadDialog != null) {
                    loadDialog.dismiss();
                }
            }
        });
    }

    public void hideSoftInput(View v) {
        // Hides the keyboard of v's window, so v must still be attached.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
