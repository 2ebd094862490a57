/*
 * Shows the settings menu for one camera passed in as a parcelable extra, and sends each tapped
 * row to its sub-screen with that camera attached. The camera's capability flags hide rows once in
 * onCreate. Its online state greys out and disables the network, motion, TF, user and config rows
 * on every onStart, and the click handler checks the state again for those same rows. A changed
 * location name comes back through onActivityResult and is passed on to this screen's caller.
 * Deleting the camera notifies listeners over EventBus, asks the presenter to delete it, and
 * requests push deregistration from a web service.
 */
package com.rt.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.iid.FirebaseInstanceId;
import com.rt.fcm.requst.HttpCallbackListener;
import com.rt.fcm.requst.HttpUtil;
import com.rt.other.bean.ApabilityBean;
import com.rt.other.bean.CameraBean;
import com.rt.other.utils.SharedPreferencesUtils;
import com.rt.presenter.CameraSetPresenter;
import com.rt.presenter.view.CameraSetView;
import com.rt.ui.activity.config.CameraConfigMenuActivity;
import com.rt.ui.activity.config.UserSetActivity;
import com.rtp2p.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 摄像机设置菜单界面
 */
public class CameraSetMenuActivity extends BaseActivity implements CameraSetView {

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.titleLayout)
    RelativeLayout titleLayout;
    @Bind(R.id.layout_cameraInfo)
    RelativeLayout layoutCameraInfo;
    @Bind(R.id.switch_camreaAlter)
    Switch switchCamreaAlter;
    @Bind(R.id.layout_cameraAlter)
    RelativeLayout layoutCameraAlter;
    @Bind(R.id.btn_deleteCamera)
    Button btnDeleteCamera;
    @Bind(R.id.tv_camreaWhere)
    TextView tvCamreaWhere;
    @Bind(R.id.layout_cameraWhereSet)
    RelativeLayout layoutCameraWhereSet;
    @Bind(R.id.layout_cameraMotionSet)
    RelativeLayout layoutCameraMotionSet;
    @Bind(R.id.layout_cameraConfig)
    RelativeLayout layoutCameraConfig;
    @Bind(R.id.layout_cameraPwdSet)
    RelativeLayout layoutCameraPwdSet;
    @Bind(R.id.layout_cameraShare)
    RelativeLayout layoutCameraShare;
    @Bind(R.id.tv_cameraId)
    TextView tvCameraId;
    @Bind(R.id.layout_cameraNetWorkSet)
    RelativeLayout layoutCameraNetWorkSet;
    @Bind(R.id.layout_cameraTFSet)
    RelativeLayout layoutCameraTFSet;
    @Bind(R.id.layout_cameraUserSet)
    RelativeLayout layoutCameraUserSet;
    CameraSetPresenter presenter;
    /**
     * Set once in onCreate from the "CameraBean" extra, and later updated by
     * getCameraStateCallBack and by the location result.
     */
    CameraBean bean;
    /**
     * Request code for the location-name screen, matched in onActivityResult to pick up the edited
     * name.
     */
    public static final int requestCode_SetWhere = 0x0f;
    /**
     * Last result intent from the location-name screen, which the back button returns to the
     * caller. It stays null if the name was never changed, in which case the caller gets RESULT_OK
     * with no data.
     */
    Intent whereResult;
	/**
	 * Created on the main thread while the activity is constructed, so its messages run there. The
	 * preference write for 0x123 therefore happens on the main thread, whatever thread the HTTP
	 * callback ran on.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			super.handleMessage(msg);
			switch (msg.what) {
			case 0x123:
				// Marks this device ID as deregistered so that openOptionDialog skips the request
				// the next time this device is deleted.
				SharedPreferencesUtils.setFireBaseRegist(CameraSetMenuActivity.this, bean.getStrDeviceID(), true);
				Log.d("HttpUtil", "删除成功");
				break;

			default:
				break;
			}
		}
	};
	
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_set);
        ButterKnife.bind(this);
        presenter = new CameraSetPresenter(this);
        bean = getIntent().getParcelableExtra("CameraBean");
        presenter.setBean(bean);
        if (bean != null) {
            tvCamreaWhere.setText(bean.getStrWhere());
            tvCameraId.setText(bean.getStrDeviceID());
            // Restores the switch from the per-device notification flag saved in preferences.
            boolean isShow = SharedPreferencesUtils.getCameraNoticeOpenState(this, bean.getStrDeviceID());
            if (isShow) {
                switchCamreaAlter.setChecked(true);
            } else {
                switchCamreaAlter.setChecked(false);
            }
        }
        // The listener is attached only after setChecked above, so restoring the saved state does
        // not fire it and rewrite the same value. From here on, each toggle saves the new state
        // under the device ID.
        switchCamreaAlter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferencesUtils.setCameraNoticeOpenState(CameraSetMenuActivity.this.getApplicationContext(), bean.getStrDeviceID(), isChecked);
            }
        });
        checkAbility();
    }

    /**
     * 根据能力值隐藏相应的功能栏
     */
    private void checkAbility() {
        // With no capability data, or with isshowall equal to 1, every row stays visible. Alarm
        // param 0 hides both the motion and alarm rows, 2 hides only motion, and 1 keeps both. TF
        // param 0 or 2 hides the TF row, and values outside these leave rows visible. Rows hidden
        // here stay GONE, because setItemState only changes enablement and alpha.
        if (bean != null) {
            ApabilityBean apabilityBean = bean.getApabilityBean();
            if (apabilityBean != null) {
                if (apabilityBean.getIsshowall() != 1) {
                    if (apabilityBean.getNetworkparam() == 0) {
                    }
                    if (apabilityBean.getAlarmparam() == 0) {
                        layoutCameraMotionSet.setVisibility(View.GONE);
                        layoutCameraAlter.setVisibility(View.GONE);
                    } else if (apabilityBean.getAlarmparam() == 1) {

                    } else if (apabilityBean.getAlarmparam() == 2) {
                        layoutCameraMotionSet.setVisibility(View.GONE);
                    }
                    if (apabilityBean.getTfparam() == 0) {
                        layoutCameraTFSet.setVisibility(View.GONE);
                    } else if (apabilityBean.getTfparam() == 1) {

                    } else if (apabilityBean.getTfparam() == 2) {
                        layoutCameraTFSet.setVisibility(View.GONE);
                    }
                }

            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on each return to the screen, so a state change delivered by getCameraStateCallBack
        // while the user was away shows when the screen comes back. While the screen stays in
        // front, the rows keep their old look. State 10 is treated as online.
        if(bean.getOnLineState() == 10) //判断摄像机是否在线
        {
        	setItemState(true);
        }else
        {
        	setItemState(false);
        }
    }
    
    /**
     * Offline gives an alpha of 0.5 and online gives 1. The alpha goes on each direct child rather
     * than on the row itself, and setEnabled(false) stops the row's click from reaching onClick.
     * Only these five rows change, so the password and share rows stay usable offline.
     */
    private void setItemState(boolean isOnLine){
    	float alpha = 0.5f;
	    if(isOnLine){
	    	alpha = 1f;
	    }
	    layoutCameraNetWorkSet.setEnabled(isOnLine);
	    int c = layoutCameraNetWorkSet.getChildCount();
	    for (int i = 0; i < c; i++) {
	    	layoutCameraNetWorkSet.getChildAt(i).setAlpha(alpha);
	    }
	    
	    layoutCameraMotionSet.setEnabled(isOnLine);
	    c = layoutCameraMotionSet.getChildCount();
	    for (int i = 0; i < c; i++) {
	    	layoutCameraMotionSet.getChildAt(i).setAlpha(alpha);
	    }
	  
	    layoutCameraTFSet.setEnabled(isOnLine);
	    c = layoutCameraTFSet.getChildCount();
	    for (int i = 0; i < c; i++) {
	    	layoutCameraTFSet.getChildAt(i).setAlpha(alpha);
	    }
	    
	    layoutCameraUserSet.setEnabled(isOnLine);
	    c = layoutCameraUserSet.getChildCount();
	    for (int i = 0; i < c; i++) {
	    	layoutCameraUserSet.getChildAt(i).setAlpha(alpha);
	    }
	   
	    layoutCameraConfig.setEnabled(isOnLine);
	    c = layoutCameraConfig.getChildCount();
	    for (int i = 0; i < c; i++) {
	    	layoutCameraConfig.getChildAt(i).setAlpha(alpha);
	    }
	   
    }
    /**
     * One handler serves all eleven bound IDs. Rows that need the camera online re-check state 10
     * here, because the state can change after onStart set their enablement. The password, share
     * and location screens open regardless of state, and each sub-screen receives the bean under
     * the "CameraBean" key.
     */
    @OnClick({R.id.btn_back, R.id.layout_cameraWhereSet, R.id.layout_cameraAlter, R.id.btn_deleteCamera, R.id.layout_cameraMotionSet, R.id.layout_cameraConfig, R.id.layout_cameraPwdSet, R.id.layout_cameraShare, R.id.layout_cameraNetWorkSet, R.id.layout_cameraTFSet, R.id.layout_cameraUserSet})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_back:
                // Returns RESULT_OK with the last location result, or with null data when there
                // was none.
                setResult(RESULT_OK, whereResult);
                this.finish();
                break;
            case R.id.layout_cameraWhereSet:
                intent = new Intent(this, CameraNameSetActivity.class);
                intent.putExtra("CameraBean", bean);
                // Started for a result so that the edited name comes back to onActivityResult.
                startActivityForResult(intent, requestCode_SetWhere);
                break;
            case R.id.layout_cameraMotionSet:
            	if(bean.getOnLineState() != 10)
            	{
                   Toast.makeText(CameraSetMenuActivity.this,R.string.camera_off_line ,Toast.LENGTH_SHORT).show();
            	}else
            	{
                    intent = new Intent(this, CameraMoveAlarmActivity.class);
                    intent.putExtra("CameraBean", bean);
                    this.startActivity(intent);
            	}
                break;
            case R.id.layout_cameraConfig:
            	if(bean.getOnLineState() != 10)
            	{
                      Toast.makeText(CameraSetMenuActivity.this,R.string.camera_off_line ,Toast.LENGTH_SHORT).show();
            	}else
            	{
                    intent = new Intent(this, CameraConfigMenuActivity.class);
                    intent.putExtra("CameraBean", bean);
                    this.startActivity(intent);
            	}
                break;
            case R.id.layout_cameraPwdSet:
                intent = new Intent(this.getMyContext(), CameraPwdSetActivity.class);
                intent.putExtra("CameraBean", bean);
                this.startActivity(intent);
                break;
            case R.id.layout_cameraShare:
            	//二维码分享摄像机
                intent = new Intent(this.getMyContext(), CameraQrCodecShareActivity.class);
                intent.putExtra("CameraBean", bean);
                this.startActivity(intent);
                break;
            case R.id.btn_deleteCamera:
                // Deletion only starts after the user confirms in the dialog.
                openOptionDialog();
                break;
            case R.id.layout_cameraNetWorkSet:
                if(bean.getOnLineState() == 10)
                {
                	intent = new Intent(this, NetWorkConfigActivity.class);
                    intent.putExtra("CameraBean", bean);
                    this.startActivity(intent);
                }else
                {
                 Toast.makeText(CameraSetMenuActivity.this,R.string.camera_off_line ,Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.layout_cameraTFSet:
            	if(bean.getOnLineState() != 10)
            	{
              	 Toast.makeText(CameraSetMenuActivity.this,R.string.camera_off_line ,Toast.LENGTH_SHORT).show();
            	}else
            	{
            		intent = new Intent(this, TFCardSetActivity.class);
 	                intent.putExtra("CameraBean", bean);
 	                this.startActivity(intent);
            	}
                break;
            case R.id.layout_cameraUserSet:
            	if(bean.getOnLineState() != 10)
            	{
              	 Toast.makeText(CameraSetMenuActivity.this,R.string.camera_off_line ,Toast.LENGTH_SHORT).show();
            	}else
            	{
            		intent = new Intent(this, UserSetActivity.class);
                    intent.putExtra("CameraBean", bean);
                    this.startActivity(intent);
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
        // Only a RESULT_OK from the location screen that carries a camera updates anything; all
        // other results go to the superclass. For example, a name change from "Hall" to "Door"
        // updates the bean, the label and the result this screen hands back.
        if (requestCode == requestCode_SetWhere && resultCode == RESULT_OK) {
            if (data != null) {
                CameraBean edited = data.getParcelableExtra("CameraBean");
                if (edited != null) {
                    this.bean.setStrWhere(edited.getStrWhere());
                    tvCamreaWhere.setText(edited.getStrWhere());
                    whereResult = data;
                    // Setting the result here covers leaving by the system back key, which does
                    // not go through the btn_back case. btn_back sets the same data again through
                    // whereResult.
                    setResult(RESULT_OK, data);
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void openOptionDialog() {
        // The dialog shows the device ID as its message. Tapping outside does not dismiss it, so
        // only the buttons or the back key close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(R.string.camera_delete)
                .setMessage(bean.getStrDeviceID())
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Listeners first get the "call_back_delete_camera" bundle with the device
                        // ID, then the presenter deletes the camera, then the caller gets
                        // isDeleteCamrea true and the screen finishes. finish only schedules
                        // teardown, so the deregistration request below is still sent.
                        if (bean != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("CallBackType", "call_back_delete_camera");
                            bundle.putString("did", bean.getStrDeviceID());
                            EventBus.getDefault().post(bundle);
                            presenter.deleteCamera(bean.getStrDeviceID());
                            Intent intent = new Intent();
                            intent.putExtra("isDeleteCamrea", true);
                            setResult(RESULT_OK, intent);
                            finish();
                            //向服务器注销推送
                            if(!SharedPreferencesUtils.getFireBaseRegist(CameraSetMenuActivity.this, bean.getStrDeviceID()))
                            {
                            	String deviceId = bean.getStrDeviceID();
                        		// Base64.DEFAULT ends its output with a line break and may contain
                        		// '+', '/' or '=', so Uri.encode percent-escapes the value before
                        		// it goes into the query. For example, the bytes of "ab" encode to
                        		// "YWI=\n", which is sent as "YWI%3D%0A".
                        		String encode = Base64.encodeToString(deviceId.getBytes(), Base64.DEFAULT);
                        		Log.d("HttpUtil", "设备id加上base64加密: " + encode);
                        		Log.d("HttpUtil", "****address*****: " + "https://www.camera-vendor.example/api/"+"registerMachine/delRegister?sysType=android&appType=camtiny&reqId="+encode);
                        		HttpUtil.sendHttpRequest("https://www.camera-vendor.example/api/"+"registerMachine/delRegister?sysType=android&tokenId="+FirebaseInstanceId.getInstance().getToken()+"&appType=camtiny&reqId="+Uri.encode(encode), new HttpCallbackListener() {
            						
            						@Override
            						public void onFinish(String response) {
            							// Any other response, or an error, leaves the flag false,
            							// so the next deletion of this device ID sends the request
            							// again.
            							if(response.equals("0000"))
            							{
            								Log.d("HttpUtil", "onFinish222222: " + response);
            								handler.sendEmptyMessage(0x123);//发送删除消息
            							}
            						}
            						
            						@Override
            						public void onError(Exception e) {
            							Log.d("HttpUtil", "onFinish: " + e);
            						}
            					});
                            }
                        } else {
                            Toast.makeText(CameraSetMenuActivity.this.getMyContext(), R.string.camera_delete_faile, Toast.LENGTH_SHORT).show();
                        }
                    }
                }).setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        AlertDialog baseDialog = builder.show();
        baseDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter from this view when the screen is destroyed.
        presenter.dettach();
    }

	@Override
	public void getCameraStateCallBack(String did, int state) {
	   // Only the stored state changes. The click handler reads the new value at once, but rows
	   // are re-enabled or greyed only at the next onStart.
	   if(bean != null)
	   {
		   bean.setOnLineState(state);
	   }
		
	}
}
