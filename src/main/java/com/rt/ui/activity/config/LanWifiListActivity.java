/*
 * Shows the Wi-Fi networks a camera reports and hands the one the user taps back to the screen
 * that started it. onCreate reads the CameraBean extra, gives it to the presenter, sets up the
 * list and asks for the scan while a loading dialog is up. The presenter calls back once per
 * network; each result closes the dialog and is appended to the list. A tap returns the chosen
 * WifiScanBean under the "WifiScanBean" key with RESULT_OK and finishes, and the presenter follows
 * the activity's start, stop and destroy.
 */
package com.rt.ui.activity.config;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rt.other.adapter.WifiListAdapter;
import com.rt.other.bean.CameraBean;
import com.rt.other.bean.WifiScanBean;
import com.rt.presenter.LanWifiListPresenter;
import com.rt.presenter.view.LanWifiListView;
import com.rt.ui.activity.BaseActivity;
import com.rtp2p.R;

public class LanWifiListActivity extends BaseActivity implements LanWifiListView {

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.titleLayout)
    RelativeLayout titleLayout;

    LanWifiListPresenter presenter;
    CameraBean bean;

    @Bind(R.id.recycleView)
    RecyclerView recycleView;
    WifiListAdapter adapter;



    public ProgressDialog dialog;//  等待框
    /**
     * The dialog is created once and reused, so the title from the first call sticks and later
     * titles are ignored.
     */
    public void showLoadDialog(String title) {
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            dialog.setMessage(getResources().getString(R.string.loading));
            dialog.setTitle(title);
        }
        dialog.show();
    }
    public void cloaseLoadDialog() {
        if (dialog != null) {
            dialog.dismiss();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lan_wifi_list);
        ButterKnife.bind(this);

        bean=getIntent().getParcelableExtra("CameraBean");
        presenter=new LanWifiListPresenter(this);
        presenter.setBean(bean);

        adapter=new WifiListAdapter(this);
        adapter.setOnItemClickListener(new WifiListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, WifiScanBean bean) {
                Intent intent=new Intent();
                intent.putExtra("WifiScanBean",bean);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        recycleView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        recycleView.setAdapter(adapter);


        showLoadDialog("");
        presenter.getWifiList();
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

    @Override
    public void getWifiListCallBack(WifiScanBean bean) {
        cloaseLoadDialog();
        adapter.addItem(bean);
        adapter.notifyDataSetChanged();

    }

    @Override
    public Context getMyContext() {
        return this;
    }

    @Override
    public void onTimeOut() {
        // A timeout only removes the dialog; no retry is made, and the list keeps whatever arrived
        // before it.
        cloaseLoadDialog();
    }




    @OnClick(R.id.btn_back)
    public void onClick(){
        finish();
    }
}
