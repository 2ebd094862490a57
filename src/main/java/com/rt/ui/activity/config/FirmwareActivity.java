/*
 * Shows a camera's firmware version screen. onCreate reads the CameraBean extra and hands it to a
 * FirmwarePresenter. It then requests the firmware parameters and shows a loading dialog, which
 * getFirmwareParamsCallback closes when it writes the system version into tvVersion. A state
 * report for the same device ID updates the bean's online state, and the back button finishes the
 * screen.
 */
package com.rt.ui.activity.config;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rt.other.bean.CameraBean;
import com.rt.other.bean.CameraStatusBean;
import com.rt.presenter.FirmwarePresenter;
import com.rt.presenter.view.FirmwareView;
import com.rt.ui.activity.BaseActivity;
import com.rtp2p.R;

public class FirmwareActivity extends BaseActivity implements FirmwareView{

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.titleLayout)
    RelativeLayout titleLayout;
    @Bind(R.id.tv_version)
    TextView tvVersion;
    @Bind(R.id.layout_cameraWhereSet)
    RelativeLayout layoutCameraWhereSet;

    CameraBean bean;

    FirmwarePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firmware);
        ButterKnife.bind(this);
        bean = getIntent().getParcelableExtra("CameraBean");
        presenter = new FirmwarePresenter(this);
        presenter.setBean(bean);
        // The request is sent before the loading dialog is shown.
        presenter.getFirmwareParams();
        showLoadDialog("");

    }

    @OnClick(R.id.btn_back)
    public void onClick() {
        finish();
    }

    @Override
    public Context getMyContext() {
        return this;
    }


    @Override
    public void onTimeOut() {

    }

    /**
     * The parameter shadows the CameraBean field. The version text comes from the status object.
     */
    @Override
    public void getFirmwareParamsCallback(CameraStatusBean bean) {
        cloaseLoadDialog();
        tvVersion.setText(bean.getSysver());
    }

    @Override
    public void getCameraStateCallBack(String did, int state) {
        // Reports for other device IDs are ignored.
        if (bean != null && bean.getStrDeviceID().equals(did))
            bean.setOnLineState(state);
    }
}
