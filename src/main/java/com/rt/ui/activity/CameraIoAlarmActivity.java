/*
 * Shows and edits the camera's IO-input alarm settings through CameraSecurityPresenter. onCreate
 * requests the extended parameters behind a loading dialog, and getAlarmParamsExCallBack keeps the
 * returned AlermExBean and fills the state text, interval and three switches. Later edits are
 * written into that same bean: the state returned from AlarmLevelListActivity, the interval picked
 * in MyDialog, and switch toggles. Switch toggles count only after a load callback has set
 * isLoadFinsh. The OK button then sends the bean with setAlermParamsEx.
 */
package com.rt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rt.other.bean.AlermBean;
import com.rt.other.bean.AlermExBean;
import com.rt.other.bean.CameraBean;
import com.rt.presenter.CameraSecurityPresenter;
import com.rt.presenter.view.CameraSecurityView;
import com.rt.ui.wedget.MyDialog;
import com.rtp2p.R;

import java.util.ArrayList;

/**
 * 类注释：摄像机IO输入报警设置界面
 **/
public class CameraIoAlarmActivity extends BaseActivity implements CameraSecurityView, CompoundButton.OnCheckedChangeListener {

    /**
     * Request code passed to startActivityForResult when the alarm-state list is opened.
     */
    static final int requestCode = 16;

    @Bind(R.id.btn_back)
    ImageButton btnBack;

    @Bind(R.id.titleLayout)
    RelativeLayout titleLayout;

    @Bind(R.id.tv_vmdState)
    TextView tvVmdState;

    @Bind(R.id.layout_cameraIoSet)
    RelativeLayout layoutCameraIoSet;

    @Bind(R.id.btn_ok)
    ImageButton btnOk;

    @Bind(R.id.btn_switch_mail)
    Switch btnSwitchMail;

    @Bind(R.id.btn_switch_record)
    Switch btnSwitchRecord;

    @Bind(R.id.btn_switch_snapshot)
    Switch btnSwitchSnapShot;

    @Bind(R.id.tv_ioTimeSpace)
    TextView tvIoTimeSpace;

    @Bind(R.id.layout_cameraIoSpace)
    RelativeLayout layoutCameraIoSpace;

    @Bind(R.id.layout_control)
    LinearLayout layoutControl;

    CameraSecurityPresenter presenter;
    CameraBean bean;
    private AlermBean alermBean;
    /**
     * Extended parameters from the device: null until getAlarmParamsExCallBack runs, and every
     * edit path checks for null before writing into it.
     */
    private AlermExBean alermExBean;
    /**
     * Set true by either load callback; until then onCheckedChanged ignores switch changes.
     */
    boolean isLoadFinsh = false;
    /**
     * Display labels for the alarm states, indexed by state number (ioEnable or the returned
     * selectIndex).
     */
    String[] level = null;

