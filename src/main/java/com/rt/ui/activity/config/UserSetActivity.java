/*
 * Lets the user rename the camera's third account and give it a new password. onCreate reads the
 * camera from the intent, hands it to the presenter and asks for the current accounts behind a
 * loading dialog. getUserParamsCallBack keeps the answer and fills in the name. OK checks the
 * fields and sends all three accounts back through the presenter. Every presenter callback closes
 * the dialog; a reported success or an offline camera also closes the screen.
 */
package com.rt.ui.activity.config;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rt.other.bean.CameraBean;
import com.rt.other.bean.UserInfoBean;
import com.rt.presenter.UserSetPresenter;
import com.rt.presenter.view.UserSetView;
import com.rt.ui.activity.BaseActivity;
import com.rtp2p.R;

/**
 * Changes the camera's own account that the app logs in with (the third of its accounts): shows
 * its user name, and sends a new name and password. The other two accounts are sent back as the
 * camera gave them.
 */
public class UserSetActivity extends BaseActivity implements UserSetView {
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.titleLayout)
    RelativeLayout titleLayout;
    @Bind(R.id.btn_ok)
    ImageButton btnOk;
    @Bind(R.id.et_userName)
    EditText etUserName;
    @Bind(R.id.et_userPwd)
    EditText etUserPwd;
    @Bind(R.id.et_userPwd2)
    EditText etUserPwd2;

    UserSetPresenter presenter;
    CameraBean bean;
    /**
     * The accounts as the camera reported them; null until they arrive, and OK does nothing until
     * then.
     */
    UserInfoBean userInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_set);
        ButterKnife.bind(this);
        // The camera comes in as the "CameraBean" parcelable extra and must reach the presenter
        // before getUserParams runs, since the read goes to that camera.
        bean = getIntent().getParcelableExtra("CameraBean");
        presenter = new UserSetPresenter(this);
        presenter.setBean(bean);
        // The dialog stays up until getUserParamsCallBack, onTimeOut or cameraOffLineCallBack
        // closes it.
        showLoadDialog("");
        presenter.getUserParams();
    }

    @OnClick({R.id.btn_back, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                hideSoftInput(view);
                finish();
                break;
            case R.id.btn_ok:
                hideSoftInput(view);
                if (userInfoBean == null) {
                    break;
                }
                // Only the name is trimmed, so a name of just spaces counts as empty, but spaces
                // in a password are sent as typed.
                String user = etUserName.getText().toString().trim();
                String pwd = etUserPwd.getText().toString();
                if (user.equals("")) {
                    Toast.makeText(this, R.string.input_empty_text, Toast.LENGTH_SHORT).show();
                    break;
                }
                // Two empty password fields are equal, so an empty password passes this check and
                // is sent.
                if (!pwd.equals(etUserPwd2.getText().toString())) {
                    Toast.makeText(this, R.string.settings_pwd_differ, Toast.LENGTH_SHORT).show();
                    break;
                }
                showLoadDialog("");
                // The first two name and password pairs are copied from the camera's answer
                // unchanged; only the third pair takes the typed values.
                presenter.setUserParams(new UserInfoBean(userInfoBean.getUser1(), userInfoBean.getPwd1(),
                        userInfoBean.getUser2(), userInfoBean.getPwd2(), user, pwd));
                break;
        }
    }

    @Override
    public void getUserParamsCallBack(UserInfoBean bean) {
        cloaseLoadDialog();
        userInfoBean = bean;
        // Only the name is filled in; both password fields start empty, so the user must type the
        // new password twice.
        etUserName.setText(bean.getUser3());
    }

    @Override
    public void setUserParamsCallBack(boolean state) {
        cloaseLoadDialog();
        // A failure leaves the screen open with its fields, so the user can press OK again.
        if (state) {
            Toast.makeText(this, R.string.set_succ, Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(this, R.string.set_faile, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void cameraOffLineCallBack(int state) {
        Toast.makeText(this, R.string.camera_off_line, Toast.LENGTH_SHORT).show();
        cloaseLoadDialog();
        // The caller gets the state in the "state" extra with RESULT_OK, even though the camera is
        // offline.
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
        // A timeout only closes the dialog. If the first read timed out, userInfoBean stays null
        // and OK keeps doing nothing.
        cloaseLoadDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.dettach();
    }
}
