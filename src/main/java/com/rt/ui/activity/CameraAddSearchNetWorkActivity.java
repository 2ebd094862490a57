/*
 * Searches for cameras on the current Wi‑Fi network, lists what is found, and adds the one the
 * user taps through the presenter. onCreate hands the ssid, password and camera from the intent to
 * CamearSearchPresenter, sets up the list, and starts location updates into the static latitude
 * and longitude. onStart begins the search only when Wi‑Fi is on. The presenter then reports back
 * through the CamearSearchView callbacks, which fill the adapter, update the countdown and close
 * the load dialog. onStop halts the search, and onDestroy detaches the presenter and removes the
 * location listener.
 */
package com.rt.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rt.other.adapter.SearchCameraAdapter;
import com.rt.other.bean.CameraBean;
import com.rt.presenter.CamearSearchPresenter;
import com.rt.presenter.view.CamearSearchView;
import com.rtp2p.R;

import java.util.ArrayList;

public class CameraAddSearchNetWorkActivity extends BaseActivity implements CamearSearchView {


    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.titleLayout)
    RelativeLayout titleLayout;
    @Bind(R.id.tv_tickCount)
    TextView tvTickCount;
    @Bind(R.id.proLayout)
    RelativeLayout proLayout;
    @Bind(R.id.tv_searchResult)
    TextView tvSearchResult;
    @Bind(R.id.recycleView)
    RecyclerView recycleView;
    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Optional camera from the intent's CameraBean extra; it stays null when the extra is absent
     * or reading it throws.
     */
    CameraBean bean = null;
    WifiManager wifiManager;
    CamearSearchPresenter presenter;
    SearchCameraAdapter adapter;
    private LocationManager locationManager;
    /**
     * Request code checked in onActivityResult; a RESULT_OK reply with this code closes this
     * screen with RESULT_OK as well.
     */
    static final int RQ_CODE = 12;
    /**
     * Static, so the last fix is shared by every instance and outlives this activity; it stays 0.0
     * until a provider reports or a last known network location exists.
     */
    public static double latitude = 0.0; // 纬度
    public static double longitude = 0.0; // 经度

    /**
     * Receives updates from the GPS and network providers alike; only onLocationChanged stores
     * data, and it ignores null fixes.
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
                // 不为空,显示地理位置经纬度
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
        setContentView(R.layout.activity_camera_add_search_net_work);
        ButterKnife.bind(this);
        wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);

        Intent intent = getIntent();
        String ssid = intent.getStringExtra("ssid");
        String pwd = intent.getStringExtra("pwd");
        proLayout.setVisibility(View.GONE);
        try {
            bean = intent.getParcelableExtra("CameraBean");
        } catch (Exception e) {
            e.printStackTrace();
        }

        presenter = new CamearSearchPresenter(this);

        // Each setter runs only for an extra that is present, so a missing value leaves the
        // presenter untouched for it.
        if (pwd != null) {
            presenter.setPwd(pwd);
        }
        if (ssid != null) {
            presenter.setSsid(ssid);
        }

        if (bean != null) {
            presenter.setBean(bean);
        }

        adapter = new SearchCameraAdapter(this);
        // Shows zero results before the search starts; searchCameraCallBack later replaces the
        // number with the presenter's count.
        tvSearchResult.setText(String.format(getString(R.string.search_result), 0));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(layoutManager);

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setAdapter(adapter);
        recycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recycleView.setItemAnimator(new DefaultItemAnimator());
        adapter.setMyOnClickListener(new SearchCameraAdapter.MyOnClickListener() {
            @Override
            public void onClick(final CameraBean bean) {
                // A result of 1 closes this screen with RESULT_OK, and 0 shows the already-added
                // toast; any other value does nothing.
                final int addResult = presenter.addCameraToDB2(bean);
                if (addResult == 1) {
                    setResult(RESULT_OK);
                    finish();
                } else if (addResult == 0) {
                    Toast.makeText(getMyContext(), R.string.camera_already_add, Toast.LENGTH_SHORT).show();
                }
            }
        });

        //获取定位
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        /* 检查GPS是否开启 */
        boolean gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        //开启定位
        if (gps_enabled){
            //开启GPS定位
            startGpsLocation();
            Log.d("onClick", "GPS定位");
            // The Handler is created on the main thread in onCreate, so the delayed task runs on
            // the UI thread. The task is never removed; once the activity is destroyed it does
            // nothing.
            Handler handler = new Handler(){
            };
            // Adds network updates 2000 ms after GPS, so both providers then feed locationListener
            // and whichever reports last sets the coordinates.
            handler.postDelayed(new Runnable() {

                public void run() {
                    if (isDestroyed()) {
                        return;
                    }
                    //开启网络定位
                    startNetworkLocation();
                    Log.d("onClick", "GPS定位");
                }
            }, 2000);
        }else{
            //开启网络定位
            startNetworkLocation();
            Log.d("onClick", "网络定位");
        }
    }

    /*** 使用network进行定位*/
    private void startNetworkLocation() {
        // Asks for updates at most every 1000 ms with no minimum distance, then seeds the
        // coordinates from the last known network fix so they need not wait for the first update.
        locationManager.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER, 1000, 0,
                locationListener);
        Location location = locationManager
                .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (location != null) {
            latitude = location.getLatitude(); // 纬度
            longitude = location.getLongitude(); // 经度

        }
    }

    /**
     * 获取地理位置（提供经纬度信息）
     */
    private void startGpsLocation() {
        // Uses the same 1000 ms and 0 m settings as the network request, but reads nothing at
        // once, so the coordinates wait for the first GPS fix.
        locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER, 1000, 0, locationListener);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Any exception from the Wi‑Fi check or from starting the presenter is printed and
        // swallowed, and the screen stays open.
        try {
            if (wifiManager.isWifiEnabled()) {
                showLoadDialog("");
                presenter.onStart();
                Log.d("showLoadDialog", "onStart: 666");
                onTimeOut();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this)
                        .setTitle(R.string.warn)
                        .setMessage(R.string.wifi_close_warn)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Opening Wi‑Fi settings stops this activity, so onStart runs
                                // again on return and repeats the Wi‑Fi check.
                                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                                startActivity(intent);
                            }
                        })
                        .setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
                // Touches outside the dialog do not dismiss it, so the user must pick a button or
                // press back.
                builder.show().setCanceledOnTouchOutside(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the presenter's search; clearing the list means the empty-search toast reflects
        // only results found after the next onStart.
        presenter.onStop();
        if (tempBeans != null) {
            tempBeans.clear();
        }
    }

    /**
     * Cameras found in the current search; tickingCallBack reads its size to decide whether to
     * report an empty search. It is set to null in onDestroy.
     */
    ArrayList<CameraBean> tempBeans = new ArrayList<CameraBean>(20);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.dettach();
        // Removes this listener from every provider it was registered with, both GPS and network.
        locationManager.removeUpdates(locationListener);
        tempBeans = null;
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
    public void tickingCallBack(final int tickCount) {
        // The tick may arrive off the UI thread, so the view update is posted to it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvTickCount.setText(tickCount + " s");
                Log.d("test", tickCount + " s");
                // At 0 the countdown is over: the dialog closes and, if no camera was collected, a
                // failure toast is shown.
                if (tickCount == 0) {
                    cloaseLoadDialog();
                    if (tempBeans.size() <= 0) {
                        Toast.makeText(getApplicationContext(), R.string.camera_search_faile_title, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @Override
    public void searchCameraCallBack(int count, CameraBean bean) {
        // The dialog closes on every callback, even with a null bean; the shown count is the
        // presenter's count argument, not the size of tempBeans.
        cloaseLoadDialog();
        if (bean != null) {
            tempBeans.add(bean);
            tvSearchResult.setText(String.format(getString(R.string.search_result), count));
            adapter.addCamera(bean);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("test", "requestCode = " + requestCode + "  resultCode=" + resultCode);
        if (requestCode == RQ_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            presenter.updateFrushCameraState();
            finish();
        }
    }

    @Override
    public void addCameraIsFullCallBack(boolean isFull) {
        if (isFull) {
            cloaseLoadDialog();
            // The camera_full message is formatted with the fixed value 8.
            Toast.makeText(this, String.format(getString(R.string.camera_full), 8), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.btn_back)
    public void onClick() {
        finish();
    }
}