    /**
     * Last index returned by the state list; -1 means the result carried none.
     */
    int selectIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_io_alarm);
        ButterKnife.bind(this);
        bean = getIntent().getParcelableExtra("CameraBean");
        level = getResources().getStringArray(R.array.strAlarmState);
        btnSwitchMail.setOnCheckedChangeListener(this);
        btnSwitchSnapShot.setOnCheckedChangeListener(this);
        btnSwitchRecord.setOnCheckedChangeListener(this);
        // Interval choices 5 through 60 as strings, 56 entries in all, used by the interval picker
        // dialog.
        stringArrayList = new ArrayList<>(60);
        for (int i = 5; i <= 60; i++) {
            stringArrayList.add(i + "");
        }
        // The presenter needs the camera bean before the request; the loading dialog stays up
        // until a callback or onTimeOut closes it.
        presenter = new CameraSecurityPresenter(this);
        presenter.setBean(bean);
        showLoadDialog("");
        presenter.getAlarmParamsEx();
    }

    @OnClick({R.id.btn_back, R.id.btn_ok, R.id.layout_cameraIoSet, R.id.layout_cameraIoSpace})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_ok:
                // When the extended parameters never loaded, nothing is sent and no loading
                // dialog shows.
                if (alermExBean != null) {
                    showLoadDialog("");
                    presenter.setAlermParamsEx(alermExBean);
                }
                break;
            case R.id.layout_cameraIoSet:
                //输入IO报警状态
                Intent intent = new Intent(this, AlarmLevelListActivity.class);
                // The extras tell the list which screen opened it and, once the parameters have
                // loaded, the current ioEnable value.
                intent.putExtra("activity", "CameraIoAlarmActivity");
                if (alermExBean != null) {
                    intent.putExtra("openStatus", alermExBean.getIoEnable());
                }
                startActivityForResult(intent, requestCode);

                break;
            case R.id.layout_cameraIoSpace:
                //输入IO报警时间间隔

                final MyDialog dialog = new MyDialog();
                // The picked item updates the label at once but changes the bean only if it has
                // loaded; parseInt gets one of the numeric list strings, e.g. "30" becomes 30.
                dialog.setItems(stringArrayList);
                dialog.setDialogListItemClickListener(new MyDialog.DialogListItemClickListener() {
                    @Override
                    public void OnItemClick(int position, String value) {
                        dialog.dismiss();
                        Log.d("test", "value " + value);
                        tvIoTimeSpace.setText(value + " " + getResources().getString(R.string.second));
                        if (alermExBean != null) {
                            alermExBean.setIoInterval(Integer.parseInt(value));
                        }
                    }
                });
                dialog.show(getSupportFragmentManager(), "select");
                break;
        }
    }

    ArrayList<String> stringArrayList = null;

    @Override
    public void getAlarmParamsCallBack(AlermBean alermBean) {
        cloaseLoadDialog();
        isLoadFinsh = true;
        this.alermBean = alermBean;
        int input_armed = alermBean.getInput_armed();
        if (input_armed == 0) {
            tvVmdState.setText(level[0]);
        } else {
            tvVmdState.setText(level[1]);
        }
        int mail = alermBean.getMail();
        int record = alermBean.getRecord();
        int snapshot = alermBean.getUpload_interval();
        if (mail == 1) {
            btnSwitchMail.setChecked(true);
        } else {
            btnSwitchMail.setChecked(false);
        }

        if (record == 1) {
            btnSwitchRecord.setChecked(true);
        } else {
            btnSwitchRecord.setChecked(false);
        }

        if (snapshot >= 1) {
            btnSwitchSnapShot.setChecked(true);
        } else {
            btnSwitchSnapShot.setChecked(false);
        }
    }

    @Override
    public void setAlarmParamsCallBack(boolean state) {
        cloaseLoadDialog();
        if (state) {
            Toast.makeText(this, R.string.set_succ, Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(this, R.string.set_faile, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setAlarmParamsExCallBack(boolean state) {
        cloaseLoadDialog();
        if (state) {
            Toast.makeText(this, R.string.set_succ, Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(this, R.string.set_faile, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getAlarmParamsExCallBack(AlermExBean alermExBean) {
        Log.d("test", alermExBean.toString());
        isLoadFinsh = true;
        this.alermExBean = alermExBean;
        cloaseLoadDialog();
        int ioEnable = alermExBean.getIoEnable();
        try {
            // ioEnable indexes level directly; an out-of-range value keeps the old text, and the
            // exception is only printed.
            tvVmdState.setText(level[ioEnable]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Here the number and the seconds label are joined with no space, while the picker inserts
        // one.
        tvIoTimeSpace.setText(alermExBean.getIoInterval() + getResources().getString(R.string.second));
        btnSwitchMail.setChecked(alermExBean.getIoEmailSnap() == 1);
        btnSwitchSnapShot.setChecked(alermExBean.getIoFtpSnap() == 1);
        btnSwitchRecord.setChecked(alermExBean.getIoFtpRec() == 1);
        // State 2 hides layoutControl; any other state shows it.
        if (ioEnable == 2) {
            layoutControl.setVisibility(View.GONE);
        } else {
            layoutControl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each switch maps to one bean field as 1 for on and 0 for off; nothing is sent to the
        // device until OK.
        if (!isLoadFinsh) return;
        switch (buttonView.getId()) {
            case R.id.btn_switch_mail:
                if (alermExBean != null) {
                    alermExBean.setIoEmailSnap(isChecked ? 1 : 0);
                }
                break;
            case R.id.btn_switch_record:
                if (alermExBean != null) {
                    alermExBean.setIoFtpRec(isChecked ? 1 : 0);
                }
                break;
            case R.id.btn_switch_snapshot:
                if (alermExBean != null) {
                    alermExBean.setIoFtpSnap(isChecked ? 1 : 0);
                }
                break;
        }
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("test", "requestCode=" + requestCode + "  resultCode=" + resultCode);
        // The returned selectIndex indexes level and becomes the new ioEnable; e.g. 2 shows
        // level[2] and hides layoutControl. An index outside level throws before the bean changes,
        // and the catch only prints it.
        if (requestCode == requestCode && resultCode == RESULT_OK && data != null) {
            selectIndex = data.getIntExtra("selectIndex", -1);
            Log.d("test", "selectIndex=" + selectIndex);
            try {
                if (selectIndex != -1) {
                    String alarmState = level[selectIndex];
                    tvVmdState.setText(alarmState);
                    if (alermExBean != null) {
                        alermExBean.setIoEnable(selectIndex);
                    }
                    if (selectIndex == 2) {
                        layoutControl.setVisibility(View.GONE);
                    } else {
                        layoutControl.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter once the activity is destroyed.
        presenter.dettach();
    }
}
