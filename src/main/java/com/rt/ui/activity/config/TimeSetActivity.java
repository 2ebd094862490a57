/*
 * Builds the zone list from R.array.strTimeZone and the summer-time label from the saved index,
 * then shows a load dialog and asks the presenter for the camera's time settings. Every answer, to
 * the first request or to a set, arrives in getTimeParamsCallBack, which closes the dialog and
 * refreshes the labels and zone selection. A timeout only closes the dialog, and an offline report
 * hands the state back to the caller and finishes. The summer-time row opens a picker whose result
 * updates and saves summerIndex.
 */
package com.rt.ui.activity.config;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rt.other.adapter.TimeZoneAdapter;
import com.rt.other.bean.CameraBean;
import com.rt.other.bean.DateBean;
import com.rt.other.utils.SaveData;
import com.rt.presenter.TimeSetPresenter;
import com.rt.presenter.view.TimeSetView;
import com.rt.ui.activity.BaseActivity;
import com.rt.ui.activity.SummerTimeListActivity;
import com.rtp2p.R;

/**
 * The camera's date and time: shows its clock, zone, NTP state and summer time; OK sends the
 * picked zone and summer time (with NTP on), and the sync button sets the camera's clock and zone
 * to the phone's. The camera answers each set with its new time settings, which are shown.
 */
public class TimeSetActivity extends BaseActivity implements TimeSetView {
    /**
     * The dst_mode sent for each entry of R.array.strSummerTime, in the same order.
     */
    static final String[] DST_MODES = {"off", "on"};
    /**
     * onActivityResult acts only on a result that carries this code together with RESULT_OK.
     */
    static final int requestCode_Summer = 0x13;

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.titleLayout)
    RelativeLayout titleLayout;
    @Bind(R.id.btn_ok)
    ImageButton btnOk;
    @Bind(R.id.tv_deviceTime)
    TextView tvDeviceTime;
    @Bind(R.id.tv_timeZone)
    TextView tvTimeZone;
    @Bind(R.id.tv_ntp)
    TextView tvNtp;
    @Bind(R.id.layout_summerTime)
    RelativeLayout layoutSummerTime;
    @Bind(R.id.tv_summerTime)
    TextView tvSummerTime;
    @Bind(R.id.btn_syncPhoneTime)
    Button btnSyncPhoneTime;
    @Bind(R.id.recycleView)
    RecyclerView recycleView;

    TimeSetPresenter presenter;
    CameraBean bean;
    TimeZoneAdapter adapter;
    /**
     * The camera's settings; null until they arrive, and OK does nothing until then.
     */
    DateBean dateBean;
    /**
     * The picked row of the time-zone list (an index into R.array.strTimeZone).
     */
    int tzPosition = -1;
    /**
     * Indexes both summerTimes and DST_MODES; whether it comes from SaveData, the picker or the
     * camera, it must be valid for both arrays.
     */
    int summerIndex;
    String[] summerTimes;
    /**
     * Set while a sent setting waits for the camera's answer, which then confirms it.
     */
    boolean isSetting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_set);
        ButterKnife.bind(this);
        bean = getIntent().getParcelableExtra("CameraBean");
        presenter = new TimeSetPresenter(this);
        presenter.setBean(bean);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new TimeZoneAdapter(this);
        adapter.setList(getResources().getStringArray(R.array.strTimeZone));
        adapter.setOnItemClickListener(new TimeZoneAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                tzPosition = position;
            }
        });
        recycleView.setAdapter(adapter);

        summerTimes = getResources().getStringArray(R.array.strSummerTime);
        // The saved value indexes summerTimes straight away, so it must be a valid position in
        // R.array.strSummerTime.
        summerIndex = SaveData.getSummerTime();
        tvSummerTime.setText(summerTimes[summerIndex]);

        // Until the first answer arrives, dateBean stays null and OK does nothing; the sync button
        // does not depend on it.
        showLoadDialog("");
        presenter.getTimeParam();
    }

    @OnClick({R.id.btn_back, R.id.btn_ok, R.id.layout_summerTime, R.id.btn_syncPhoneTime})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_ok:
                if (dateBean == null) {
                    break;
                }
                isSetting = true;
                showLoadDialog("");
                // dateBean is set only by an answer that also sets tzPosition, so the zone sent
                // here is either the camera's own or a row tapped since. Example: row 5 tapped and
                // summerIndex 1 sends zone 5, 1, the camera's current time mode and "on".
                presenter.syschNptTime(tzPosition, 1, dateBean.getTimeMode(), DST_MODES[summerIndex]);
                break;
            case R.id.btn_syncPhoneTime:
                // The phone-time sync also marks a set as pending, so its answer shows the success
                // toast.
                isSetting = true;
                showLoadDialog("");
                presenter.syschPhoneTime();
                break;
            case R.id.layout_summerTime:
                Intent intent = new Intent(this, SummerTimeListActivity.class);
                intent.putExtra("activity", "TimeSetActivity");
                intent.putExtra("openStatus", summerIndex);
                startActivityForResult(intent, requestCode_Summer);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == requestCode_Summer && resultCode == RESULT_OK) {
            // If the picker returns no "selectIndexSummer", the current index is kept. The chosen
            // index is saved so that the next opening starts from it.
            summerIndex = data.getIntExtra("selectIndexSummer", summerIndex);
            SaveData.setSummerTime(summerIndex);
            tvSummerTime.setText(summerTimes[summerIndex]);
        }
    }

    @Override
    public void getTimeParamsCallBack(DateBean bean) {
        cloaseLoadDialog();
        // Only an answer to a set shows the toast. Clearing the flag keeps a later plain refresh
        // from showing it again.
        if (isSetting) {
            isSetting = false;
            Toast.makeText(this, R.string.set_succ, Toast.LENGTH_SHORT).show();
        }
        dateBean = bean;
        tvDeviceTime.setText(bean.getStrTime());
        tvTimeZone.setText(bean.getStrTimeZone());
        if (bean.getNtp_enable() == 1) {
            tvNtp.setText(getString(R.string.settings_ntp_on, bean.getNtp_ser()));
        } else {
            tvNtp.setText(R.string.settings_ntp_off);
        }
        // The camera's summer time, when it is one of the known modes, replaces the kept choice.
        for (int i = 0; i < DST_MODES.length; i++) {
            if (DST_MODES[i].equals(bean.getDst_Mode())) {
                summerIndex = i;
                SaveData.setSummerTime(i);
                tvSummerTime.setText(summerTimes[i]);
            }
        }
        // The camera's zone index replaces any row tapped before this answer, and the list
        // highlights and scrolls to it.
        tzPosition = bean.getTzIndex();
        adapter.setSelectIndex(tzPosition);
        adapter.notifyDataSetChanged();
        recycleView.scrollToPosition(tzPosition);
    }

    @Override
    public void cameraOffLineCallBack(int state) {
        Toast.makeText(this, R.string.camera_off_line, Toast.LENGTH_SHORT).show();
        cloaseLoadDialog();
        // The offline state goes back as a normal RESULT_OK result carrying "state", so the caller
        // learns of it in its onActivityResult.
        Intent intent = new Intent();
        intent.putExtra("state", state);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public Context getMyContext() {
        return this;
    }

    @Override
    public void onTimeOut() {
        // With the flag cleared, an answer arriving after the timeout shows no success toast.
        isSetting = false;
        cloaseLoadDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.dettach();
    }
}
