/*
 * Security settings menu for one camera. onCreate reads the CameraBean extra, and each tapped row
 * forwards that same bean to either CameraMoveAlarmActivity or CameraIoAlarmActivity. The back
 * button just finishes. This screen does not start any activity for a result.
 */
package com.rt.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rt.other.bean.CameraBean;
import com.rtp2p.R;

public class CameraSecurityActivity extends BaseActivity {
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.titleLayout)
    RelativeLayout titleLayout;
    @Bind(R.id.tv_vmdState)
    TextView tvVmdState;
    @Bind(R.id.layout_cameraVmdSet)
    RelativeLayout layoutCameraVmdSet;
    @Bind(R.id.layout_cameraIoAlarmSet)
    RelativeLayout layoutCameraIoAlarmSet;
    @Bind(R.id.activity_camera_security)
    RelativeLayout activityCameraSecurity;

    CameraBean bean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_security);
        ButterKnife.bind(this);
        // There is no null check here. If the extra is absent, bean stays null and the null is
        // forwarded under "CameraBean" to whichever alarm screen is opened.
        bean= getIntent().getParcelableExtra("CameraBean");
    }

    @OnClick({R.id.btn_back, R.id.layout_cameraVmdSet, R.id.layout_cameraIoAlarmSet})
    public void onClick(View view) {
        // Each case matches one id listed in @OnClick. Any other id falls through the switch and
        // nothing happens.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.layout_cameraVmdSet:
                Intent intent =  new Intent(this,CameraMoveAlarmActivity.class);
                intent.putExtra("CameraBean",bean);
                startActivity(intent);
                break;
            case R.id.layout_cameraIoAlarmSet:
                Intent ioAlarmIntent =  new Intent(this,CameraIoAlarmActivity.class);
                ioAlarmIntent.putExtra("CameraBean",bean);
                startActivity(ioAlarmIntent);
                break;
        }
    }
}
