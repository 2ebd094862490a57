/*
 * Reads and writes a camera's card-recording switches. onCreate hands the camera from the intent
 * to a presenter and asks for the card state. getTFCardParamsCallBack warns when no card is
 * present and then asks for the record mode. getTFCardRecModeCallback stores the two flags, sets
 * the switches and unlocks OK. Switch changes set the flags to 1 or 0, and OK sends both through
 * setRecordState before closing.
 */
package com.rt.ui.activity.config;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rt.other.bean.CameraBean;
import com.rt.other.bean.SDRecordParamBean;
import com.rt.presenter.TFCardRecSetPresenter;
import com.rt.presenter.view.TFCardRecSetView;
import com.rt.ui.activity.BaseActivity;
import com.rtp2p.R;

/**
 * Screen for the card record mode: motion (btn_switch_ByHand) and timed recording switches, each
 * reported through onCheckedChanged and sent with btn_ok.
 */
public class TFCardRecSetActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, TFCardRecSetView {
    TFCardRecSetPresenter presenter;
    CameraBean bean;
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.tv_cameraPlace)
    TextView tvCameraPlace;
    @Bind(R.id.btn_ok)
    ImageButton btnOk;
    @Bind(R.id.titleLayout)
    RelativeLayout titleLayout;
    @Bind(R.id.btn_switch_ByHand)
    Switch btnSwitchByHand;
    @Bind(R.id.btn_switch_ByTime)
    Switch btnSwitchByTime;
    @Bind(R.id.btn_switch_ByScale)
    Switch btnSwitchByScale;
    /**
     * Stays false until the record mode arrives; btn_ok sends nothing before then.
     */
    boolean isLoadFinsh = false;
    /**
     * 1 when motion recording is on, 0 when off; it is set both from the camera's reply and from
     * the switch.
     */
    int motionRecEnable;
    /**
     * Same 1/0 rule for timed recording, driven by btn_switch_ByTime.
     */
    int timeRecEnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tfcard_rec_set);
        ButterKnife.bind(this);
        // A failure reading the extra is only logged and leaves bean null; the presenter then gets
        // null, and the mode callback drops every reply.
        try {
            bean = getIntent().getParcelableExtra("CameraBean");
        } catch (Exception e) {
            e.printStackTrace();
        }
        presenter = new TFCardRecSetPresenter(this);
        presenter.setBean(bean);
        // The switch listeners are attached just after this call; the mode callback writes both
        // flags itself, so their values do not depend on the listeners already being in place.
        presenter.getTFCardParams();
        btnSwitchByHand.setOnCheckedChangeListener(this);
        btnSwitchByTime.setOnCheckedChangeListener(this);
        btnSwitchByScale.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.dettach();
    }

    @OnClick({R.id.btn_back, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_ok:
                // Nothing is sent before the camera's record mode has arrived.
                if (isLoadFinsh) {
                    // Sends the flags as they stand: if the camera reported 1 and 0 and the user
                    // then turned timed recording on, this sends 1 and 1.
                    presenter.setRecordState(motionRecEnable, timeRecEnable);
                    Toast.makeText(this, R.string.set_succ, Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
        }
    }

    /**
     * btn_switch_ByHand is motion recording and btn_switch_ByTime timed recording; the record mode
     * has no time-lapse value, so btn_switch_ByScale stays hidden.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Any other id, including btn_switch_ByScale, leaves both flags unchanged.
        switch (buttonView.getId()) {
            case R.id.btn_switch_ByHand:
                motionRecEnable = isChecked ? 1 : 0;
                break;
            case R.id.btn_switch_ByTime:
                timeRecEnable = isChecked ? 1 : 0;
                break;
        }
    }

    @Override
    public Context getMyContext() {
        return this;
    }

    /**
     * A timeout closes the dialog but leaves isLoadFinsh false, so OK still does nothing.
     */
    @Override
    public void onTimeOut() {
        cloaseLoadDialog();
    }

    /**
     * The card state comes first; the record mode is asked for once it is here.
     */
    @Override
    public void getTFCardParamsCallBack(SDRecordParamBean sdRecordParamBean) {
        // A status of 0 only shows the no-card toast; the record mode is requested below either
        // way.
        if (sdRecordParamBean.getRecord_sd_status() == 0) {
            Toast.makeText(this, R.string.camera_no_tfcard, Toast.LENGTH_SHORT).show();
        }
        presenter.getTFRecCardParams();
    }

    @Override
    public void getTFCardRecModeCallback(String did, int motionRecEnable, int timeRecEnable) {
        // Replies for another device id are dropped, so a result for a different camera cannot
        // change these switches; with a null bean every reply is dropped and OK stays locked.
        if (bean == null || !bean.getStrDeviceID().equals(did)) return;
        this.motionRecEnable = motionRecEnable;
        this.timeRecEnable = timeRecEnable;
        isLoadFinsh = true;
        // setChecked fires onCheckedChanged when the state changes, and the listener writes the
        // same value back: motionRecEnable 1 checks the switch, and the listener sets the flag to
        // 1 again.
        btnSwitchByHand.setChecked(motionRecEnable == 1);
        btnSwitchByTime.setChecked(timeRecEnable == 1);
    }

}
