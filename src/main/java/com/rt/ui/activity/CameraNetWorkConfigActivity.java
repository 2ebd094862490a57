/*
 * Collects the Wi-Fi name and password a camera should join and passes them to a camera search
 * screen, or scans a QR code describing a camera and opens the add-camera screen. onStart prefills
 * the SSID from the phone's current connection and the password stored for that SSID, then starts
 * the presenter. onClick handles back, next and scan, and onActivityResult sorts the returning
 * results: scanner results go through IntentIntegrator, and results for RQ_CODE close this screen
 * when the child reports RESULT_OK. The presenter is created in onCreate, started and stopped with
 * the activity and detached in onDestroy.
 */
package com.rt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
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

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.rt.other.bean.CameraBean;
import com.rt.other.utils.SharedPreferencesUtils;
import com.rt.presenter.WireLessConfigPresenter;
import com.rt.presenter.view.WireLessConfigView;
import com.rtp2p.R;

import org.json.JSONException;
import org.json.JSONObject;

public class CameraNetWorkConfigActivity extends BaseActivity implements WireLessConfigView{
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.activity_wire_less_config)
    RelativeLayout activityWireLessConfig;
    @Bind(R.id.titleLayout)
    RelativeLayout titleLayout;
    @Bind(R.id.scanLayout)
    RelativeLayout scanLayout;
    @Bind(R.id.et_ssid)
    EditText etSsid;
    @Bind(R.id.tv_knowMore)
    TextView tvKnowMore;
    @Bind(R.id.et_pwd)
    EditText etPwd;
    @Bind(R.id.btn_next)
    Button btnNext;

    WifiManager wifiManager;
    /**
     * Used for both the search and add-camera screens, so either one returning RESULT_OK finishes
     * this screen. It must differ from the request code IntentIntegrator uses, or child results
     * would be read as scan results.
     */
    static final  int RQ_CODE =13;
    WireLessConfigPresenter presenter;
    /**
     * ssid is first set from the live connection in onStart and later overwritten with whatever
     * the user typed when next is pressed.
     */
    String ssid,pwd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_config);
        ButterKnife.bind(this);
        wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        // The presenter gets this activity as its view and calls back through getMyContext and
        // onTimeOut.
        presenter = new WireLessConfigPresenter(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // Android returns the SSID wrapped in double quotes when it is valid UTF-8, so
            // "\"Home\"" becomes Home. Any exception here, such as missing connection info, skips
            // the whole prefill but presenter.onStart below still runs.
            ssid = wifiManager.getConnectionInfo().getSSID().replace("\"", "");
            etSsid.setText(ssid);
            // The password is looked up under the unquoted SSID, the same key that onClick stores
            // it under.
            etPwd.setText(SharedPreferencesUtils.getWifiPwd(this,ssid));
        } catch (Exception e) {
            e.printStackTrace();
        }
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

    @OnClick({R.id.btn_back,R.id.btn_next,R.id.scanLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_next:
                Intent intent = new Intent(this,CameraSearchActivity.class);
                // The edited field values win over the prefilled ones, so a user can target a
                // network other than the one the phone is on.
                ssid = etSsid.getText().toString();
                pwd = etPwd.getText().toString();
                intent.putExtra("ssid",ssid);
                intent.putExtra("pwd",pwd);
                // The password is saved under the typed SSID before leaving, so the next onStart
                // on that network prefills it.
                SharedPreferencesUtils.setWifiPwd(this,ssid,pwd);
                if(getIntent()!=null){
                    // Forwards a CameraBean this screen was started with; when there was none,
                    // getParcelableExtra gives null and the extra is put as null.
                    intent.putExtra("CameraBean",(Parcelable) getIntent().getParcelableExtra("CameraBean"));
                }
                startActivityForResult(intent,RQ_CODE);
                break;
            case R.id.scanLayout:
                // The scanner runs in CameraQrCodecScanActivity in any orientation and accepts
                // every barcode type; its result comes back through onActivityResult under the
                // integrator's own request code.
                IntentIntegrator integrator = new IntentIntegrator(this);
                integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)
                        .setPrompt(getString(R.string.search_title2)).setOrientationLocked(false).setCaptureActivity(CameraQrCodecScanActivity.class)
                        .initiateScan(); // 初始化扫描
                break;
        }
    }

    @Override
    public Context getMyContext() {
        // Hands the presenter this activity as its Context.
        return this;
    }

    @Override
    public void onTimeOut() {
        // Only the loading dialog is closed on timeout; the screen stays open.
        cloaseLoadDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // parseActivityResult returns null for request codes that are not the scanner's, which
        // sends RQ_CODE results to the else-if branch.
        IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (intentResult != null) {
            String scanResult = intentResult.getContents();
            // the scanned content may carry camera credentials, so only its length is logged
            Log.d("test", "ScanResult length=" + (scanResult == null ? 0 : scanResult.length()));
            // A cancelled scan gives null contents, and that falls into the toast branch just like
            // empty contents.
            if(!TextUtils.isEmpty(scanResult)){
                CameraBean bean = new CameraBean();
                try {
                    // The code is expected to be a JSON object with all six string keys; getString
                    // throws if any key is missing, and because the setters run only after all six
                    // reads, the bean then has no fields filled from the JSON.
                    JSONObject jsonObject = new JSONObject(scanResult);
                    String strMac = jsonObject.getString("strMac");//MAC
                    String strName = jsonObject.getString("strName");//摄像机名称，如 Camera01
                    String strDeviceID = jsonObject.getString("strDeviceID");//设备ID
                    String user = jsonObject.getString("user");//用户名
                    String pwd = jsonObject.getString("pwd");//密码
                    String strWhere = jsonObject.getString("strWhere");
                    bean.setStrMac(strMac);
                    bean.setStrName(strName);
                    bean.setStrDeviceID(strDeviceID);
                    bean.setUser(user);
                    bean.setPwd(pwd);
                    bean.setStrWhere(strWhere);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Text that is not such a JSON object is used whole as the device ID, so plain
                    // text ABC123 gives a bean with only strDeviceID set to ABC123.
                    bean.setStrDeviceID(scanResult);
                }
                Intent intent = new Intent(this,CameraAddActivity.class);
                intent.putExtra("CameraBean", bean);
                // Launched with RQ_CODE, so a RESULT_OK from the add screen also finishes this
                // screen.
                startActivityForResult(intent,RQ_CODE);
            }else{
                Toast.makeText(this,getString(R.string.scan_faile),Toast.LENGTH_SHORT).show();
            }
        } else if(requestCode == RQ_CODE&&resultCode == RESULT_OK){
            finish();
        }
    }
}
