/*
 * Lists cameras found by a search run through CamearSearchPresenter and lets the user pick one to
 * add. onCreate reads ssid, pwd and a CameraBean from the intent, gives the presenter whichever
 * are non-null, and sets up a vertical RecyclerView backed by SearchCameraAdapter. The presenter
 * follows the activity's onStart and onStop and is detached in onDestroy. It reports back through
 * the CamearSearchView callbacks: countdown ticks, each found camera, timeout and full state. A
 * tapped camera opens CameraAddActivity for a result, and an OK result there closes this screen
 * with OK as well.
 */
package com.rt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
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

public class CameraSearchActivity extends BaseActivity implements CamearSearchView {
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.titleLayout)
    RelativeLayout titleLayout;
    @Bind(R.id.proLayout)
    RelativeLayout proLayout;
    @Bind(R.id.tv_searchResult)
    TextView tvSearchResult;
    @Bind(R.id.activity_search_camera)
    RelativeLayout activitySearchCamera;
    @Bind(R.id.recycleView)
    RecyclerView recycleView;
    @Bind(R.id.tv_searchHelp)
    TextView tvSearchHelp;
    @Bind(R.id.tv_tickCount)
    TextView tvTickCount;
    @Bind(R.id.btn_qrCode)
    ImageView btnQrCode;

    int itemCount = 0;

    CamearSearchPresenter presenter;

    SearchCameraAdapter adapter;
    int RQ_CODE = 12;
    CameraBean bean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_search);
        ButterKnife.bind(this);
        // The progress layout starts hidden. No code shown here makes it visible again.
        proLayout.setVisibility(View.GONE);
        Intent intent = getIntent();
        String ssid = intent.getStringExtra("ssid");
        String pwd = intent.getStringExtra("pwd");
        // A failure to read the parcelable is only printed, which leaves bean null so that no bean
        // is passed to the presenter.
        try {
            bean = intent.getParcelableExtra("CameraBean");
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The presenter must exist before the setters below. Each setter runs only when its extra
        // is present, and a missing extra leaves that setter uncalled.
        presenter = new CamearSearchPresenter(this);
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

        // The result line starts at zero and is rewritten with the new count by
        // searchCameraCallBack.
        tvSearchResult.setText(String.format(getString(R.string.search_result), 0));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setAdapter(adapter);
        recycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recycleView.setItemAnimator(new DefaultItemAnimator());
        // A tap on a listed camera hands its bean straight to startAddCameraActivity.
        adapter.setMyOnClickListener(new SearchCameraAdapter.MyOnClickListener() {
            @Override
            public void onClick(CameraBean c) {
                startAddCameraActivity(c);
            }
        });
    }

    public void startAddCameraActivity(CameraBean bean) {
        Intent intent = new Intent(this, CameraAddActivity.class);
        intent.putExtra("CameraBean", bean);
        // RQ_CODE lets onActivityResult pick out the add screen's reply from any other result.
        startActivityForResult(intent, RQ_CODE);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The presenter is started and stopped with the activity's visible lifetime, so no search
        // callbacks are driven while the screen is stopped.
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
        // Detaching releases the presenter's hold on this view once the activity is destroyed.
        presenter.dettach();
    }

    @OnClick({R.id.btn_back, R.id.btn_qrCode, R.id.tv_searchHelp})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Back always reports RESULT_OK to the caller, whether or not a camera was added.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.btn_qrCode:
                // The network name and password are read again from the starting intent, not taken
                // from the presenter. If either is missing, a toast is shown and the QR config
                // screen is not opened.
                Intent startIntent = getIntent();
                String ssid = startIntent.getStringExtra("ssid");
                String pwd = startIntent.getStringExtra("pwd");
                if (ssid == null || pwd == null) {
                    Toast.makeText(this, R.string.ssid_or_pwd_null, Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(this, CameraQrCodecConfig.class);
                intent.putExtra("ssid", ssid);
                intent.putExtra("pwd", pwd);
                startActivity(intent);

                break;
        }
    }

    @Override
    public Context getMyContext() {
        return this;
    }

    @Override
    public void onTimeOut() {
        // On timeout only the loading dialog is closed. The list and count are left as they are.
        cloaseLoadDialog();
    }

    @Override
    public void tickingCallBack(final int tickCount) {
        // The update is posted with runOnUiThread, so the TextView is only touched on the UI
        // thread whichever thread the presenter ticks from. A tick of 5 shows as "5 s".
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvTickCount.setText(tickCount + " s");
            }
        });
    }

    @Override
    public void searchCameraCallBack(int count, CameraBean bean) {
        // Unlike tickingCallBack, this touches views directly, so it must be called on the UI
        // thread. Each call appends one camera and redraws the whole list.
        tvSearchResult.setText(String.format(getString(R.string.search_result), count));
        adapter.addCamera(bean);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addCameraIsFullCallBack(boolean isFull) {
        // Only a true value has an effect: it closes the loading dialog and shows the camera_full
        // message. False does nothing.
        if (isFull) {
            cloaseLoadDialog();
            Toast.makeText(this, String.format(getString(R.string.camera_full), 8), Toast.LENGTH_SHORT)
                    .show();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("test", "requestCode = " + requestCode + "  resultCode=" + resultCode);
        // A successful add chains back: this screen also returns RESULT_OK and closes, so its
        // caller sees the success too.
        if (requestCode == RQ_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
