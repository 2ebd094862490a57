/*
 * Shows a camera's current network settings and lets the user pick or type a Wi-Fi network and
 * password to send to it. onCreate takes the CameraBean from the intent, hands it to
 * NetWorkConfigPresenter and asks for the network and Wi-Fi parameters behind a load dialog. The
 * presenter answers through the NetWorkConfigView callbacks, which close that dialog and fill the
 * views. A scan delivers networks one at a time to getWifiListCallBack, which collects them into a
 * MyDialog list. The chosen or typed network's security value, kept in currentWifiBean, decides
 * whether the password row shows and is sent when OK is pressed.
 */
package com.rt.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rt.other.bean.CameraBean;
import com.rt.other.bean.NetWorkBean;
import com.rt.other.bean.WifiBean;
import com.rt.other.bean.WifiScanBean;
import com.rt.presenter.NetWorkConfigPresenter;
import com.rt.presenter.view.NetWorkConfigView;
import com.rt.ui.wedget.MyDialog;
import com.rt.ui.wedget.WifiConfigInfo;
import com.rtp2p.R;

import java.util.ArrayList;

public class NetWorkConfigActivity extends BaseActivity implements NetWorkConfigView
{
    NetWorkConfigPresenter presenter;
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.btn_ok)
    ImageButton btnOk;
    @Bind(R.id.titleLayout)
    RelativeLayout titleLayout;
    @Bind(R.id.tv_ssid)
    TextView tvSsid;
    @Bind(R.id.layout_wifiName)
    RelativeLayout layoutWifiName;
    @Bind(R.id.layout_pwd_input)
    LinearLayout layout_PWD_Input;
    @Bind(R.id.et_pwd)
    EditText etPwd;

    @Bind(R.id.tv_ipAddress)
    TextView tvIpAddress;

    @Bind(R.id.tv_ipSubnetMask)
    TextView tvIpSubnetMask;

    @Bind(R.id.tv_ipGateWay)
    TextView tvIpGateWay;

    @Bind(R.id.tv_ipDnsFirst)
    TextView tvIpDnsFirst;

    CameraBean bean;

    static final int requestCode_WifiList = 0x0D;

    /**
     * True while the scan list dialog is open; the first scan result that finds it false opens a
     * new dialog, and later results only append to it.
     */
    boolean isShowDialog = false;

    MyDialog dialog;

    /**
     * Kept in step with the dialog's items, since both are appended in the same order, so a tapped
     * position indexes straight into this list.
     */
    ArrayList<WifiScanBean> tempWifiScanBeans = null;
    /**
     * Holds the security type to send; OK does nothing while it is null.
     */
    WifiScanBean currentWifiBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_net_work_config);
        ButterKnife.bind(this);
        bean = getIntent().getParcelableExtra("CameraBean");

        SpannableString ss = new SpannableString(getString(R.string.input_home_wifi_pwd));// 定义hint的值  
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(12, true);// 设置字体大小 true表示单位是sp  
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etPwd.setHint(new SpannedString(ss));

        // The presenter needs the bean before either request, and both requests share the one load
        // dialog, which the first callback to arrive closes.
        presenter = new NetWorkConfigPresenter(this);
        presenter.setBean(bean);
        showLoadDialog("");
        presenter.getNetWorkParam();
        presenter.getWifiParams();
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // The presenter is started and stopped along with the activity.
        presenter.onStart();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        presenter.onStop();
        // Dropped on stop so the next scan builds a fresh list, unless its dialog is still open.
        if (!isShowDialog)
        {
            tempWifiScanBeans = null;
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Detaches the view so later presenter callbacks no longer reach this finished activity.
        presenter.dettach();
    }

    @OnClick({R.id.btn_back, R.id.btn_ok, R.id.layout_wifiName})
    public void onClick(View view)
    {
        switch (view.getId())
        {
        case R.id.btn_back:
            finish();
            break;
        case R.id.btn_ok:
            String ssid = tvSsid.getText().toString();
            String pwd = etPwd.getText().toString();
            // The SSID and password go through WifiConfigInfo.WifiName and WifiPwd before being
            // sent; the results on these three lines are not kept.
            Log.d("etPwd", "tvSsid=" + WifiConfigInfo.WifiName(ssid));
            WifiConfigInfo.WifiName(ssid);
            WifiConfigInfo.WifiPwd(pwd);
            // With no security type known yet nothing is sent and no load dialog shows.
            if (currentWifiBean != null)
            {
                showLoadDialog("");
                Log.d("etPwd", "333");
                // The security value comes from currentWifiBean, set by the camera's current
                // parameters, a list pick or manual entry.
                presenter.setWifiParams(WifiConfigInfo.WifiName(ssid), WifiConfigInfo.WifiPwd(pwd), currentWifiBean.getSecurity());
                Log.d("etPwd", "currentWifiBean.getSecurity() = " + currentWifiBean.getSecurity());
            }
            // The keyboard is hidden whether or not anything was sent.
            hideSoftInput(view);
            break;
        case R.id.layout_wifiName:
            // The load dialog stays up until the first scan result arrives and getWifiListCallBack
            // closes it.
            presenter.getWifiList();
            showLoadDialog(getString(R.string.loading));
            break;
        default:
            break;
        }
    }

    @Override
    public void getNetWorkCallBack(NetWorkBean bean)
    {
        cloaseLoadDialog();
        // All four settings shown come from the one NetWorkBean.
        tvIpAddress.setText(bean.getIpaddr());
        tvIpGateWay.setText(bean.getGateway());
        tvIpDnsFirst.setText(bean.getDns1());
        tvIpSubnetMask.setText(bean.getNetmask());
    }

    @Override
    public void getWifiParamsCallBack(WifiBean wifiBean)
    {
        cloaseLoadDialog();
        tvSsid.setText(wifiBean.getSsid());
        Log.d("etPwd", "wifiBean.getSsid() = " + wifiBean.getSsid());
        // Creates the holder if needed so that OK can send the camera's current security type
        // without a scan.
        if (currentWifiBean == null)
        {
            currentWifiBean = new WifiScanBean();
        }
        currentWifiBean.setSecurity(wifiBean.getAuthtype());
        // Auth type 0 hides the password row; 1 and 2 show it; any other value leaves the row as
        // it was.
        if (wifiBean.getAuthtype() == 0)
        {
            layout_PWD_Input.setVisibility(View.GONE);
        }
        else if (wifiBean.getAuthtype() == 1)
        {
            layout_PWD_Input.setVisibility(View.VISIBLE);
        }
        else if (wifiBean.getAuthtype() == 2)
        {
            layout_PWD_Input.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setWifiParamsCallBack(boolean status)
    {
        cloaseLoadDialog();
        // On failure the screen stays open so the user can change the values and try again.
        if (!status)
        {
            Toast.makeText(this, R.string.config_faile, Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this, R.string.set_succ, Toast.LENGTH_SHORT).show();
        this.finish();
    }

    @Override
    public void getWifiListCallBack(WifiScanBean bean)
    {
        // Only the first result of a scan, or a result that arrives after the dialog was closed,
        // builds a new dialog; results that arrive while it is open skip this block.
        if (!isShowDialog)
        {
            cloaseLoadDialog();
            if (tempWifiScanBeans != null)
            {
                tempWifiScanBeans.clear();
            }
            else
            {
                // An initial capacity of 60, not a limit; the list grows past it.
                tempWifiScanBeans = new ArrayList<WifiScanBean>(60);
            }
            // Cleared so that OK sends nothing until the user picks or types a network; closing
            // the dialog without choosing leaves it null.
            currentWifiBean = null;
            isShowDialog = true;
            dialog = new MyDialog();
            dialog.setEnableEdit(true);
            dialog.setDialogListItemClickListener(new MyDialog.DialogListItemClickListener()
            {
                @Override
                public void OnItemClick(int position, String value)
                {
                    isShowDialog = false;
                    currentWifiBean = tempWifiScanBeans.get(position);
                    tvSsid.setText(currentWifiBean.getSsid());
                    // Same mapping as getWifiParamsCallBack: 0 hides the password row, 1 and 2
                    // show it.
                    if (currentWifiBean.getSecurity() == 0)
                    {
                        layout_PWD_Input.setVisibility(View.GONE);
                    }
                    else if (currentWifiBean.getSecurity() == 1)
                    {
                        layout_PWD_Input.setVisibility(View.VISIBLE);
                    }
                    else if (currentWifiBean.getSecurity() == 2)
                    {
                        layout_PWD_Input.setVisibility(View.VISIBLE);
                    }
                    dialog.dismiss();
                }
            });

            dialog.setDialogCloseListener(new MyDialog.DialogCloseListener()
            {
                @Override
                public void OnDismiss()
                {
                    isShowDialog = false;
                }
            });

            // Manual entry for a network that is not in the list.
            dialog.setBtnEditOnclickListener(new MyDialog.BtnEditOnclickListener()
            {
                @Override
                public void onClick()
                {
                    isShowDialog = false;
                    if (currentWifiBean == null)
                    {
                        currentWifiBean = new WifiScanBean();
                    }
                    // Security starts at 2, and the radio buttons change it: none gives 0, WEP
                    // gives 1, WPA gives 2.
                    currentWifiBean.setSecurity(2);
                    final View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.content_input, null, false);

                    RadioGroup radioGroup = view.findViewById(R.id.radioGrop);
                    radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
                    {

                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId)
                        {
                            // The choice is stored as soon as it changes, so it stays in effect
                            // even if the dialog is then cancelled.
                            if (checkedId == R.id.rb_none)
                            {
                                currentWifiBean.setSecurity(0);
                            }
                            else if (checkedId == R.id.rb_wep)
                            {
                                currentWifiBean.setSecurity(1);
                            }
                            else if (checkedId == R.id.rb_wpa)
                            {
                                currentWifiBean.setSecurity(2);
                            }

                        }
                    });

                    final AutoCompleteTextView autotext = view.findViewById(R.id.tv_autoText);

                    new AlertDialog.Builder(getMyContext()).setTitle(R.string.camera_networkConfig).setIcon(android.R.drawable.ic_dialog_info).setView(view).setPositiveButton("确定", new DialogInterface.OnClickListener()
                    {

                        @Override
                        public void onClick(DialogInterface dialogInterface, int which)
                        {
                            // Only the SSID text is set here; the password row keeps the
                            // visibility it already had.
                            String input = autotext.getText().toString();
                            tvSsid.setText(input);
                        }
                    }).setNegativeButton("取消", null).show();
                }
            });

            dialog.show(getSupportFragmentManager(), "select");
        }
        // Every result, the first one included, is added to both lists, so list index and dialog
        // position always match.
        tempWifiScanBeans.add(bean);
        dialog.addItems(bean.getSsid());
    }

    @Override
    public void cameraOffLineCallBack(int state)
    {
        // The state code goes back to the caller with RESULT_OK before the screen closes.
        Toast.makeText(this, R.string.camera_off_line, Toast.LENGTH_SHORT).show();
        cloaseLoadDialog();
        Intent intent = new Intent();
        intent.putExtra("state", state);
        this.setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public Context getMyContext()
    {
        return this;
    }

    @Override
    public void onTimeOut()
    {
        // A timeout only closes the load dialog and shows no message.
        cloaseLoadDialog();
    }

}
