/*
 * Lets the user change the password stored for one camera, which arrives as a CameraBean in the
 * launching intent. onCreate shows the bean's device ID and password and hands the bean to the
 * presenter; onStart replaces the shown password with the one from the presenter's database lookup
 * when they differ. Pressing OK either saves at once or, when the presenter's bean reports online
 * state 2, asks for confirmation first. Saving trims the input into the bean, asks the presenter
 * to update the database and shows a loading dialog, which addCameraStateCallback closes before
 * showing the outcome.
 */
package com.rt.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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
import com.rt.presenter.CameraPwdSetPresenter;
import com.rt.presenter.view.CameraPwdSetView;
import com.rtp2p.R;

public class CameraPwdSetActivity extends BaseActivity implements CameraPwdSetView {
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.titleLayout)
    RelativeLayout titleLayout;
    @Bind(R.id.tv_camerdDeviceId)
    TextView tvCamerdDeviceId;
    @Bind(R.id.et_cameraPwd)
    EditText etCameraPwd;
    @Bind(R.id.btn_ok)
    Button btnOk;
    @Bind(R.id.activity_camera_pwd_set)
    RelativeLayout activityCameraPwdSet;

    CameraPwdSetPresenter presenter;
    CameraBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_pwd_set);
        ButterKnife.bind(this);

        // The screen needs a CameraBean extra; without one bean is null and the next line throws.
        bean = getIntent().getParcelableExtra("CameraBean");
        tvCamerdDeviceId.setText(bean.getStrDeviceID());
        etCameraPwd.setText(bean.getPwd());
        presenter = new CameraPwdSetPresenter(this);
        // The presenter keeps this same bean instance, so the password written into it by
        // uptatePwd is visible through presenter.getBean too.
        presenter.setBean(bean);
    }

    @OnClick({R.id.btn_back, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                hideSoftInput(view);
                finish();
                break;
            case R.id.btn_ok:
                try {
                    // The state is read from the presenter's bean. Any exception from the check or
                    // the save shows the set_faile toast, and the keyboard is hidden either way.
                    if (presenter.getBean().getOnLineState() == 2) {
                        openOptionDialog(bean);
                    } else {
                        uptatePwd();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, R.string.set_faile, Toast.LENGTH_SHORT).show();
                }
                hideSoftInput(view);
                break;

        }
    }

    /**
     * Shows a confirmation before saving. The neutral button only dismisses the dialog; the
     * positive button runs uptatePwd. Touches outside the dialog do not dismiss it.
     */
    private void openOptionDialog(CameraBean bean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(R.string.camera_no_on_line_title)
                .setMessage("")
                .setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        uptatePwd();
                    }
                });
        builder.show().setCanceledOnTouchOutside(false);
    }

    private void uptatePwd() {
        // Surrounding spaces are trimmed, so "  abc " is saved as abc.
        bean.setPwd(etCameraPwd.getText().toString().trim());
        presenter.updateCameraToDB(bean);
        // The loading dialog stays up until addCameraStateCallback closes it; onTimeOut here does
        // nothing.
        showLoadDialog("");
    }

    @Override
    public void cameraOffLineCallBack(int state) {

    }

    @Override
    public void addCameraStateCallback(boolean isUpdateSucc, int cameraState) {
        // On success the presenter refreshes the camera state and the screen closes. On failure
        // cameraState picks a message from the strDeviceState array, so it must be a valid index
        // into that array.
        cloaseLoadDialog();
        if (isUpdateSucc) {
            Toast.makeText(this, R.string.set_succ, Toast.LENGTH_SHORT).show();
            presenter.updateFrushCameraState();
            finish();
        } else {
            Toast.makeText(this, getResources().getStringArray(R.array.strDeviceState)[cameraState], Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public Context getMyContext() {
        return this;
    }

    @Override
    public void onTimeOut() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
        // The stored password replaces the shown one only when the lookup finds one and it differs
        // from the bean's. bean.getPwd() must not be null here or equals throws.
        String pwd = presenter.getCameraPwdByDB(bean);
        if(pwd!=null&&!bean.getPwd().equals(pwd)) {
            etCameraPwd.setText(pwd);
        }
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
}
