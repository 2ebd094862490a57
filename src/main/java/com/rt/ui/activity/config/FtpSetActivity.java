/*
 * Edits a camera's FTP upload settings. onCreate hands the CameraBean extra to an FtpSetPresenter
 * and requests the current FTP parameters behind a loading dialog. The callback fills the inputs
 * and keeps the loaded FtpBean as the baseline. Pressing OK builds a new FtpBean from the inputs
 * and the chosen interval, copies dir and mode from the baseline, and sends it only if its
 * toString differs. Results come back through the presenter callbacks, which close the dialog. An
 * offline report returns the camera's state to the calling screen.
 */
package com.rt.ui.activity.config;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rt.other.bean.CameraBean;
import com.rt.other.bean.FtpBean;
import com.rt.presenter.FtpSetPresenter;
import com.rt.presenter.view.FtpSetView;
import com.rt.ui.activity.BaseActivity;
import com.rt.ui.wedget.MyDialog;
import com.rtp2p.R;

import java.util.ArrayList;

public class FtpSetActivity extends BaseActivity implements FtpSetView{

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.tv_cameraPlace)
    TextView tvCameraPlace;
    @Bind(R.id.btn_ok)
    ImageButton btnOk;
    @Bind(R.id.titleLayout)
    RelativeLayout titleLayout;
    @Bind(R.id.et_ftpServer)
    EditText etFtpServer;
    @Bind(R.id.et_ftpPort)
    EditText etFtpPort;
    @Bind(R.id.et_ftpUser)
    EditText etFtpUser;
    @Bind(R.id.et_ftpPwd)
    EditText etFtpPwd;
    @Bind(R.id.tv_space)
    TextView tvSpace;
    @Bind(R.id.layout_upload)
    LinearLayout layoutUpload;

    CameraBean bean;
    FtpSetPresenter presenter;

    /**
     * Parameters last loaded from the camera. They are null until getFtpParamsCallback runs and
     * serve as the baseline for change detection.
     */
    FtpBean ftpBean;

    /**
     * Upload interval in minutes. 0 means the close entry was picked in the interval dialog.
     */
    int upload_interval = 1;


    /**
     * Cached list for the interval dialog. It is built on first use and cleared in onStop, so it
     * is rebuilt on the next open.
     */
    ArrayList<String> stringArrayList = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ftp_set);
        ButterKnife.bind(this);
        bean = getIntent().getParcelableExtra("CameraBean");
        presenter = new FtpSetPresenter(this);
        presenter.setBean(bean);
        showLoadDialog("");
        presenter.getFtpParams();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The presenter's start and stop follow the activity's.
        presenter.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stringArrayList = null;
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
        // A timeout only closes the loading dialog and leaves the screen open.
        cloaseLoadDialog();
    }

    @Override
    public void getFtpParamsCallback(FtpBean ftpBean) {
        cloaseLoadDialog();
        // Stored as the baseline that onClick compares against.
        this.ftpBean = ftpBean;
        etFtpServer.setText(ftpBean.getSvr_ftp());
        etFtpPort.setText(ftpBean.getPort() + "");
        etFtpUser.setText(ftpBean.getUser() + "");
        etFtpPwd.setText(ftpBean.getPwd());
        tvSpace.setText(ftpBean.getUpload_interval() + "  " + getString(R.string.min));
        upload_interval = ftpBean.getUpload_interval();

        int interval = ftpBean.getUpload_interval();

        // A zero or negative interval shows the close text instead of a minute count.
        if (interval <= 0)
            tvSpace.setText(R.string.close);
        else
            tvSpace.setText(interval + "  " + getString(R.string.min));
    }

    @Override
    public void setFtpParamsCallBack(boolean state) {
        cloaseLoadDialog();
        if (state) {
            Toast.makeText(this, R.string.set_succ, Toast.LENGTH_SHORT).show();
            // The screen closes only after a successful save. A failed one stays open for another
            // try.
            finish();
        } else
            Toast.makeText(this, R.string.set_faile, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void cameraOffLineCallBack(int state) {
        Toast.makeText(this, R.string.camera_off_line, Toast.LENGTH_SHORT).show();
        cloaseLoadDialog();
        Intent intent = new Intent();
        // The caller, such as CameraConfigMenuActivity, reads this "state" extra in
        // onActivityResult and updates its copy of the camera's online state.
        intent.putExtra("state", state);
        setResult(RESULT_OK, intent);
        finish();

    }

    @OnClick({R.id.btn_back, R.id.btn_ok, R.id.layout_upload})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_ok:
                hideSoftInput(view);
                // Inputs are trimmed, so surrounding spaces never reach the camera.
                String svr_Ftp = etFtpServer.getText().toString().trim();
                String port = etFtpPort.getText().toString().trim();
                String user = etFtpUser.getText().toString().trim();
                String pwd = etFtpPwd.getText().toString().trim();
                FtpBean ftpBean = new FtpBean();
                ftpBean.setSvr_ftp(svr_Ftp);
                ftpBean.setUpload_interval(upload_interval);
                ftpBean.setUser(user);
                ftpBean.setPwd(pwd);
                try {
                    // A blank or non-numeric port shows port_is_empty and sends nothing.
                    ftpBean.setPort(Integer.parseInt(port));
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, R.string.port_is_empty, Toast.LENGTH_SHORT).show();
                    break;
                }
                // Until getFtpParamsCallback has run there is no dir, mode or form to compare
                // with, so nothing is sent.
                if (this.ftpBean == null) {
                    break;
                }
                // Dir and mode have no inputs on this screen, so they are copied from the
                // baseline. That way only edited fields can make the toString comparison differ.
                ftpBean.setDir(this.ftpBean.getDir());
                ftpBean.setMode(this.ftpBean.getMode());
                // If nothing changed, nothing is sent, no dialog appears and the screen stays
                // open.
                if (!this.ftpBean.toString().equals(ftpBean.toString())) {
                    showLoadDialog("");
                    presenter.setFtpParams(ftpBean);
                }
                break;
            case R.id.layout_upload:

                // The entries are the close label at position 0 and then "1" through "60", which
                // makes 61 items. The 60 passed to the constructor is only the starting capacity.
                if (stringArrayList == null) {
                    stringArrayList = new ArrayList<String>(60);
                    stringArrayList.add(getString(R.string.close));
                    for (int i = 1; i <= 60; i++) {
                        stringArrayList.add(i + "");
                    }
                }
                final MyDialog dialog = new MyDialog();
                dialog.setItems(stringArrayList);
                dialog.setDialogListItemClickListener(new MyDialog.DialogListItemClickListener() {
                    @Override
                    public void OnItemClick(int position, String item) {
                        dialog.dismiss();
                        try {
                            // Picking "15" sets 15 minutes. The close label does not parse as an
                            // int, so the catch sets 0 and shows the close text.
                            upload_interval = Integer.parseInt(item);
                            tvSpace.setText(upload_interval + " " + getString(R.string.min));
                        } catch (Exception e) {
                            e.printStackTrace();
                            upload_interval = 0;
                            tvSpace.setText(R.string.close);
                        }

                    }
                });
                // The dialog is shown through the support fragment manager under the tag "select".
                dialog.show(getSupportFragmentManager(), "select");
                break;
        }

    }
}
