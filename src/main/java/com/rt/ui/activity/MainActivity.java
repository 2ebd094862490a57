/*
 * onCreate starts the native callback layer and P2PService, then builds the presenter with this
 * screen as its MainView. Each onStart reads the phone's Wi-Fi again, clears preview flags, and
 * starts the presenter and a LAN search. The presenter reports back through the MainView methods
 * below, some of them off the UI thread. Row and menu clicks open other screens, most of them for
 * a result, so the list is read again on return. Cameras found on the LAN are queued and offered
 * one dialog at a time.
 */
package com.rt.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rt.P2PApp;
import com.rt.P2PService;
import com.rt.model.RTNativeCallBack;
import com.rt.model.RTNativeCaller;
import com.rt.other.adapter.MainAdapter;
import com.rt.other.bean.CameraBean;
import com.rt.presenter.MainPresenter;
import com.rt.presenter.view.MainView;
import com.rtp2p.R;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The camera list, where the app starts: each stored camera with its state, the screens of a row's
 * buttons, the add menu, and the cameras that a LAN search finds.
 */
public class MainActivity extends BaseActivity implements MainView, MainAdapter.OnItemClickListener {

    /**
     * The phone's Wi-Fi (read again on each start), which MainPresenter, CameraAddByHandActivity and
     * SearchCameraAdapter check for a camera's own access point.
     */
    public static WifiInfo wifiInfos;
    public static double latitude;
    public static double longitude;

    @Bind(R.id.recycleView)
    RecyclerView recycleView;
    @Bind(R.id.layout_noCamera)
    RelativeLayout layoutNoCamera;
    @Bind(R.id.layout_addMenu)
    LinearLayout layoutAddMenu;

