/*
 * Sets the Wi-Fi network and password a camera should join over the local network. The SSID label
 * starts with the phone's current network and is replaced by the camera's own SSID when
 * getWifiParamsCallBack arrives. It can be replaced again by a network picked in
 * LanWifiListActivity. OK sends whatever SSID the label shows, plus the typed password, through
 * the presenter; success closes the screen and failure keeps it open.
 */
package com.rt.ui.activity.config;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rt.other.bean.CameraBean;
import com.rt.other.bean.WifiBean;
import com.rt.other.bean.WifiScanBean;
import com.rt.presenter.NetWorkLanSetPresneter;
import com.rt.presenter.view.NetWorkLanSetView;
import com.rt.ui.activity.BaseActivity;
import com.rtp2p.R;

/**
 * 局域网 wifi配置
 */
public class NetWork_LanSetActivity extends BaseActivity implements NetWorkLanSetView {

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.titleLayout)
    RelativeLayout titleLayout;
    @Bind(R.id.tv_ssid)
    TextView tvSsid;
    @Bind(R.id.layout_wifiName)
    RelativeLayout layoutWifiName;
    @Bind(R.id.et_pwd)
    EditText etPwd;
    @Bind(R.id.btn_ok)
    Button btnOk;

    CameraBean bean;
    NetWorkLanSetPresneter presneter;
    WifiManager wifiManager;
    /**
     * Request code for LanWifiListActivity; onActivityResult reads the picked network only for
     * this code together with RESULT_OK.
     */
    static final int requestCode_WifiList=13;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_net_work_lan_set);
        ButterKnife.bind(this);

        wifiManager=(WifiManager)getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The platform returns the SSID wrapped in double quotes when it is a UTF-8 name, so the
        // quotes are stripped before display.
        String ssid=wifiManager.getConnectionInfo().getSSID().replace("\"", "");
        tvSsid.setText(ssid);

        bean=getIntent().getParcelableExtra("CameraBean");
        presneter=new NetWorkLanSetPresneter(this);
        presneter.setBean(bean);
        // No loading dialog is shown for this request, unlike the save on OK.
        presneter.getWifiParams();

    }

    @Override
    protected void onStart() {
        super.onStart();
        presneter.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presneter.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presneter.dettach();
    }

    @Override
    public Context getMyContext() {
        return this;
    }

    @Override
    public void onTimeOut() {
        cloaseLoadDialog();
    }

    @Override
    public void getWifiParamsCallBack(WifiBean wifiBean) {
        // Overwrites whatever SSID is shown, including the phone's network set in onCreate.
        tvSsid.setText(wifiBean.getSsid());

    }

    @Override
    public void setWifiParamsCallBack(boolean status) {
        cloaseLoadDialog();
        if (!status) {
            Toast.makeText(this, R.string.config_faile, Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this,R.string.set_succ,Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void cameraOffLineCallBack(int state) {
        Toast.makeText(this,R.string.camera_off_line,Toast.LENGTH_SHORT).show();
        cloaseLoadDialog();
        Intent intent=new Intent();
        intent.putExtra("state",state);
        this.setResult(RESULT_OK,intent);
        finish();
    }


    @OnClick({R.id.btn_back,R.id.btn_ok,R.id.layout_wifiName})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_back:
                hideSoftInput(view);
                finish();
                break;
            case R.id.layout_wifiName:
                // The CameraBean is passed on so that the list screen's presenter queries the same
                // camera.
                Intent intent=new Intent(this,LanWifiListActivity.class);
                intent.putExtra("CameraBean",bean);
                this.startActivityForResult(intent,requestCode_WifiList);
                break;
            case R.id.btn_ok:
                // The SSID is read from the label, so it is whichever value was set last: the
                // phone's network, the camera's or the picked one.
                String ssid=tvSsid.getText().toString();
                String pwd=etPwd.getText().toString();
                // The dialog opened here is closed by setWifiParamsCallBack, onTimeOut or
                // cameraOffLineCallBack.
                showLoadDialog("");
                presneter.setWifiParams(ssid,pwd);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("test","requestCode="+requestCode+"  resultCode="+resultCode);
        // Any other request code, or this code without RESULT_OK (for example after leaving the
        // list with back), goes to the superclass and leaves the label unchanged.
        if(requestCode==requestCode_WifiList&&resultCode==RESULT_OK) {
            if (data != null) {
                try {
                    WifiScanBean bean = data.getParcelableExtra("WifiScanBean");
                    // A result without the extra gives a null bean; the exception from getSsid is
                    // caught and printed, and the label stays as it was.
                    tvSsid.setText(bean.getSsid());
                    etPwd.setFocusable(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }else{
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
