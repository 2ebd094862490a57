/*
 * Shows a camera's settings menu and opens a sub-screen for time, power, FTP, mail or init
 * settings. onCreate reads the CameraBean from the intent, asks a FirmwarePresenter for firmware
 * parameters to fill the version text, and hides the rows the camera's capability data does not
 * support. Each sub-screen is started for a result, and any "state" it returns overwrites the
 * bean's online state. Presenter callbacks can also update that state, and clicks consult it
 * before opening a screen.
 */
package com.rt.ui.activity.config;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rt.other.bean.ApabilityBean;
import com.rt.other.bean.CameraBean;
import com.rt.other.bean.CameraStatusBean;
import com.rt.presenter.FirmwarePresenter;
import com.rt.presenter.view.FirmwareView;
import com.rt.ui.activity.BaseActivity;
import com.rtp2p.R;

public class CameraConfigMenuActivity extends BaseActivity implements FirmwareView {


    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.titleLayout)
    RelativeLayout titleLayout;
    @Bind(R.id.layout_cameraTimeSet)
    RelativeLayout layoutCameraTimeSet;
    @Bind(R.id.layout_cameraPowSet)
    RelativeLayout layoutCameraPowSet;
    @Bind(R.id.layout_cameraFtpSet)
    RelativeLayout layoutCameraFtpSet;
    @Bind(R.id.layout_cameraMailSet)
    RelativeLayout layoutCameraMailSet;
    @Bind(R.id.layout_cameraVersion)
    RelativeLayout layoutCameraVersion;
    @Bind(R.id.tv_version)
    TextView tvVersion;
    @Bind(R.id.layout_cameraInit)
    RelativeLayout layoutCameraInit;

    /**
     * Camera passed in as the "CameraBean" extra. It is forwarded to each sub-screen and carries
     * the online state checked before one opens.
     */
    CameraBean bean;

    FirmwarePresenter presenter;

    /**
     * Request code used for every sub-screen, matched again in onActivityResult.
     */
    int requestCode = 18;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_config);
        // Views must be bound before checkAbility runs, since it changes their visibility.
        ButterKnife.bind(this);
        bean = getIntent().getParcelableExtra("CameraBean");

        presenter = new FirmwarePresenter(this);
        presenter.setBean(bean);

        // The loading dialog is closed when getFirmwareParamsCallback delivers the version.
        showLoadDialog("");
        presenter.getFirmwareParams();

        checkAbility();
    }

    private void checkAbility() {

        // With no bean or no capability data, every row stays visible.
        if (bean != null) {
            ApabilityBean apabilityBean = bean.getApabilityBean();
            if (apabilityBean != null) {
                Log.d("test", apabilityBean.toString());
                // An isshowall of 1 shows every row. Otherwise each flag equal to 0 hides its row.
                if (apabilityBean.getIsshowall() != 1) {
                    if (apabilityBean.getFtpparam() == 0)
                        layoutCameraFtpSet.setVisibility(View.GONE);
                    if (apabilityBean.getEmailparam() == 0)
                        layoutCameraMailSet.setVisibility(View.GONE);
                    // The mail row is hidden when either emailparam or userparam is 0.
                    if (apabilityBean.getUserparam() == 0)
                        layoutCameraMailSet.setVisibility(View.GONE);
                    if (apabilityBean.getTimeparam() == 0)
                        layoutCameraTimeSet.setVisibility(View.GONE);
                    if (apabilityBean.getPowerattr() == 0) layoutCameraPowSet.setVisibility(View.GONE);
                    // The init row stays visible if either reboot or factory is non-zero. For
                    // example, reboot 1 and factory 0 keeps it shown.
                    if (apabilityBean.getReboot() == 0 && apabilityBean.getFactory() == 0) {
                        layoutCameraInit.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @OnClick({R.id.btn_back, R.id.layout_cameraFtpSet, R.id.layout_cameraMailSet, R.id.layout_cameraInit,
            R.id.layout_cameraTimeSet, R.id.layout_cameraPowSet})
    public void onClick(View view) {
        // The CameraBean extra is put on the intent before the target class is chosen, so every
        // sub-screen receives it.
        Intent intent = new Intent();
        intent.putExtra("CameraBean", bean);
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                // Back returns here, so it skips the online check and never starts an activity.
                return;
            case R.id.layout_cameraFtpSet:
                intent.setClass(this, FtpSetActivity.class);
                break;
            case R.id.layout_cameraMailSet:
                intent.setClass(this, MailSetActivity.class);
                break;
            case R.id.layout_cameraTimeSet:
                intent.setClass(this, TimeSetActivity.class);
                break;
            case R.id.layout_cameraPowSet:
                intent.setClass(this, PowSetActivity.class);
                break;
            case R.id.layout_cameraInit:
                intent.setClass(this, InitSetActivity.class);
                break;
        }
        // 10 is the online state
        if (bean.getOnLineState() != 10) {
            Toast.makeText(this, R.string.camera_off_line, Toast.LENGTH_SHORT).show();
        } else
            startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The sub-screens return RESULT_OK with a "state" extra, for example when the camera went
        // offline. A missing extra reads as -1 and leaves the online state unchanged.
        if (requestCode == this.requestCode && resultCode == RESULT_OK && bean != null) {
            int state = data.getIntExtra("state", -1);
            if (state != -1)
                bean.setOnLineState(state);
        }
    }

    @Override
    public Context getMyContext() {
        return this;
    }

    @Override
    public void getFirmwareParamsCallback(CameraStatusBean bean) {
        // The parameter shadows the bean field. The version shown comes from the status object,
        // not the CameraBean.
        cloaseLoadDialog();
        tvVersion.setText(bean.getSysver());
    }

    @Override
    public void getCameraStateCallBack(String did, int state) {
        // Only a state report for this camera's device ID updates the bean.
        if (bean != null && bean.getStrDeviceID().equals(did))
            bean.setOnLineState(state);
    }

    @Override
    public void onTimeOut() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached when the activity is destroyed.
        presenter.dettach();
    }
}
