/*
 * Reads the camera from the intent extra "CameraBean", hands it to InitSetPresenter, and hides
 * rows according to the ability record. A tap on a row opens a confirmation dialog. Its OK button
 * calls the presenter's reset or reboot, shows a success toast and closes the screen at once,
 * without waiting for any callback. onDestroy detaches the presenter.
 */
package com.rt.ui.activity.config;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rt.other.bean.ApabilityBean;
import com.rt.other.bean.CameraBean;
import com.rt.presenter.InitSetPresenter;
import com.rt.presenter.view.InitSetView;
import com.rt.ui.activity.BaseActivity;
import com.rtp2p.R;

/**
 * Reboots the camera or restores its factory settings, each after a confirmation. The camera sends
 * no answer; it goes offline and comes back. Rows the camera's ability record excludes are hidden.
 */
public class InitSetActivity extends BaseActivity implements InitSetView {
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.titleLayout)
    RelativeLayout titleLayout;
    @Bind(R.id.layout_cameraReboot)
    RelativeLayout layoutCameraReboot;
    @Bind(R.id.layout_cameraReset)
    RelativeLayout layoutCameraReset;

    InitSetPresenter presenter;
    CameraBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_init_set);
        ButterKnife.bind(this);
        // The intent must carry "CameraBean", because the lines below call methods on it directly.
        bean = getIntent().getParcelableExtra("CameraBean");
        presenter = new InitSetPresenter(this);
        presenter.setBean(bean);
        ApabilityBean apabilityBean = bean.getApabilityBean();
        // With no ability record, or with isshowall equal to 1, both rows stay shown. Otherwise a
        // row is hidden only when its flag is exactly 0, and any other value keeps it. Example:
        // isshowall 0, reboot 1, factory 0 leaves only the reboot row.
        if (apabilityBean != null && apabilityBean.getIsshowall() != 1) {
            if (apabilityBean.getReboot() == 0)
                layoutCameraReboot.setVisibility(View.GONE);
            if (apabilityBean.getFactory() == 0)
                layoutCameraReset.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btn_back, R.id.layout_cameraReboot, R.id.layout_cameraReset})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.layout_cameraReboot:
                openOptionDialog(R.string.settings_reboot, R.string.settings_reboot_ask, false);
                break;
            case R.id.layout_cameraReset:
                openOptionDialog(R.string.settings_reset, R.string.settings_reset_ask, true);
                break;
        }
    }

    /**
     * isReset picks which presenter call the OK button makes. title and message are string
     * resource ids, and the message is resolved with getString.
     */
    private void openOptionDialog(int title, int message, final boolean isReset) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(getString(message))
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (isReset) {
                            presenter.cameraReset();
                        } else {
                            presenter.cameraReboot();
                        }
                        Toast.makeText(InitSetActivity.this, R.string.set_succ, Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }).setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        // Tapping outside does not dismiss the dialog, so it closes only through OK, cancel or the
        // back key. Cancel's listener adds nothing to the dialog's own dismissal.
        builder.show().setCanceledOnTouchOutside(false);
    }

    @Override
    public Context getMyContext() {
        return this;
    }

    @Override
    public void onTimeOut() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.dettach();
    }
}
