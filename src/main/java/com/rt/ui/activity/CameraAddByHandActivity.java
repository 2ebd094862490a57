/*
 * Lets the user add a camera by typing its ID and password or by filling them from a scanned code.
 * It then stores the camera through the presenter and, when the phone is on a camera's own Wi-Fi,
 * sends the phone's coordinates to that camera. onCreate starts location updates that keep
 * latitude and longitude current until onDestroy removes them, and the OK click reads those
 * fields. Scan results arrive in onActivityResult, which writes into the shared tempBean and the
 * two text fields, so a later OK click saves both typed and scanned values.
 */
package com.rt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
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
import com.rt.model.RTNativeCaller;
import com.rt.other.bean.CameraBean;
import com.rt.presenter.CamearSearchPresenter;
import com.rt.presenter.view.CamearSearchView;
import com.rtp2p.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Camera_Add_By_Hand  手动添加
 * 扫码
 *
 */
public class CameraAddByHandActivity extends BaseActivity implements CamearSearchView {
	
	@Bind(R.id.btn_back)
	ImageButton btnBack;

	@Bind(R.id.titleLayout)
	RelativeLayout titleLayout;

	@Bind(R.id.tv_cameraId)
	TextView tvCameraId;

	@Bind(R.id.et_did)
	EditText etDid;

	@Bind(R.id.et_pwd)
	EditText etPwd;

	@Bind(R.id.btn_ok)
	Button btnOk;

	@Bind(R.id.btn_qrCode)
	Button btnQrCode;

	private static final String TAG = MainActivity.class.getSimpleName();

	private static final int QR_WIDTH = 250, QR_HEIGHT = 250;

	private boolean isHaveAdd = false;
	private static final int RQ_CODE=13;
	/**
	 * Both stay 0.0 until a fix arrives, so an OK click before any fix sends the encoded form of
	 * 0.0, which is 180000000.
	 */
	private double latitude = 0.0; //纬度
	private double longitude = 0.0; //经度
	CamearSearchPresenter presenter;
	/**
	 * One bean is reused for the whole screen: a scan fills its MAC, name, user and location text,
	 * and the OK click then overwrites only the ID, password and name, so a scanned MAC and user
	 * reach the saved camera.
	 */
	CameraBean tempBean = new CameraBean();
	WifiManager wifiManager;
	String ssid;
	String pwd;

	private LocationManager locationManager;

