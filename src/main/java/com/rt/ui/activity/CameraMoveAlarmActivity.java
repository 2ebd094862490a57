/*
 * Shows and edits a camera's motion-detection alarm settings. onCreate reads the CameraBean from
 * the intent, gives it to a CameraSecurityPresenter and asks for the extended alarm parameters
 * behind a loading dialog. getAlarmParamsExCallBack then keeps the returned AlermExBean and fills
 * the labels and switches from it. Every later edit writes into that one AlermExBean, whether it
 * comes from the switches, the sensitivity list screen or the interval dialog, and OK sends it
 * back through the presenter. Edits made before the get callback arrives are not stored, and a
 * successful set callback closes the screen.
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
 * 移动侦测报警界面
 */
public class CameraMoveAlarmActivity extends BaseActivity implements CameraSecurityView, CompoundButton.OnCheckedChangeListener{
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.titleLayout)
    RelativeLayout titleLayout;
    @Bind(R.id.tv_vmdState)
    TextView tvVmdState;
    @Bind(R.id.layout_cameraVmdSet)
    RelativeLayout layoutCameraVmdSet;
    @Bind(R.id.btn_ok)
    ImageButton btnOk;
    CameraSecurityPresenter presenter;
    @Bind(R.id.btn_switch_mail)
    Switch btnSwitchMail;

    @Bind(R.id.tv_alarmTimeSpace)
    TextView tvAlarmTimeSpace;
    @Bind(R.id.layout_cameraAlterSpace)
    RelativeLayout layoutCameraAlterSpace;
    @Bind(R.id.btn_switch_ftp_pic)
    Switch btnSwitchFtpPic;
    @Bind(R.id.btn_switch_ftp_video)
    Switch btnSwitchFtpVideo;
    private AlermBean alermBean;
    private AlermExBean alermExBean;
    CameraBean bean;
    /**
     * Names of the sensitivity levels from resources, indexed by sensitivity; index 0 is what both
     * get callbacks show when detection is off.
     */
    String[] level;
    boolean isLoadFinsh = false;//是否获取到设备数据
    @Bind(R.id.layout_control)
    LinearLayout layoutControl;
    /**
     * Last index returned by the level list screen; -1 when the result lacked it.
     */
    int selectIndex = 0;
    /**
     * Interval choices as text, filled in onCreate; list position p holds the value p + 5.
     */
    ArrayList<String> stringArrayList = null;
    /**
     * Tags the level list request so onActivityResult can tell its reply apart.
     */
    final static int requestCode = 0x11;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_move_alarm);
        ButterKnife.bind(this);
        bean = getIntent().getParcelableExtra("CameraBean");
        level = getResources().getStringArray(R.array.strLevel);
        // The activity is the one check listener for all three switches; onCheckedChanged tells
        // them apart by id.
        btnSwitchMail.setOnCheckedChangeListener(this);
        btnSwitchFtpPic.setOnCheckedChangeListener(this);
        btnSwitchFtpVideo.setOnCheckedChangeListener(this);

        //报警间隔可选值（5~60秒）
        stringArrayList = new ArrayList<>(60);
        // Adds 56 entries, "5" through "60"; the 60 passed above is only the initial capacity.
        for(int i = 5; i <= 60; i++)
        {
            stringArrayList.add(""+i);
        }
        presenter = new CameraSecurityPresenter(this);
        // The presenter gets the camera before the request is made. The loading dialog shown next
        // is closed by either get callback or by onTimeOut.
        presenter.setBean(bean);
        showLoadDialog("");
        presenter.getAlarmParamsEx();
    }

    @OnClick({R.id.btn_back,R.id.btn_ok,R.id.layout_cameraAlterSpace,R.id.layout_cameraVmdSet})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.layout_cameraVmdSet:
                // Opens the level list, whose choice comes back in onActivityResult under
                // requestCode. The current sensitivity is passed as openStatus only once it is
                // known.
                Intent intent = new Intent(this, AlarmLevelListActivity.class);
                intent.putExtra("activity", "CameraMoveAlarmActivity");
                if(alermExBean != null)
                {
                    intent.putExtra("openStatus", alermExBean.getMdSensitive());
                }
                startActivityForResult(intent, requestCode);
                break;
            case R.id.btn_ok:
                // Settings are sent only as the whole AlermExBean, so nothing can be saved (and no
                // loading dialog shows) until the get callback has filled it.
                if(alermExBean!=null) {
                    showLoadDialog("");
                    presenter.setAlermParamsEx(alermExBean);
                } else
                {
                    Log.e("test","alermExBean==null");
                }
                break;
            case  R.id.layout_cameraAlterSpace:
                // The label changes even while alermExBean is still null, but then the chosen
                // interval is not kept anywhere and OK will not send it.
                final MyDialog dialog = new MyDialog();
                dialog.setItems(stringArrayList);
                dialog.setDialogListItemClickListener(new MyDialog.DialogListItemClickListener() {
                    @Override
                    public void OnItemClick(int position, String value) {
                        dialog.dismiss();
                        Log.d("test", "value " + value);
                        tvAlarmTimeSpace.setText(value + " " + getResources().getString(R.string.second));
                        // The alarm interval in seconds, for example "30" becomes 30.
                        int mdInterval = Integer.parseInt(value);
                        if (alermExBean != null) {
                            alermExBean.setMdInterval(mdInterval);
                        }
                    }
                });
                dialog.show(getSupportFragmentManager(), "select");
                break;
        }
    }

    /**
     * Handles the older parameter set: it stores the bean and marks loading done, so switch
     * changes are handled from now on.
     */
    @Override
    public void getAlarmParamsCallBack(AlermBean alermBean) {
        cloaseLoadDialog();
        isLoadFinsh = true;
        this.alermBean = alermBean;
        int motion_armed = alermBean.getMotion_armed();
        if(motion_armed == 0)
        {
            tvVmdState.setText(level[0]);
        }else{

            int motion_sensitivity = alermBean.getMotion_sensitivity();
            // Armed sensitivity maps in reverse: 0–2 shows level[3], 3–6 shows level[2] and 7–9
            // shows level[1], so 5 shows level[2]. A value outside 0–9 leaves the label as it was.
            if((0<=motion_sensitivity) && (motion_sensitivity<3 )){
                tvVmdState.setText(level[3]);
            }else if((3<=motion_sensitivity )&& (motion_sensitivity<7 )){
                tvVmdState.setText(level[2]);
            }else if((7<=motion_sensitivity )&&(motion_sensitivity<10)){
                tvVmdState.setText(level[1]);
            }
            //邮箱 1、开启  0、关闭
            int mail = alermBean.getMail();
            //录像 1、开启  0、关闭
            int record = alermBean.getRecord();
            //截图 1、开启  0、关闭
            int snapshot = alermBean.getSnapshot();
            // Only exactly 1 checks the switch. This runs only in the armed branch, so when
            // disarmed the switch keeps its current state.
            if(mail == 1)
            {
                btnSwitchMail.setChecked(true);
            }else{
                btnSwitchMail.setChecked(false);
            }
        }


    }

    /**
     * Success confirms and closes the screen. Failure leaves it open with the edits still in
     * place, so OK can be tried again.
     */
    @Override
    public void setAlarmParamsCallBack(boolean state) {
        cloaseLoadDialog();
        if(state)
        {
            Toast.makeText(this,R.string.set_succ,Toast.LENGTH_SHORT).show();
            finish();
        }else {
            Toast.makeText(this,R.string.set_faile,Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same handling as setAlarmParamsCallBack, for the set request that OK sends.
     */
    @Override
    public void setAlarmParamsExCallBack(boolean state) {
        cloaseLoadDialog();
        if(state)
        {
            Toast.makeText(this,R.string.set_succ,Toast.LENGTH_SHORT).show();
            finish();
        }else {
            Toast.makeText(this,R.string.set_faile,Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores the bean that all later edits modify, then mirrors it into the UI. isLoadFinsh is set
     * before the switches change, so the setChecked calls below may reach onCheckedChanged, which
     * writes 1 or 0 back to match the new checked state.
     */
    @Override
    public void getAlarmParamsExCallBack(AlermExBean alermExBean) {

        Log.d("test", alermExBean.toString());
        cloaseLoadDialog();
        isLoadFinsh = true;
        this.alermExBean = alermExBean;
        int mdSensitive = alermExBean.getMdSensitive();
        // mdSensitive is used as a direct index into level; an index outside the array is caught,
        // and the label keeps its previous text.
        try
        {
            tvVmdState.setText(level[mdSensitive]);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        tvAlarmTimeSpace.setText(alermExBean.getMdInterval() + getResources().getString(R.string.second));
        // A switch is checked only when its field is exactly 1.
        btnSwitchMail.setChecked(alermExBean.getMdEmailSnap() == 1);
        btnSwitchFtpPic.setChecked(alermExBean.getMdFtpSnap() == 1);
        btnSwitchFtpVideo.setChecked(alermExBean.getMdFtpRec() == 1);
        // Sensitivity 0 hides layoutControl and any other value shows it; onActivityResult applies
        // the same rule to a newly chosen level.
        if(mdSensitive == 0)
        {
            layoutControl.setVisibility(View.GONE);
        }else {
            layoutControl.setVisibility(View.VISIBLE);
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
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Changes are ignored until a get callback has run. Each switch maps checked to 1 and
        // unchecked to 0 in its own field of alermExBean.
        if(isLoadFinsh) {
            try {
                switch (buttonView.getId()) {
                    case R.id.btn_switch_mail:
                        Log.d("test", "btn_switch_mail");
                        if (alermExBean != null) {
                            alermExBean.setMdEmailSnap(isChecked ? 1 : 0);
                        }
                        break;
                    case R.id.btn_switch_ftp_video:
                        Log.d("test", "btn_switch_record");
                        if (alermExBean != null) {
                            alermExBean.setMdFtpRec(isChecked ? 1 : 0);
                        }
                        break;
                    case R.id.btn_switch_ftp_pic:
                        Log.d("test", "btn_switch_snapshot");
                        if (alermExBean != null) {
                            alermExBean.setMdFtpSnap(isChecked ? 1 : 0);
                        }
                        break;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("test", "requestCode=" + requestCode + "  resultCode=" + resultCode);
        // Only a RESULT_OK reply to the level list request is handled; a cancelled list leaves
        // everything unchanged.
        if(requestCode == CameraMoveAlarmActivity.requestCode && resultCode == RESULT_OK){
            if(data != null)
            {
                // A missing extra yields -1, which skips the update. For example, selectIndex 2
                // shows level[2], sets mdSensitive to 2 and shows layoutControl.
                selectIndex = data.getIntExtra("selectIndex", -1);
                Log.d("test", "selectIndex=" + selectIndex);
                try {
                    if(selectIndex != -1)
                    {
                        // An index outside level throws here and is caught before the bean or the
                        // layout is touched.
                        String levelName = level[selectIndex];
                        tvVmdState.setText(levelName);
                        if(alermExBean != null)
                        {
                            alermExBean.setMdSensitive(selectIndex);
                        }
                        if(selectIndex == 0)
                        {
                            layoutControl.setVisibility(View.GONE);
                        }else {
                            layoutControl.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

        }
        // Passed on to the superclass for every result, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter made in onCreate when the screen goes away.
        presenter.dettach();
    }
}
