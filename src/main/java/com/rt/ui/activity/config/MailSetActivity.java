/*
 * Lets the user view and change a camera's outgoing mail settings. onCreate passes the CameraBean
 * extra to the presenter and requests the current parameters behind a loading dialog.
 * getMailParamsCallBack fills the form and keeps the loaded MailBean as the baseline. On OK the
 * form is checked, rebuilt into a new MailBean and sent only if it differs from that baseline, and
 * setMailParamsCallBack closes the screen on success. An offline report from the presenter returns
 * its state to the caller and closes the screen.
 */
package com.rt.ui.activity.config;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rt.other.bean.CameraBean;
import com.rt.other.bean.MailBean;
import com.rt.presenter.MailSetPresenter;
import com.rt.presenter.view.MailSetView;
import com.rt.ui.activity.BaseActivity;
import com.rtp2p.R;

public class MailSetActivity extends BaseActivity implements MailSetView, View.OnFocusChangeListener {
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.tv_cameraPlace)
    TextView tvCameraPlace;
    @Bind(R.id.btn_ok)
    ImageButton btnOk;
    @Bind(R.id.titleLayout)
    RelativeLayout titleLayout;
    @Bind(R.id.et_mailSender)
    EditText etMailSender;
    @Bind(R.id.et_smtp_server)
    EditText etSmtpServer;
    @Bind(R.id.et_smtp_port)
    EditText etSmtpPort;
    @Bind(R.id.et_smtp_user)
    EditText etSmtpUser;
    @Bind(R.id.et_smtp_pwd)
    EditText etSmtpPwd;
    @Bind(R.id.et_receiver1)
    EditText etReceiver1;
    @Bind(R.id.et_receiver2)
    EditText etReceiver2;
    @Bind(R.id.et_receiver3)
    EditText etReceiver3;
    @Bind(R.id.et_receiver4)
    EditText etReceiver4;
    @Bind(R.id.cb_mailCheck)
    CheckBox cbMailCheck;
    @Bind(R.id.cb_mailSSL)
    CheckBox cbMailSSL;


    /**
     * Created in onCreate, and it follows the activity's onStart, onStop and onDestroy.
     */
    MailSetPresenter presenter;
    CameraBean bean;
    /**
     * Parameters as last loaded from the camera. The field stays null until getMailParamsCallBack
     * runs, and while it is null the OK button sends nothing.
     */
    MailBean mailBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail_set);
        ButterKnife.bind(this);

        bean = getIntent().getParcelableExtra("CameraBean");
        presenter = new MailSetPresenter(this);
        presenter.setBean(bean);

        showLoadDialog("");
        presenter.getMailParams();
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
    public Context getMyContext() {
        return this;
    }

    @Override
    public void onTimeOut() {
        cloaseLoadDialog();
    }

    @Override
    public void getMailParamsCallBack(MailBean bean) {
        mailBean=bean;
        cloaseLoadDialog();
        etMailSender.setText(bean.getSender());
        etSmtpServer.setText(bean.getSvr());
        // The int port is shown as text through string concatenation; for example, 465 becomes
        // "465".
        etSmtpPort.setText(bean.getPort()+"");
        etSmtpUser.setText(bean.getUser());
        etSmtpPwd.setText(bean.getPwd());
        etReceiver1.setText(bean.getReceiver1());
        etReceiver2.setText(bean.getReceiver2());
        etReceiver3.setText(bean.getReceiver3());
        etReceiver4.setText(bean.getReceiver4());
        if(bean.isChecked()){
            cbMailCheck.setChecked(true);
        }else{
            cbMailCheck.setChecked(false);
        }
        // Only an SSL value of exactly 1 checks the box; 0 or any other value leaves it unchecked,
        // which matches the 1 or 0 written back on OK.
        if(bean.getSsl()==1){
            cbMailSSL.setChecked(true);
        }else{
            cbMailSSL.setChecked(false);
        }
        // The sender's focus listener is attached only after the params load, so server and port
        // defaults are not filled in before then.
        etMailSender.setOnFocusChangeListener(this);
    }

    @Override
    public void setMailParamsCallBack(boolean state) {
        cloaseLoadDialog();
        // Success closes the screen; failure keeps the form as typed so the user can try again.
        if(state){
            Toast.makeText(this,R.string.set_succ,Toast.LENGTH_SHORT).show();
            finish();
        }else{
            Toast.makeText(this,R.string.set_faile,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void cameraOffLineCallBack(int state) {
        Toast.makeText(this,R.string.camera_off_line,Toast.LENGTH_SHORT).show();
        cloaseLoadDialog();
        // The offline state goes back to the caller in the "state" extra with RESULT_OK.
        Intent intent=new Intent();
        intent.putExtra("state",state);
        this.setResult(RESULT_OK,intent);
        finish();
    }

    @OnClick({R.id.btn_back, R.id.btn_ok})
    public void onClick(View view) {
        // Both buttons share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_ok:
                // 10 is the online state
                if(presenter.getBean().getOnLineState()!=10){
                    Toast.makeText(this,R.string.camera_off_line,Toast.LENGTH_SHORT).show();
                    break;
                }

                // The offline check, an empty port and a port that is not a number stop a save.
                String svr=etSmtpServer.getText().toString();
                String user=etSmtpUser.getText().toString();
                if(etSmtpPort.getText().toString().equals("")){
                    Toast.makeText(this,R.string.port_is_empty,Toast.LENGTH_SHORT).show();
                    break;
                }
                int port;
                try {
                    // parseInt does not trim, so " 25" and "25a" both fail and show the error
                    // toast instead of saving.
                    port=Integer.parseInt(etSmtpPort.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this,R.string.error,Toast.LENGTH_SHORT).show();
                    break;
                }
                String pwd=etSmtpPwd.getText().toString();
                String sender=etMailSender.getText().toString();
                String receiver1=etReceiver1.getText().toString();
                String receiver2=etReceiver2.getText().toString();
                String receiver3=etReceiver3.getText().toString();
                String receiver4=etReceiver4.getText().toString();
                // SSL is stored as an int: a checked box gives 1, an unchecked one 0.
                int ssl=0;
                if(cbMailSSL.isChecked()){
                    ssl=1;
                }
                MailBean bean=new MailBean(svr,user,port,pwd,ssl,sender,receiver1,receiver2
                ,receiver3,receiver4);
                if(cbMailCheck.isChecked()) {
                    bean.setChecked(true);
                }else{
                    bean.setChecked(false);
                }

                // Change detection compares toString() output, so it covers only the fields
                // MailBean prints; an unchanged form, or one whose params never loaded, sends no
                // request and leaves the screen open.
                Log.d("test","bean="+bean.toString()+"   mailBean="+mailBean);
                if(mailBean!=null&&!bean.toString().equals(mailBean.toString())){
                    // The dialog shown here is closed by setMailParamsCallBack, or by onTimeOut or
                    // cameraOffLineCallBack if no answer comes.
                    showLoadDialog("");
                    presenter.setEmailParams(bean);
                }else {
                    Log.d("test","email params no change");
                }
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Acts only when the sender field loses focus. For five sender domains it fills in the
        // matching SMTP server and port. Suffix matching is case-sensitive, so an upper-case
        // domain matches none of them and leaves server and port as they were.
        if(v.getId()==R.id.et_mailSender&&!hasFocus){
            String sender=etMailSender.getText().toString();
            if(sender.endsWith("@gmail.com")){
                etSmtpServer.setText("smtp.gmail.com");
                etSmtpPort.setText("465");
            }else if(sender.endsWith("@163.com")){
                etSmtpServer.setText("smtp.163.com");
                etSmtpPort.setText("25");
            }else if(sender.endsWith("@qq.com")){
                etSmtpServer.setText("smtp.qq.com");
                etSmtpPort.setText("465");
            }else if(sender.endsWith("@hotmail.com")){
                etSmtpServer.setText("smtp.live.com");
                etSmtpPort.setText("25");
            }else if(sender.endsWith("@outlook.com")){
                etSmtpServer.setText("smtp-mail.outlook.com");
                etSmtpPort.setText("25");
            }

            // The user field is always overwritten with the whole sender address, whether or not a
            // domain matched, which replaces any user name typed earlier.
            etSmtpUser.setText(sender);
        }
    }
}