    MainPresenter presenter;
    MainAdapter adapter;
    ArrayList<CameraBean> beans;
    /**
     * Cameras found on the LAN that were already offered, so each is asked about once.
     */
    HashSet<String> offeredDids = new HashSet<>();
    /**
     * Found cameras waiting for a dialog, oldest first; offerNext takes them from index 0.
     */
    ArrayList<CameraBean> offers = new ArrayList<>();
    /**
     * The dialog on screen, or the last one shown; offerNext checks it so only one is open at a
     * time.
     */
    AlertDialog offerDialog;
    /**
     * Runs the waitForStates polls on the UI thread; onDestroy empties its queue so no poll
     * reaches a destroyed screen.
     */
    Handler handler = new Handler();
    /**
     * Every screen opened for a result uses this code; onActivityResult does not check it.
     */
    static final int REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Passes the application context, which lives as long as the process, not this activity.
        RTNativeCallBack.getInstance(getApplicationContext());
        startService(new Intent(this, P2PService.class));
        // The presenter holds this screen as its MainView; its results land in the callbacks
        // below.
        presenter = new MainPresenter(this);
        adapter = new MainAdapter(this);
        adapter.setOnItemClickListener(this);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Read on each start, since the phone may have changed networks while another screen was
        // open.
        wifiInfos = ((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
        // beans stays null until the first getDataListCallBack. On return from live view no row
        // should still show a preview, so every flag is cleared.
        if (beans != null) {
            for (CameraBean bean : beans) {
                bean.setPreViewing(false);
            }
            adapter.notifyDataSetChanged();
        }
        presenter.onStart();
        // Each camera the search finds arrives in searchCameraCallBack.
        presenter.startSearch();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    protected void onDestroy() {
        // The presenter is destroyed only when the screen is really closing, not on a
        // configuration change; dettach runs in both cases.
        if (isFinishing()) {
            presenter.onDestroy();
        }
        presenter.dettach();
        // Drops any pending waitForStates poll.
        handler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    /**
     * Whatever a screen of the list returns, the list is read again: not every path that writes a
     * camera sets a result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.frushCameraState();
    }

    /**
     * The camera goes under "CameraBean" only when given. forResult picks startActivityForResult,
     * so onActivityResult reads the list again when that screen returns.
     */
    private void open(Class<?> screen, CameraBean camera, boolean forResult) {
        Intent intent = new Intent(this, screen);
        if (camera != null) {
            intent.putExtra("CameraBean", camera);
        }
        if (forResult) {
            startActivityForResult(intent, REQUEST_CODE);
        } else {
            startActivity(intent);
        }
    }

    @OnClick({R.id.btn_addCamera, R.id.btn_noCameraAdd, R.id.btn_localFile, R.id.btn_refresh,
            R.id.btn_addByWifi, R.id.btn_addBySearch, R.id.btn_addByHand})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_addCamera:
            case R.id.btn_noCameraAdd:
                // Both add buttons toggle the add menu open or closed.
                layoutAddMenu.setVisibility(layoutAddMenu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.btn_addByWifi:
                // Each add entry closes the menu before its screen opens.
                layoutAddMenu.setVisibility(View.GONE);
                open(CameraNetWorkConfigActivity.class, null, true);
                break;
            case R.id.btn_addBySearch:
                layoutAddMenu.setVisibility(View.GONE);
                open(CameraAddSearchNetWorkActivity.class, null, true);
                break;
            case R.id.btn_addByHand:
                layoutAddMenu.setVisibility(View.GONE);
                open(CameraAddByHandActivity.class, null, true);
                break;
            case R.id.btn_localFile:
                // Opened without a result, so coming back does not read the list again.
                open(LocalFileActivity.class, null, false);
                break;
            case R.id.btn_refresh:
                // The dialog and the polling start only when frushCameraState returns true;
                // otherwise the click shows nothing.
                if (presenter.frushCameraState()) {
                    showLoadDialog("");
                    // 20 tries at 500 ms keep the dialog up for at most 10 seconds.
                    waitForStates(20);
                }
                break;
        }
    }

    /**
     * Keeps the loading dialog up until no camera is still connecting, at most tries half-seconds.
     */
    private void waitForStates(final int tries) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // tries counts down by one per poll, and at 1 the dialog closes whatever the
                // states are. E.g. waitForStates(20) checks at 0.5 s, 1.0 s and so on, and closes
                // by the 20th check at 10 s.
                if (presenter.getStatesIsEnd() || tries <= 1) {
                    cloaseLoadDialog();
                } else {
                    waitForStates(tries - 1);
                }
            }
        }, 500);
    }

    @Override
    public void onItemClick(View view, CameraBean camera) {
        switch (view.getId()) {
            case R.id.surface_container:
            case R.id.btn_cameraPreview:
                // Live view opens only at state 10, which this screen treats as online. The whole
                // list goes along as "CameraBeans".
                if (camera.getOnLineState() == 10) {
                    Intent intent = new Intent(this, CameraPlayActivity.class);
                    intent.putExtra("CameraBean", camera);
                    intent.putParcelableArrayListExtra("CameraBeans", beans);
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    Toast.makeText(this, R.string.camera_off_line, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_CameraSet:
                open(CameraSetMenuActivity.class, camera, true);
                break;
            case R.id.btn_message:
                open(CameraAlarmLogActivity.class, camera, true);
                break;
            case R.id.btn_videoInfo:
                open(TFCardVideoSearchActivity.class, camera, true);
                break;
            case R.id.btn_share:
                open(CameraQrCodecShareActivity.class, camera, false);
                break;
            case R.id.tv_connectAgain:
                open(CameraPwdSetActivity.class, camera, true);
                break;
            // Both refresh icons ask again for this one camera's state.
            case R.id.image_single_refresh:
            case R.id.iv_weather_refresh:
                presenter.getSingleRefreshCameraState(camera);
                break;
        }
    }

    @Override
    public void getDataListCallBack(ArrayList<CameraBean> beans) {
        // Kept so onStart and live view use the same list; P2PApp gets it too.
        this.beans = beans;
        adapter.setCameras(beans);
        adapter.notifyDataSetChanged();
        P2PApp.getP2PApp().setList(beans);
        // The empty view shows only while no camera is stored.
        layoutNoCamera.setVisibility(beans.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getCameraStateCallBack(final String did, final int state) {
        // The state may arrive off the UI thread, so the adapter is updated through runOnUiThread;
        // the request below runs on the caller's thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.updataCameraState(did, state);
            }
        });
        // At state 10 the camera's abilities are requested.
        if (state == 10) {
            RTNativeCaller.RTGetP2PApability(did);
        }
    }

    @Override
    public void loadVideoEnd(String did, boolean isEnd) {
        // isEnd is not read: the row's preview is hidden either way.
        adapter.setHideCameraPreview(did);
    }

    @Override
    public void alarmLogCallBack(String did, int notReadCount) {
        adapter.updataCameraAlarmCount(did, notReadCount);
    }

    @Override
    public void getApalityCallBack(CameraBean bean) {
        // Redraws every row rather than only this camera's.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void searchCameraCallBack(CameraBean bean) {
        // HashSet.add returns false for a device ID already seen, so later results for it are
        // dropped. The set is never cleared while this screen lives, so a declined camera is not
        // offered again.
        if (offeredDids.add(bean.getStrDeviceID())) {
            offers.add(bean);
            offerNext();
        }
    }

    /**
     * Asks about the next camera found on the LAN, one dialog at a time.
     */
    private void offerNext() {
        // Returns while a dialog is open, since the dismiss listener calls back in for the next
        // one; no dialog is built on a finishing screen.
        if ((offerDialog != null && offerDialog.isShowing()) || offers.isEmpty() || isFinishing()) {
            return;
        }
        // Taken from the front of the queue, so cameras are offered in the order they were found.
        final CameraBean bean = offers.remove(0);
        Log.d("MainActivity", "openSearchCameraDialog " + bean.getStrDeviceID());
        offerDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.camera_add)
                .setMessage(getString(R.string.main_found_camera, bean.getStrDeviceID()))
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The list is read again only if the camera was actually added.
                        if (presenter.addCameraToDB(bean)) {
                            presenter.frushCameraState();
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Both buttons and a cancel dismiss the dialog, so the next queued camera
                        // is always offered.
                        offerNext();
                    }
                })
                .show();
    }

    @Override
    public void addCameraIsFullCallBack(boolean isFull) {
        // isFull is not read; the toast names 8 as the limit.
        Toast.makeText(this, getString(R.string.camera_full, 8), Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context getMyContext() {
        return this;
    }

    @Override
    public void onTimeOut() {
        // A timeout only closes the loading dialog; the list stays as it was.
        cloaseLoadDialog();
    }
}
