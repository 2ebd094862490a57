/*
 * Lets the user pick a frequency for a camera from a list built from the strHz string array and
 * send it. onCreate sets up the vertical list, plus a presenter for the camera taken from the
 * intent. onStart shows a loading dialog and starts the presenter, and getCameraParamCallBack then
 * selects the camera's current mode. The field position holds the choice, set by that callback or
 * by tapping a row, and OK passes it to setPowHz before closing.
 */
package com.rt.ui.activity.config;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rt.other.adapter.PowAdapter;
import com.rt.other.bean.CameraBean;
import com.rt.other.bean.CameraParamsBean;
import com.rt.presenter.PowSetPresenter;
import com.rt.presenter.view.PowSetView;
import com.rt.ui.activity.BaseActivity;
import com.rtp2p.R;

public class PowSetActivity extends BaseActivity implements PowSetView {
    CameraBean bean;
    PowSetPresenter presenter;
    PowAdapter adapter;
    /**
     * Index into strHz that OK sends; it stays 0 if neither the camera's mode nor a tap has set
     * it.
     */
    int position=0;
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.titleLayout)
    RelativeLayout titleLayout;
    @Bind(R.id.recycleView)
    RecyclerView recycleView;
    @Bind(R.id.activity_pow_set)
    RelativeLayout activityPowSet;
    @Bind(R.id.btn_ok)
    ImageButton btnOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pow_set);
        ButterKnife.bind(this);
        bean= getIntent().getParcelableExtra("CameraBean");

        presenter = new PowSetPresenter(this);
        presenter.setBean(bean);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(linearLayoutManager);
        // Orientation is set after the manager is attached but before any layout pass, so the list
        // still lays out vertically; VERTICAL is also the manager's default.
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new PowAdapter(this);
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new PowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // A tap only records the index; nothing goes to the camera until OK.
                position=pos;
            }
        });
        // Row order follows the strHz array, so a row's index is the value later sent, and
        // reordering that array changes what each row sends.
        String[] hzNames = getResources().getStringArray(R.array.strHz);
        adapter.setList(hzNames);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The dialog is shown on every start, so coming back to this screen shows it again until a
        // callback or a timeout closes it.
        showLoadDialog("");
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
                // The toast and finish follow this call at once, without waiting for a reply from
                // the camera.
                presenter.setPowHz(position);
                Toast.makeText(this,R.string.set_succ,Toast.LENGTH_SHORT).show();
                finish();
                break;
        }
    }
    /**
     * Returns the offline state under "state" with RESULT_OK and finishes, the same way the
     * network screen does.
     */
    @Override
    public void cameraOffLineCallBack(int state) {
        Toast.makeText(this, R.string.camera_off_line, Toast.LENGTH_SHORT).show();
        cloaseLoadDialog();
        Intent intent=new Intent();
        intent.putExtra("state",state);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void getCameraParamCallBack(CameraParamsBean bean) {
        cloaseLoadDialog();
        Log.d("test", "mode=" + bean.getMode());
        // The camera's mode is taken as the row index: mode 2 sets position to 2 and makes row 2
        // the adapter's current index, so pressing OK without a tap sends 2 back.
        position=bean.getMode();
        adapter.setCurrentIndex(bean.getMode());
        adapter.notifyDataSetChanged();
    }

    @Override
    public Context getMyContext() {
        return this;
    }

    /**
     * A timeout only closes the dialog; position stays at 0 or at whichever row was tapped.
     */
    @Override
    public void onTimeOut() {
        cloaseLoadDialog();
    }
}
