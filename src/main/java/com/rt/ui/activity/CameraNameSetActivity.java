/*
 * Lets the user set where a camera is placed. onCreate reads the CameraBean from the intent, and
 * the nine preset buttons copy their label into the location field. OK stores the field's text in
 * the bean, writes it to the database and returns the bean to the caller as a RESULT_OK result.
 * Without a bean, a toast appears on start and OK only hides the keyboard.
 */
package com.rt.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rt.model.DataBaseHelper;
import com.rt.other.bean.CameraBean;
import com.rtp2p.R;

/**
 * 添加摄像头详细设置
 */
public class CameraNameSetActivity extends BaseActivity {
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.titleLayout)
    RelativeLayout titleLayout;
    @Bind(R.id.et_cameraWhere)
    EditText etCameraWhere;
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

    CameraBean bean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_name_set);
        ButterKnife.bind(this);
        bean = getIntent().getParcelableExtra("CameraBean");
        // A missing bean does not close the screen; only the back button leaves it then.
        if(bean == null)
        {
            Toast.makeText(this, R.string.addCameraError, Toast.LENGTH_SHORT).show();
        }

    }

    @OnClick({R.id.btn_back,R.id.btn_add1,R.id.btn_add2,R.id.btn_add3,R.id.btn_add4,R.id.btn_add5,
    R.id.btn_add6,R.id.btn_add7,R.id.btn_add8,R.id.btn_add9,R.id.btn_ok})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_back:
                // The keyboard is hidden before finishing, since the location field may still have
                // focus.
                hideSoftInput(view);
                finish();
                break;
            case R.id.btn_ok:
                hideSoftInput(view);
                if(bean != null)
                {
                    // The text is saved as typed, with no check on its content.
                    String inWhere = etCameraWhere.getText().toString();
                    bean.setStrWhere(inWhere);
                    DataBaseHelper dataBaseHelper = DataBaseHelper.getInstance(getApplication());
                    // Only the location differs from what the bean held. The name, device id, user
                    // and password are passed back from the bean as they were.
                    dataBaseHelper.updateCamera(bean.getStrDeviceID(), bean.getStrName(), bean.getStrDeviceID(), bean.getUser(), bean.getPwd(), bean.getStrWhere());
                    Toast.makeText(this, R.string.set_succ, Toast.LENGTH_LONG).show();
                    Intent intent = new Intent();
                    // The updated bean goes back under the same CameraBean key it arrived with, so
                    // the caller can refresh its copy.
                    intent.putExtra("CameraBean", bean);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            // Each preset replaces the whole field text with its button's label, and the user can
            // still edit it before pressing OK.
            case R.id.btn_add1:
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
        }
    }
}
