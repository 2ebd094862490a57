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

    public void showLoadDialog(String title) {
        if (isFinishing()) {
            return;
        }
        if (loadDialog == null) {
            loadDialog = new ProgressDialog(this);
            loadDialog.setMessage(getResources().getString(R.string.loading));
        }
        loadDialog.setTitle(title);
        loadDialog.show();
    }

    /**
     * Safe from any thread, with no dialog, and while the screen is finishing.
     */
    public void cloaseLoadDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadDialog != null && loadDialog.isShowing()) {
                    loadDialog.dismiss();
                }
            }
        });
    }

    public void hideSoftInput(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && v != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
        super.onDestroy();
    }
}