	/**
	 * The same listener is registered for the GPS and network providers, so each fix from either
	 * overwrites the coordinates and the latest fix wins.
	 */
	LocationListener locationListener = new LocationListener() {
		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		@Override
		public void onProviderEnabled(String provider) {
			Log.e(TAG, provider);
		}

		@Override
		public void onProviderDisabled(String provider) {
			Log.e(TAG, provider);
		}

		@Override
		public void onLocationChanged(Location location) {

			if (location != null) {
				Log.d("Map", "Location changed : Lat: "
						+ location.getLatitude() + " Lng: "
						+ location.getLongitude());
				latitude = location.getLatitude();
				longitude = location.getLongitude();
			}
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_camera_add_by_hand);
		ButterKnife.bind(this);
		wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		presenter = new CamearSearchPresenter(this);

		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// With GPS on, GPS updates start at once and network updates are added 2000 ms later;
		// without GPS, only the network provider is used.
		if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
			//有GPS时先用GPS定位，2秒后再加上网络定位
			//gps获取定位
			startGpsLocation();
			Log.d("onClick","GPS定位");
			final Handler handler = new Handler() {};
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					// Registration is skipped once the activity is destroyed, because onDestroy
					// has already removed the listener and a late registration would never be
					// removed.
					if (isDestroyed()) {
						return;
					}
					startNetworkLocation();
					Log.d("onClick","GPS定位");
				}
			}, 2000 );
		} else {
			//网络定位
			startNetworkLocation();
			Log.d("onClick","网络定位");
		}

	}

	/**切换支持模式*/
	private void startNetworkLocation(){

		locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, locationListener);
		// Seeds the coordinates from the last cached network fix so that an early OK click need
		// not wait for the first update; a null cache leaves them unchanged.
		Location lastKnown = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		if (lastKnown != null) {
			latitude = lastKnown.getLatitude();
			longitude = lastKnown.getLongitude();
		}
	}
	/*gps获取定位*/
	private void startGpsLocation() {
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, locationListener);
	}

	@Override
	protected void onStart() {
		super.onStart();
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
		locationManager.removeUpdates(locationListener);

	}

	@OnClick({R.id.btn_back,R.id.btn_ok,R.id.btn_qrCode})
	public void onClick(View view) {
		switch (view.getId()){
			case R.id.btn_back:
				finish();
				break;
			case R.id.btn_ok:
				hideSoftInput(view);

				// An empty ID shows a toast and stops, but the password may be empty.
				String did = etDid.getText().toString();
				if(did.equals("")){
					Toast.makeText(this, R.string.input_empty_text, Toast.LENGTH_SHORT).show();
					return;
				}
				String pwd = etPwd.getText().toString();

				// The ID must begin with PPRT; an ID shorter than four characters is compared
				// whole and so is always rejected, e.g. PPR.
				String deviceID = did.length() >= 4 ? did.substring(0, 4) : did;
				Log.d("zsr","searchCallBack: deviceID = "+deviceID);

				if(!deviceID.equals("PPRT")) {
					Toast.makeText(this, R.string.invalid_id, Toast.LENGTH_SHORT).show();
					return;
				}

				tempBean.setStrDeviceID(did);
				tempBean.setPwd(pwd);
				tempBean.setStrName("WIFICAM");
				// A result of 1 closes the screen with RESULT_OK, 0 shows the already-added toast,
				// and any other value shows nothing; in every case the Wi-Fi checks below still
				// run.
				int addResult = presenter.addCameraToDB2(tempBean);
				if(addResult == 1){
					setResult(Activity.RESULT_OK);
					finish();
				}else if(addResult == 0){//摄像机已添加
					Toast.makeText(this, R.string.camera_already_add, Toast.LENGTH_SHORT).show();

				}

				//当连接的摄像头是HCAM的时候，发送经纬度给摄像头
				String ssidText = String.valueOf(MainActivity.wifiInfos.getSSID());
				String hcamPrefix = ssidText.length() >= 5 ? ssidText.substring(1,5) : ssidText;
				Log.d("wifiInfos", "str="+hcamPrefix);
				if(hcamPrefix.equals("HCAM")){

					//将用户获取的纬度传递给设备
					//向AP模式下发送数据
					int lat = (int) ((latitude+180)*1000000);
					int lon = (int) ((longitude+180)*1000000);
					RTNativeCaller.RTSetGEOG(tempBean.getStrDeviceID(), lon, lat,1);
					Log.d("onClick","在AP模式下发送GPS获取到的经纬度lat="+lat+"，lon："+lon+", id="+tempBean.getStrDeviceID());

				}
				// This is a separate check from the one above, so the coordinates are sent once
				// for an SSID whose text starts with HCAM and once for one starting with RT-. An
				// SSID text too short for either prefix is compared whole, and matches neither.
				String rtPrefix = ssidText.length() >= 4 ? ssidText.substring(1,4) : ssidText;
				Log.d("wifiInfos", "str2 = "+rtPrefix);
				if(rtPrefix.equals("RT-")){
					//将用户获取的纬度传递给设备
					//向AP模式下发送数据
					int lat = (int) ((latitude+180)*1000000);
					int lon = (int) ((longitude+180)*1000000);
					RTNativeCaller.RTSetGEOG(tempBean.getStrDeviceID(), lon, lat,1);
					Log.d("onClick","在AP模式下发送GPS获取到的经纬度lat="+lat+"，lon："+lon+", id="+tempBean.getStrDeviceID());

				}

				break;
			case R.id.btn_qrCode:

				// The scanner's result comes back through onActivityResult, where
				// parseActivityResult picks it out.
				IntentIntegrator integrator = new IntentIntegrator(this);
				// 设置要扫描的条码类型，ONE_D_CODE_TYPES：一维码，QR_CODE_TYPES-二维码
				integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
				integrator.setPrompt(""); //底部的提示文字，设为""可以置空
				integrator.setOrientationLocked(false); //扫描方向不固定
				integrator.setCaptureActivity(CameraQrCodecScanActivity.class); //设置自定义的扫描activity
				integrator.initiateScan(); //初始化扫描

				break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// This is parsed first so that the fallback path below can use it when the custom scan
		// extra is missing or empty.
		IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
		Log.d("onActivityResult","扫描结果: ");
		// A RESULT_OK reply that carries a non-empty qr_scan_result extra is handled here and
		// returns; otherwise control falls through to the standard scan result.
		if (resultCode == Activity.RESULT_OK) {
			Bundle bundle = data.getExtras();
			String scanResult = bundle.getString("qr_scan_result");
			Log.d("onActivityResult","scanResult: "+scanResult);
			if (!TextUtils.isEmpty(scanResult)) {

				// Only the first 20 characters (or the whole of a shorter result) are searched for
				// "strMac".
				String head = scanResult.substring(0, Math.min(20, scanResult.length()));
				Log.d("onActivityResult","str: "+head);
				// A result whose head lacks strMac is rejected with a toast and never parsed.
				if (head.indexOf("strMac") != -1) {
					try {
						// The bean is written only after every required key is read, so a missing
						// key or non-JSON text leaves it untouched except that the whole scan text
						// becomes the device ID, and the password field shows the bean's earlier
						// password.
						JSONObject jsonObject = new JSONObject(scanResult);
						String strMac = jsonObject.getString("strMac");
						String strName = jsonObject.getString("strName");
						String strDeviceID = jsonObject.getString("strDeviceID");
						String user = jsonObject.getString("user");
						String pwd = jsonObject.getString("pwd");
						String strWhere = "";
						if (jsonObject.has("strWhere")) {
							strWhere = jsonObject.getString("strWhere");
						}

						tempBean.setStrMac(strMac);
						tempBean.setStrName(strName);
						tempBean.setStrDeviceID(strDeviceID);
						tempBean.setUser(user);
						tempBean.setPwd(pwd);
						tempBean.setStrWhere(strWhere);
						Log.d("onActivityResult","strDeviceID: " + strDeviceID);

					} catch (JSONException e) {
						e.printStackTrace();
						tempBean.setStrDeviceID(scanResult);
					}

					etDid.setText(tempBean.getStrDeviceID());
					etPwd.setText(tempBean.getPwd());

				} else {
					Toast.makeText(this, getString(R.string.scan_faile2), Toast.LENGTH_SHORT).show();
				}
				return;
			}
		}
		if (intentResult != null) {
			String contents = intentResult.getContents();
			Log.d("onActivityResult","扫描二维码"+"ScanResult="+contents);
			if (!TextUtils.isEmpty(contents)) {
				byte[] bytes = contents.getBytes();
				int byteCount = bytes.length;
				Log.d("onActivityResult","str: "+byteCount);
				// Contents of eight bytes or fewer in the platform default charset are rejected;
				// longer contents get the same JSON-or-raw-ID handling as the custom path.
				if (byteCount > 8) {

					try {
						JSONObject jsonObject = new JSONObject(contents);
						String strMac = jsonObject.getString("strMac");
						String strName = jsonObject.getString("strName");
						String strDeviceID = jsonObject.getString("strDeviceID");
						String user = jsonObject.getString("user");
						String pwd = jsonObject.getString("pwd");
						String strWhere = "";
						if (jsonObject.has("strWhere")) {
							strWhere = jsonObject.getString("strWhere");
						}

						tempBean.setStrMac(strMac);
						tempBean.setStrName(strName);
						tempBean.setStrDeviceID(strDeviceID);
						tempBean.setUser(user);
						tempBean.setPwd(pwd);
						tempBean.setStrWhere(strWhere);
						Log.d("Result","strDeviceID: "+strDeviceID);

					} catch (JSONException e) {
						e.printStackTrace();
						tempBean.setStrDeviceID(contents);
					}

					etDid.setText(tempBean.getStrDeviceID());
					etPwd.setText(tempBean.getPwd());
				} else {
					Toast.makeText(this, getString(R.string.scan_faile3), Toast.LENGTH_SHORT).show();
				}
			}else{
				Log.d("onActivityResult","scanResult为空: ");
				Toast.makeText(this, getString(R.string.scan_faile), Toast.LENGTH_SHORT).show();
			}

		}else if(requestCode==RQ_CODE && resultCode==Activity.RESULT_OK){
			finish();
		}
	}
	
	@Override
	public void tickingCallBack(int tickCount) {

	}

	@Override
	public void searchCameraCallBack(int result, CameraBean bean) {
	}

	@Override
	public void addCameraIsFullCallBack(boolean isFull) {
		if(isFull){
			cloaseLoadDialog();
			// The limit shown to the user is fixed at 8 here, and the loading dialog is closed
			// before the toast.
			Toast.makeText(this, String.format(getString(R.string.camera_full), 8), Toast.LENGTH_SHORT).show();
		}

	}
	
	@Override
	public Context getMyContext() {
		
		return this;
	}
	
	@Override
	public void onTimeOut() {
		
	}
}
