/*
 * Shows a camera's network settings. onCreate takes the camera from the launching intent, hands it
 * to a presenter, shows a loading dialog and asks for the parameters. The presenter answers
 * through the view callbacks: one fills the address fields, one closes the dialog on timeout, and
 * one finishes with a result when the camera is offline. Lifecycle calls are forwarded to the
 * presenter, and onDestroy detaches it.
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

import com.rt.other.bean.CameraBean;
import com.rt.other.bean.NetWorkBean;
import com.rt.presenter.NetWorkWireLessSetPresenter;
import com.rt.presenter.view.NetWorkWireLessSetView;
import com.rt.ui.activity.BaseActivity;
import com.rtp2p.R;

public class NetWork_WireLessSetActivity extends BaseActivity  implements NetWorkWireLessSetView {
    NetWorkWireLessSetPresenter presenter;
    CameraBean bean;
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.btn_ok)
    ImageButton btnOk;
    @Bind(R.id.titleLayout)
    RelativeLayout titleLayout;
    @Bind(R.id.tv_ipConfigType)
    TextView tvIpConfigType;
    @Bind(R.id.layout_ipConfigType)
    RelativeLayout layoutIpConfigType;
    @Bind(R.id.tv_ipAddress)
    TextView tvIpAddress;
    @Bind(R.id.tv_ipSubnetMask)
    TextView tvIpSubnetMask;
    @Bind(R.id.tv_ipGateWay)
    TextView tvIpGateWay;
    @Bind(R.id.tv_ipDnsType)
    TextView tvIpDnsType;
    @Bind(R.id.tv_ipDnsFirst)
    TextView tvIpDnsFirst;
    @Bind(R.id.tv_ipDnsSecond)
    TextView tvIpDnsSecond;
    @Bind(R.id.tv_ipPort)
    TextView tvIpPort;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_net_work_wire_less_set);
        ButterKnife.bind(this);

        // The camera arrives under the key "CameraBean"; if the extra is missing, bean is null and
        // is still passed to the presenter.
        bean=getIntent().getParcelableExtra("CameraBean");
        presenter=new NetWorkWireLessSetPresenter(this);
        presenter.setBean(bean);

        // The dialog opened here is closed by getNetWorkCallBack, cameraOffLineCallBack or
        // onTimeOut below.
        showLoadDialog("");
        presenter.getNetWorkParam();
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

    /**
     * One handler serves all three clickable views and tells them apart by id; back finishes
     * without setting a result.
     */
    @OnClick({R.id.btn_back, R.id.btn_ok,R.id.layout_ipConfigType})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_ok:
                break;
            case R.id.layout_ipConfigType:
                break;
        }
    }

    /**
     * Runs when the presenter delivers the parameters; it closes the dialog before writing each
     * value into its text field.
     */
    @Override
    public void getNetWorkCallBack(NetWorkBean bean) {
        Log.d("test",bean.toString());
        cloaseLoadDialog();
        tvIpAddress.setText(bean.getIpaddr());
        tvIpGateWay.setText(bean.getGateway());
        tvIpDnsFirst.setText(bean.getDns1());
        tvIpDnsSecond.setText(bean.getDns2());
        // The port is appended to an empty string so it goes to setText as text; an int passed
        // directly would be read as a resource id, while 8080 here shows as "8080".
        tvIpPort.setText(bean.getPort()+"");
        tvIpSubnetMask.setText(bean.getNetmask());
    }

    /**
     * Ends the screen when the presenter reports the camera offline, returning the state under
     * "state" with RESULT_OK so the caller can read it from its result.
     */
    @Override
    public void cameraOffLineCallBack(int state) {
        Toast.makeText(this,R.string.camera_off_line,Toast.LENGTH_SHORT).show();
        cloaseLoadDialog();
        Intent intent=new Intent();
        intent.putExtra("state",state);
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * The presenter gets its Context from here, and it is this activity.
     */
    @Override
    public Context getMyContext() {
        return this;
    }

    /**
     * A timeout only closes the dialog; the fields keep what they showed and the screen stays
     * open.
     */
    @Override
    public void onTimeOut() {
        cloaseLoadDialog();
    }
}
