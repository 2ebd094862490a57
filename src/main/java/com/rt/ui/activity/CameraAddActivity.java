/*
 * Lets the user give a location label and password to a camera handed over in the starting intent,
 * then passes it to a presenter to be stored. onCreate reads the CameraBean extra and finishes at
 * once when it is missing; otherwise it prefills the fields and creates the presenter. onClick
 * either copies a preset button's text into the location field or, on confirm, writes both fields
 * into the bean and calls addCameraToDB while a loading dialog is shown. The presenter answers
 * through the AddCameraView callbacks, which close the dialog and then either finish with
 * RESULT_OK or show a message.
 */
package com.rt.ui.activity;

import android.content.Context;
import android.os.Bundle;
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

import com.rt.other.bean.CameraBean;
import com.rt.presenter.CameraAddPresenter;
import com.rt.presenter.view.AddCameraView;
import com.rtp2p.R;

/**
 * 摄像头添加设备，填写显示位置
 */
public class CameraAddActivity  extends BaseActivity implements AddCameraView{
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.titleLayout)
    RelativeLayout titleLayout;
    @Bind(R.id.et_cameraWhere)
    EditText etCameraWhere;
    @Bind(R.id.et_cameraPwd)
    EditText etCameraPwd;
    @Bind(R.id.btn_add1)
    Button btnAdd1;
    @Bind(R.id.btn_add2)
    Button btnAdd2;
    @Bind(R.id.btn_add3)
    Button btnAdd3;
    @Bind(R.id.btn_add4)
    Button btnAdd4;
    @Bind(R.id.btn_add5)
    Button btnAdd5;
    @Bind(R.id.btn_add6)
    Button btnAdd6;
    @Bind(R.id.btn_add7)
    Button btnAdd7;
    @Bind(R.id.btn_add8)
    Button btnAdd8;
    @Bind(R.id.btn_add9)
    Button btnAdd9;
    @Bind(R.id.btn_ok)
    Button btnOk;
    @Bind(R.id.activity_add_camera)
    RelativeLayout activityAddCamera;
    @Bind(R.id.tv_camerdDeviceId)
    TextView tvCamerdDeviceId;
    /**
     * Left null when onCreate finishes early, which is why each lifecycle forwarder checks it
     * first.
     */
    CameraAddPresenter presenter;
    /**
     * Changed in place by the confirm branch before being passed to the presenter.
     */
    CameraBean    bean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_add);
        // Must come after setContentView, since the generated binder looks the ids up in the
        // inflated layout.
        ButterKnife.bind(this);
        // The caller must store the camera under the key "CameraBean"; without it the activity
        // only shows an error toast.
        bean=getIntent().getParcelableExtra("CameraBean");
        if(bean==null){
            Toast.makeText(this,R.string.addCameraError, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        presenter=new CameraAddPresenter(this);
        tvCamerdDeviceId.setText(bean.getStrDeviceID());
        // getStrWhere must not return null here, or the equals call throws; for example, a bean
        // with an empty location that was not yet added keeps both fields empty.
        if(bean.getHavedAdd()||!bean.getStrWhere().equals("")){//如果上次添加不成功或者已经添加显示存储的位置信息
            etCameraWhere.setText(bean.getStrWhere());
            etCameraPwd.setText(bean.getPwd());
        }
        Log.d("test", "id:" + bean.getStrDeviceID());
    }

    /**
     * One handler serves all eleven bound buttons, and the view's id selects the branch.
     */
    @OnClick({R.id.btn_back, R.id.btn_add1, R.id.btn_add2, R.id.btn_add3, R.id.btn_add4, R.id.btn_add5, R.id.btn_add6, R.id.btn_add7, R.id.btn_add8, R.id.btn_add9, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // The keyboard is hidden before finishing so it does not stay on screen over the
                // previous activity.
                hideSoftInput(view);
                finish();
                break;
            case R.id.btn_add1:
                // Each preset replaces whatever the user has typed with that button's label.
                etCameraWhere.setText(btnAdd1.getText());
                break;
            case R.id.btn_add2:
                etCameraWhere.setText(btnAdd2.getText());
                break;
            case R.id.btn_add3:
                etCameraWhere.setText(btnAdd3.getText());
                break;
            case R.id.btn_add4:
                etCameraWhere.setText(btnAdd4.getText());
                break;
            case R.id.btn_add5:
                etCameraWhere.setText(btnAdd5.getText());
                break;
            case R.id.btn_add6:
                etCameraWhere.setText(btnAdd6.getText());
                break;
            case R.id.btn_add7:
                etCameraWhere.setText(btnAdd7.getText());
                break;
            case R.id.btn_add8:
                etCameraWhere.setText(btnAdd8.getText());
                break;
            case R.id.btn_add9:
                etCameraWhere.setText(btnAdd9.getText());
                break;
            case R.id.btn_ok:
                if(bean!=null) {
                    String where = etCameraWhere.getText().toString();
                    String pwd=etCameraPwd.getText().toString();
                    if(pwd==null){
                        pwd="";
                    }
                    // Only a non-empty location is submitted: "" shows the warning toast, while "
                    // " counts as non-empty and is sent.
                    if(where!=null&&!where.equals("")) {
                        // The dialog opens before the presenter call so that any callback closing
                        // it finds one showing.
                        showLoadDialog("");
                        bean.setStrWhere(where);
                        bean.setPwd(pwd);
                        presenter.addCameraToDB(bean);
                    }else{
                        Toast.makeText(this,R.string.camera_whereWarm,Toast.LENGTH_SHORT).show();
                    }
                }
                // Runs on every confirm, whether or not the input was submitted.
                hideSoftInput(view);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.dettach();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.onStart();
        }
    }


    @Override
    public Context getMyContext() {
        return null;
    }

    @Override
    public void onTimeOut() {
        // Only the dialog is closed; no message is shown and the activity stays open for another
        // try.
        cloaseLoadDialog();
    }

    @Override
    public void addCameraStateCallback(boolean bOk, int state) {
        cloaseLoadDialog();
        if (bOk) {
            setResult(RESULT_OK);
            finish();
        } else {//失败
            // state is used directly as an index into the strDeviceState array, so it must lie
            // between 0 and that array's length minus 1.
            Toast.makeText(this, this.getResources().getStringArray(R.array.strDeviceState)[state], Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void addCameraIsFullCallBack(boolean isFull) {
        // When isFull is false nothing happens here and the loading dialog stays open.
        if(isFull){
            cloaseLoadDialog();
            Toast.makeText(this,String.format(getString(R.string.camera_full), 8),Toast.LENGTH_SHORT).show();
        }
    }
}
