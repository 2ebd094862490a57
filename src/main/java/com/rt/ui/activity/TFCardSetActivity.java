/*
 * Shows a camera's TF-card recording settings and lets the user change them, format the card or
 * unmount it; TFCardSetPresenter does the work and reports back through the TFCardSetView
 * callbacks. onCreate binds the views, reads the CameraBean extra, hands it to the presenter and
 * requests both the basic and the extended card parameters behind a loading dialog. The basic
 * reply fills the free/total space line and the no-card flag. The extended reply is kept in
 * sdRecordParamExBean, sets the mode checkboxes and length labels, and then installs their
 * listeners. Recording edits only change that object in memory until OK sends it, while the voice
 * switch is sent at once; most callbacks, and onTimeOut, close the loading dialog.
 */
package com.rt.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rt.other.bean.ApabilityBean;
import com.rt.other.bean.CameraBean;
import com.rt.other.bean.SDRecordParamBean;
import com.rt.other.bean.SDRecordParamExBean;
import com.rt.presenter.TFCardSetPresenter;
import com.rt.presenter.view.TFCardSetView;
import com.rt.ui.wedget.MyDialog;
import com.rtp2p.R;

import java.util.ArrayList;

public class TFCardSetActivity extends BaseActivity implements TFCardSetView {

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.tv_cameraPlace)
    TextView tvCameraPlace;
    @Bind(R.id.btn_ok)
    ImageButton btnOk;
    @Bind(R.id.titleLayout)
    RelativeLayout titleLayout;

    @Bind(R.id.btn_switch_ByTime)
    CheckBox btnSwitchByTime;
    @Bind(R.id.layout_uninstallTf)
    RelativeLayout layoutUninstallTf;
    @Bind(R.id.layout_formatTf)
    RelativeLayout layoutFormatTf;
    @Bind(R.id.btn_switch_ByNone)
    CheckBox btnSwitchByNone;
    /**
     * Camera passed in the intent as "CameraBean". It is null if the extra is absent or reading it
     * threw, and then checkAbility and getVoiceEnable do nothing.
     */
    CameraBean bean;
    @Bind(R.id.layout_recLength)
    RelativeLayout layoutRecLength;
    @Bind(R.id.btn_switch_alarm)
    CheckBox btnSwitchAlarm;
    @Bind(R.id.layout_alterrecLength)
    RelativeLayout layoutAlterrecLength;
    @Bind(R.id.tv_tf)
    TextView tvTf;
    @Bind(R.id.tv_recLength)
    TextView tvRecLength;
    @Bind(R.id.tv_alterrecLength)
    TextView tvAlterrecLength;
    @Bind(R.id.btn_switch_scale)
    CheckBox btnSwitchScale;
    @Bind(R.id.tv_scalerecLength)
    TextView tvScalerecLength;
    TFCardSetPresenter presenter;
    /**
     * Extended recording parameters from the device, null until getTFCardParamsExCallBack stores
     * them. Every edit checks for null, and OK does nothing before then. Edits change this object
     * in place, and OK sends the same instance.
     */
    SDRecordParamExBean sdRecordParamExBean;
    /**
     * Set true by getTFCardParamsCallBack when the card status is 0, and nothing in this class
     * sets it back. While it is true, the format and unmount rows only show the no-card toast.
     */
    boolean isHaveSDCard = false;
    /**
     * Format progress dialog, created on a successful format reply and advanced once a second by
     * setProgress.
     */
    ProgressDialog pDialog;
    @Bind(R.id.layout_scalerecLength)
    RelativeLayout layoutScalerecLength;
    @Bind(R.id.layout_voice_switch)
    RelativeLayout layoutVoiceSwitch;
    @Bind(R.id.switch_voice)
    Switch switchVoice;
    @Bind(R.id.layout_rec_sound_switch)
    RelativeLayout layoutRecSoundSwitch;
    @Bind(R.id.switch_rec_sound)
    Switch switchRecSound;

    /**
     * Choices for the three length pickers, filled by initList; 10 is only the initial capacity.
     */
    ArrayList<String> recLengthArrayList = new ArrayList<>(10);
    ArrayList<String> alterRecLengthArrayList = new ArrayList<>(10);
    ArrayList<String> scaleRecLengthArrayList = new ArrayList<>(10);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tfcard_set);
        // Binding must follow setContentView so the IDs exist. It must also come before
        // checkAbility and the listeners below, which use the bound fields.
        ButterKnife.bind(this);
        // A failure reading the extra is only printed, which leaves bean null; the presenter still
        // receives it.
        try {
            Intent intent = getIntent();
            bean = intent.getParcelableExtra("CameraBean");
        } catch (Exception e) {
            e.printStackTrace();
        }
        presenter = new TFCardSetPresenter(this);
        presenter.setBean(bean);

        // One loading dialog covers both requests. getTFCardParamsCallBack closes it, and the
        // extended reply does not.
        showLoadDialog("");
        presenter.getTFCardParams();
        presenter.getTFCardParamsEx();
        //录像长度
        initList();
        //语音开关
        checkAbility();
        // Each change of the voice switch is sent to the device at once as 1 or 0, without waiting
        // for OK. When getVoiceEnable's setChecked changes the switch, it also fires this
        // listener, which sends that value back.
        switchVoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                switchVoice.setChecked(isChecked);
                if (isChecked){
                    presenter.setVoiceEnable(1);
                }else {
                    presenter.setVoiceEnable(0);
                }
            }
        });

        //录像声音开关
        switchRecSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unlike the voice switch, this only writes AudioRecEnable into
                // sdRecordParamExBean, to be sent with OK. A change made before the extended
                // parameters arrive is dropped by the null check.
                switchRecSound.setChecked(isChecked);
                if (isChecked){
                    if (sdRecordParamExBean != null) sdRecordParamExBean.setAudioRecEnable(1);
                }else {
                    if (sdRecordParamExBean != null) sdRecordParamExBean.setAudioRecEnable(0);
                }
            }
        });
    }

    /**
     * Unless Isshowall is 1, hides the format row when Format is 0 and the unmount row when
     * Unmounttf is 0. The voice row's visibility follows Devicevoice alone and is shown only for
     * 1. With no bean or no capability object, all rows keep the layout's visibility.
     */
    private void checkAbility() {
        if (bean!=null){
            ApabilityBean apabilityBean=bean.getApabilityBean();
            if (apabilityBean!=null){
                if (apabilityBean.getIsshowall()!=1){
                    if (apabilityBean.getFormat()==0){
                        layoutFormatTf.setVisibility(View.GONE);
                    }
                    if (apabilityBean.getUnmounttf()==0){
                        layoutUninstallTf.setVisibility(View.GONE);
                    }
                }

                Log.d("zsr", "checkAbility: apabilityBean.getDevicevoice() = "+apabilityBean.getDevicevoice());
                if (apabilityBean.getDevicevoice()==1){
                    layoutVoiceSwitch.setVisibility(View.VISIBLE);
                }else {
                    layoutVoiceSwitch.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The values are strings because MyDialog shows them and the pick handlers parse them back
     * with Integer.parseInt. The first two lists are labelled in seconds and the last in hours.
     * For example, picking "120" from the first list sets the label to 120 plus R.string.second
     * and FullRecTime to 120.
     */
    private void initList() {
        recLengthArrayList.add("30");
        recLengthArrayList.add("45");
        recLengthArrayList.add("60");
        recLengthArrayList.add("120");
        recLengthArrayList.add("180");
        recLengthArrayList.add("300");
        recLengthArrayList.add("600");
        alterRecLengthArrayList.add("10");
        alterRecLengthArrayList.add("15");
        alterRecLengthArrayList.add("30");
        alterRecLengthArrayList.add("45");
        alterRecLengthArrayList.add("60");
        alterRecLengthArrayList.add("90");
        alterRecLengthArrayList.add("120");
        alterRecLengthArrayList.add("180");
        scaleRecLengthArrayList.add("1");
        scaleRecLengthArrayList.add("2");
        scaleRecLengthArrayList.add("4");
        scaleRecLengthArrayList.add("8");
        scaleRecLengthArrayList.add("16");
        scaleRecLengthArrayList.add("24");
        scaleRecLengthArrayList.add("48");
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

    /**
     * Single handler for the seven clickable views wired by the binder. Back just finishes without
     * sending anything, so edits held in sdRecordParamExBean are dropped.
     */
    @OnClick({R.id.btn_back, R.id.btn_ok, R.id.layout_uninstallTf, R.id.layout_recLength, R.id.layout_formatTf, R.id.layout_alterrecLength, R.id.layout_scalerecLength})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_ok:
                // Only the extended parameters are sent, once they have come back. The dialog
                // closes in setRecordExStateCallBack or onTimeOut.
                if (sdRecordParamExBean == null) break;
                showLoadDialog("");
                presenter.setTFCardParamsEx(sdRecordParamExBean);
                break;
            case R.id.layout_uninstallTf:
                // A true isHaveSDCard means status 0 was reported, so the action stops at the
                // no-card toast; otherwise a confirmation dialog comes first.
                if (isHaveSDCard) {
                    Toast.makeText(TFCardSetActivity.this, R.string.camera_no_tfcard, Toast.LENGTH_SHORT).show();
                } else {
                    openUnSDCardDialog(getResources().getString(R.string.camera_tfUninstall));
                }
                break;
            case R.id.layout_formatTf:
                if (isHaveSDCard) {
                    Toast.makeText(TFCardSetActivity.this, R.string.camera_no_tfcard, Toast.LENGTH_SHORT).show();
                } else {
                    openFormatSDCardDialog(getResources().getString(R.string.formatSDCard));
                }
                break;
            case R.id.layout_recLength:
                // Creates a new picker on each tap. The choice updates the label at once and, if
                // the extended parameters have arrived, sets FullRecTime, which is sent only with
                // OK.
                final MyDialog myDialog = new MyDialog();
                myDialog.setItems(recLengthArrayList);
                myDialog.setDialogListItemClickListener(new MyDialog.DialogListItemClickListener() {
                    @Override
                    public void OnItemClick(int position, String content) {
                        myDialog.dismiss();
                        tvRecLength.setText(content + getResources().getString(R.string.second));
                        if (sdRecordParamExBean != null) sdRecordParamExBean.setFullRecTime(Integer.parseInt(content));
                    }
                });
                myDialog.show(getSupportFragmentManager(), getString(R.string.select_mode_title));
                break;
            case R.id.layout_alterrecLength:
                // Same pattern for the alarm recording length, stored as AlarmRecTime in seconds.
                final MyDialog myDialog1 = new MyDialog();
                myDialog1.setItems(alterRecLengthArrayList);
                myDialog1.setDialogListItemClickListener(new MyDialog.DialogListItemClickListener() {
                    @Override
                    public void OnItemClick(int position, String content) {
                        myDialog1.dismiss();
                        tvAlterrecLength.setText(content + getResources().getString(R.string.second));
                        if (sdRecordParamExBean != null) sdRecordParamExBean.setAlarmRecTime(Integer.parseInt(content));
                    }
                });
                myDialog1.show(getSupportFragmentManager(), getString(R.string.select_mode_title));
                break;
            case R.id.layout_scalerecLength:
                // The time-lapse length in hours goes to TimelapseRecTime; the time-lapse checkbox
                // sets TimelapseRecEnable separately.
                final MyDialog myDialog2 = new MyDialog();
                myDialog2.setItems(scaleRecLengthArrayList);
                myDialog2.setDialogListItemClickListener(new MyDialog.DialogListItemClickListener() {
                    @Override
                    public void OnItemClick(int position, String content) {
                        myDialog2.dismiss();
                        tvScalerecLength.setText(content + getResources().getString(R.string.hour));
                        if (sdRecordParamExBean != null) sdRecordParamExBean.setTimelapseRecTime(Integer.parseInt(content));
                    }
                });
                myDialog2.show(getSupportFragmentManager(), getString(R.string.select_mode_title));
                break;
        }
    }

    @Override
    public Context getMyContext() {
        return TFCardSetActivity.this;
    }

    /**
     * Closes the loading dialog for whichever request timed out. No message is shown and the
     * screen stays open.
     */
    @Override
    public void onTimeOut() {
        cloaseLoadDialog();
    }

    /**
     * Answers the first request made in onCreate. For example, sdfree 512 and sdtotal 30436 show
     * as "512 M/30436 M".
     */
    @Override
    public void getTFCardParamsCallBack(SDRecordParamBean sdRecordParamBean) {
        cloaseLoadDialog();
        if (sdRecordParamBean.getRecord_sd_status() == 0) {
            Toast.makeText(TFCardSetActivity.this, R.string.camera_no_tfcard, Toast.LENGTH_SHORT).show();
            isHaveSDCard = true;
        }
        tvTf.setText(sdRecordParamBean.getSdfree() + " M/" + sdRecordParamBean.getSdtotal() + " M");
    }

    /**
     * Success closes the screen; failure keeps it open so the request can be repeated.
     */
    @Override
    public void setRecordStateCallBack(boolean isSuccess) {
        cloaseLoadDialog();
        if (isSuccess) {
            Toast.makeText(TFCardSetActivity.this, R.string.set_succ, Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(TFCardSetActivity.this, R.string.set_faile, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Success here means the device accepted the format command. The progress dialog below then
     * counts toward completion on a timer.
     */
    @Override
    public void formatSDStateCallBack(boolean isSuccess) {
        cloaseLoadDialog();
        if (isSuccess) {
            pDialog = new ProgressDialog(TFCardSetActivity.this);
            pDialog.setTitle(R.string.format_title);
            pDialog.setIndeterminate(false);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setMessage(getResources().getString(R.string.format_please_wait));
            // A max of 180, with one step per second from setProgress, gives about three minutes
            // of progress.
            pDialog.setMax(180 );
            // Not cancelable, so the user cannot dismiss it by back or by tapping outside while
            // formatting.
            pDialog.setCancelable(false);
            // A null format hides the numeric count, leaving the bar and percentage.
            pDialog.setProgressNumberFormat(null);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.show();
            setProgress();
        } else {
            Toast.makeText(TFCardSetActivity.this, R.string.format_faile, Toast.LENGTH_SHORT).show();
        }
    }

    private void setProgress() {
        // Reposts itself on tvTf every 1000 ms and adds 1 each time. Starting from 0, the 180th
        // tick reaches the max, shows the success toast and finishes the screen. If
        // presenter.isStop is true at any tick, the dialog just closes.
        tvTf.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (presenter.isStop) {
                    pDialog.dismiss();
                } else {
                    pDialog.setProgress(pDialog.getProgress() + 1);
                    if (pDialog.getProgress() >= pDialog.getMax()) {
                        pDialog.dismiss();
                        Toast.makeText(getMyContext(), R.string.format_succ, Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        setProgress();
                    }
                }
            }
        }, 1000);
    }

    /**
     * Toasts, closes the loading dialog, and returns the state to the caller under RESULT_OK
     * before finishing.
     */
    @Override
    public void cameraOffLineCallBack(int state) {
        Toast.makeText(this, R.string.camera_off_line, Toast.LENGTH_SHORT).show();
        cloaseLoadDialog();
        Intent intent = new Intent();
        intent.putExtra("state", state);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * A null reply changes nothing and leaves the listeners below unset. The parameter shadows the
     * field, so the listeners use the parameter, which is the same instance stored at the next
     * line.
     */
    @Override
    public void getTFCardParamsExCallBack(SDRecordParamExBean sdRecordParamExBean) {
        if (sdRecordParamExBean != null) {
            this.sdRecordParamExBean = sdRecordParamExBean;
            // SdRecMode 0, 1 and 2 check None, By time and Alarm; any other value leaves all three
            // as laid out.
            if (sdRecordParamExBean.getSdRecMode() == 0) {
                btnSwitchByNone.setChecked(true);
            } else if (sdRecordParamExBean.getSdRecMode() == 1) {
                btnSwitchByTime.setChecked(true);
            } else if (sdRecordParamExBean.getSdRecMode() == 2) {
                btnSwitchAlarm.setChecked(true);
            }
            // Only turns time-lapse on; a value other than 1 leaves the box as laid out.
            if (sdRecordParamExBean.getTimelapseRecEnable() == 1) {
                btnSwitchScale.setChecked(true);
            }
            tvRecLength.setText(sdRecordParamExBean.getFullRecTime() + getResources().getString(R.string.second));
            tvAlterrecLength.setText(sdRecordParamExBean.getAlarmRecTime() + getResources().getString(R.string.second));
            int time = sdRecordParamExBean.getTimelapseRecTime();
            // A time of 0 or less shows R.string.close instead of a number of hours.
            if (time > 0) {
                tvScalerecLength.setText(time + getResources().getString(R.string.hour));
            } else {
                tvScalerecLength.setText(getResources().getString(R.string.close));
            }

            // Changing the switch here fires its onCreate listener, which writes the same value
            // back into the bean.
            int soundRecEnable = sdRecordParamExBean.getAudioRecEnable();
            if (soundRecEnable == 1){
                switchRecSound.setChecked(true);
            }else {
                switchRecSound.setChecked(false);
            }

            // The listeners are attached only after the initial states are set, so filling the
            // boxes does not write back into the bean. Together the three keep one mode checked at
            // a time: checking one unchecks the other two and records its mode, and unchecking the
            // only checked box re-checks it. For example, with None checked, tapping By time
            // unchecks None (whose listener sees By time checked and leaves it off), unchecks
            // Alarm and sets SdRecMode 1.
            btnSwitchByNone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        btnSwitchByTime.setChecked(false);
                        btnSwitchAlarm.setChecked(false);
                        if (sdRecordParamExBean != null) sdRecordParamExBean.setSdRecMode(0);
                    } else {
                        if (buttonView.getId() == R.id.btn_switch_ByNone) {
                            if (!btnSwitchAlarm.isChecked() && !btnSwitchByTime.isChecked()) {
                                // Re-checking calls this listener again with isChecked true, which
                                // unchecks the other two (already off) and sets mode 0 again.
                                btnSwitchByNone.setChecked(true);
                            }
                            Log.d("test", "-----btnSwitchByNone---");
                        }
                    }
                }
            });

            btnSwitchByTime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        btnSwitchByNone.setChecked(false);
                        btnSwitchAlarm.setChecked(false);
                        if (sdRecordParamExBean != null) sdRecordParamExBean.setSdRecMode(1);
                    } else {
                        if (buttonView.getId() == R.id.btn_switch_ByTime) {
                            if (!btnSwitchAlarm.isChecked() && !btnSwitchByNone.isChecked()) {
                                btnSwitchByTime.setChecked(true);
                            }
                            Log.d("test", "-----btnSwitchByTime---");
                        }
                    }
                }
            });

            btnSwitchAlarm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        btnSwitchByTime.setChecked(false);
                        btnSwitchByNone.setChecked(false);
                        if (sdRecordParamExBean != null) sdRecordParamExBean.setSdRecMode(2);
                    } else {
                        if (buttonView.getId() == R.id.btn_switch_alarm) {
                            if (!btnSwitchByTime.isChecked() && !btnSwitchByNone.isChecked()) {
                                btnSwitchAlarm.setChecked(true);
                            }
                            Log.d("test", "-----btnSwitchAlarm---");
                        }
                    }
                }
            });
            // Toggles only the enable flag; the hour value chosen in the picker is kept
            // separately.
            btnSwitchScale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        if (sdRecordParamExBean != null) {
                            sdRecordParamExBean.setTimelapseRecEnable(1);
                        }
                    } else {
                        if (sdRecordParamExBean != null) {
                            sdRecordParamExBean.setTimelapseRecEnable(0);
                        }
                    }
                }
            });
        }
    }

    /**
     * Reply to OK. Success finishes the screen; failure keeps the edits in sdRecordParamExBean so
     * OK can be pressed again.
     */
    @Override
    public void setRecordExStateCallBack(boolean isSuccess) {
        cloaseLoadDialog();
        if (isSuccess) {
            Toast.makeText(TFCardSetActivity.this, R.string.set_succ, Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(TFCardSetActivity.this, R.string.set_faile, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reply to the unmount request started from openUnSDCardDialog.
     */
    @Override
    public void setUninstallTfCardCallBack(boolean isSuccess) {
        cloaseLoadDialog();
        if (isSuccess) {
            Toast.makeText(TFCardSetActivity.this, R.string.set_succ, Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(TFCardSetActivity.this, R.string.set_faile, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getVoiceEnable(String did, int voice) {

        // A reply for another device ID is ignored; without a bean, every reply is ignored.
        if (bean==null) return;
        if (bean.getStrDeviceID().equals(did)){
            // Only 1 means on; any other value turns the switch off.
            if (voice==1){
                switchVoice.setChecked(true);
            }else {
                switchVoice.setChecked(false);
            }
        }
    }

    // 格式化SD卡dialog
    private void openFormatSDCardDialog(String msg) {
        // Only the positive button starts formatting, and its result comes back in
        // formatSDStateCallBack.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                .setTitle(msg)
                .setMessage("")
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showLoadDialog("");
                        presenter.fromatSDCard();
                    }
                })
                .setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        // show() returns the dialog, which is then set to ignore taps outside it; Cancel only
        // closes it.
        dialog.show().setCanceledOnTouchOutside(false);
    }

    private void openUnSDCardDialog(String msg) {
        // Same confirmation flow for unmounting; the result comes back in
        // setUninstallTfCardCallBack.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                .setTitle(msg)
                .setMessage("")
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showLoadDialog("");
                        presenter.uninstallTfCard();
                    }
                })
                .setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        dialog.show().setCanceledOnTouchOutside(false);
    }
}
