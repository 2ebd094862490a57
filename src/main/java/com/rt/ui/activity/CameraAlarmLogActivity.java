/*
 * Shows one camera's alarm log in a vertical list and lets the user view or download the picture
 * or video behind each entry. onCreate resolves the camera from intent extras, hands it to the
 * presenter and starts loading. The presenter answers through the CameraAlarmLogView callbacks
 * below, which fill the adapter, add live alarms, record offline status and drive a download
 * progress dialog. Item taps either open a local file in MediaShowActivity, ask the presenter to
 * download, or open TFCardVideoPlayActivity for a video not yet on the phone. The isFromNotice
 * flag decides where the back button leads.
 */
package com.rt.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rt.P2PApp;
import com.rt.model.RTNativeCaller;
import com.rt.other.adapter.CameraAlarmLogAdapter;
import com.rt.other.bean.AlarmLogBean;
import com.rt.other.bean.CameraBean;
import com.rt.other.bean.MediaBean;
import com.rt.other.bean.RecordFileBean;
import com.rt.other.utils.SystemUtils;
import com.rt.presenter.CameraAlarmLogPresenter;
import com.rt.presenter.view.CameraAlarmLogView;
import com.rtp2p.R;

import java.util.ArrayList;

public class CameraAlarmLogActivity extends BaseActivity implements CameraAlarmLogView{
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.tv_cameraPlace)
    TextView tvCameraPlace;
    @Bind(R.id.titleLayout)
    RelativeLayout titleLayout;
    @Bind(R.id.activity_camera_notic)
    RelativeLayout activityCameraNotic;
    @Bind(R.id.recycleView)
    RecyclerView recycleView;
    CameraAlarmLogAdapter adapter;
    CameraAlarmLogPresenter presenter;
    /**
     * Each download that starts opens a new progress dialog, which replaces the old one in this
     * field. The field stays null until the first download starts.
     */
    ProgressDialog pDialog;
    /**
     * The resolved camera. Its online state gates downloads and playback, where only the value 10
     * allows them, and cameraOffLineCallBack overwrites that state.
     */
    CameraBean bean;
    String deviceId;
    /**
     * This flag is true only when the camera was found by id in the app-wide list rather than
     * passed in directly. It makes the back button open MainActivity.
     */
    boolean isFromNotice = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_alarm_log);
        ButterKnife.bind(this);
        presenter = new CameraAlarmLogPresenter(this);
        // There are three entry paths: a "CameraBean" parcelable, a "DeviceId" string, or a "data"
        // bundle carrying "did". The first one present wins.
        bean = getIntent().getParcelableExtra("CameraBean");
        Log.d("getIntent","bean123: "+bean);
         deviceId = getIntent().getStringExtra("DeviceId");
        Log.d("getIntent","DeviceId456: "+deviceId);
        if(bean != null){
            isFromNotice = false;
            presenter.setBean(bean);
            Log.d("test","-----------did ="+bean.getStrDeviceID());
        } else {//从别的地方进来
            if(deviceId != null) {//从通知栏进来
                Log.d("getIntent","DeviceId789: "+getIntent().getStringExtra("DeviceId"));
                ArrayList<CameraBean> list = P2PApp.getP2PApp().getList();
                if (list != null) {
                    for (CameraBean bean : list) {
                        // The first camera whose id matches is taken. If none matches, or the list
                        // is null, bean stays null.
                        if (bean.getStrDeviceID().equals(deviceId)) {
                            presenter.setBean(bean);
                            this.bean = bean;
                            isFromNotice = true;
                            break;
                        }
                    }
                }
            } else {
                // Reached when neither extra is present. The camera id is then read from the
                // "data" bundle.
                Bundle bundle = getIntent().getBundleExtra("data");
                String did = bundle.getString("did");
                ArrayList<CameraBean> list = P2PApp.getP2PApp().getList();
                if (list != null) {
                    for (CameraBean bean : list) {
                        if (bean.getStrDeviceID().equals(did)) {
                            this.bean = bean;
                            presenter.setBean(bean);
                            isFromNotice = true;
                            break;
                        }
                    }
                }
            }
        }
        // The title text is set only when a camera was resolved.
        if(bean != null){
            String report = getResources().getString(R.string.report);
            tvCameraPlace.setText(report);
        }
        // Passes the final camera to the presenter once more, whichever path resolved it,
        // including null.
        presenter.setBean(bean);
        // The loading dialog is closed either by loadAlarmLogDatasCallBack or by onTimeOut.
        showLoadDialog("");
        presenter.loadAlarmLogDatas();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setAdapter(adapter);
        recycleView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        // The adapter is built after loading has started. Rows reach it later through
        // loadAlarmLogDatasCallBack and alarmCallBack.
        adapter = new CameraAlarmLogAdapter(this);
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CameraAlarmLogAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AlarmLogBean item) {
                if (item.getMediaType() == AlarmLogBean.MDEIA_TYPE_PIC) {
                    // A picture that is already downloaded or being fetched opens in the viewer as
                    // a one-item list at position 0, with media type 1.
                    if (item.isDownLoaded() || item.isGettingPic()) {
                        Intent intent = new Intent(getApplication(), MediaShowActivity.class);
                        intent.putExtra("position", 0);
                        ArrayList<MediaBean> list = new ArrayList<MediaBean>(10);
                        String filePath = item.getPicfileLocalPath();
                        String fileName = item.getPicfileLocalPath();
                        list.add(new MediaBean(1, "", filePath,fileName));
                        intent.putExtra("list", list);
                        startActivity(intent);
                    } else {
                        // Otherwise the picture is downloaded only when the camera state is
                        // exactly 10. Any other value shows the offline toast.
                        if(bean.getOnLineState() != 10){
                            Toast.makeText(getMyContext(),R.string.camera_off_line,Toast.LENGTH_SHORT).show();
                        } else {
                         presenter.startDownLoadPic(item);
                        }
                    }
                } else {
                    if(bean.getOnLineState() != 10){
                        Toast.makeText(getMyContext(),R.string.camera_off_line,Toast.LENGTH_SHORT).show();
                    } else {
                        // An empty local video path means there is no copy on the phone. The
                        // record bean's file type and total time are then derived from the entry's
                        // picName, and the video is opened in the card player.
                        if(item.getVideoFileLoaclPath().equals("")) {
                            Intent intent = new Intent(getMyContext(), TFCardVideoPlayActivity.class);
                            RecordFileBean recordFileBean = new RecordFileBean();
                            recordFileBean.setDid(bean.getStrDeviceID());
                            recordFileBean.setFileName(item.getPicName());
                            recordFileBean.setFileType(recordFileBean.getFileType(item.getPicName()));
                            recordFileBean.setFileTotalTime(recordFileBean.getFileTime(item.getPicName()));
                            intent.putExtra("RecordFileBean",recordFileBean);
                            intent.putExtra("CameraBean", bean);
                            intent.putExtra("isFromeAlarmLog", true);
                            startActivity(intent);

                        } else {
                            // A video with a local copy opens in the viewer as a one-item list
                            // with media type 0.
                            Intent intent = new Intent(getApplication(), MediaShowActivity.class);
                            intent.putExtra("position", 0);
                            ArrayList<MediaBean> list = new ArrayList<MediaBean>(10);
                            String filePath = item.getVideoFileLoaclPath();
                            String fileName = item.getVideoFileLoaclPath();
                            list.add(new MediaBean(0, "", filePath,fileName));
                            intent.putExtra("list", list);
                            startActivity(intent);
                            Log.d("test","---TYPE_VIDEO---filePath-------"+filePath);
                        }
                    }
                }
            }

            @Override
            public void onDownLoadClick(AlarmLogBean item) {
                // The download button acts only on video entries while the camera state is 10.
                // Picture entries do nothing here.
                if(bean.getOnLineState() != 10){
                    Toast.makeText(getMyContext(),R.string.camera_off_line,Toast.LENGTH_SHORT).show();
                } else {
                    if (item.getMediaType() == AlarmLogBean.MDEIA_TYPE_VIDEO) {
                        openOptionDialog(item);
                    }
                }
            }
        });
    }


    /**
     * Asks whether to download the video file. The neutral button only closes the dialog, and the
     * negative button starts the presenter's file download for the given log entry.
     */
    private void openOptionDialog(final AlarmLogBean bean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(R.string.select_mode_title).setMessage("").setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).setNegativeButton(R.string.download, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.startDownLoadFile(bean);
            }
        });

        // show() both displays the dialog and returns it, so the outside-touch setting is applied
        // to the live dialog.
        AlertDialog alertDialog = builder.show();
        // 使能在此对话框 外移开 点击，对话框不消失
        alertDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // presenter.onStart and presenter.onStop are paired with the activity's visible lifetime.
        // The adapter redraws its rows each time the activity becomes visible again.
        presenter.onStart();
        if(adapter != null){
            adapter.notifyDataSetChanged();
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
        // Detaches the presenter when the activity is destroyed.
        presenter.dettach();
    }

    @OnClick(R.id.btn_back)
    public void onClick() {
        // When the camera was found by id, MainActivity is started before this screen finishes.
        if(isFromNotice){
            startActivity(new Intent(this,MainActivity.class));
        }
        finish();
    }

    @Override
    public void loadAlarmLogDatasCallBack(ArrayList<AlarmLogBean> beens) {
        // Closes the loading dialog, replaces the list with the loaded entries, then calls the
        // native RTSetCacheSnap with the camera's id.
        cloaseLoadDialog();
        adapter.setList(beens);
       RTNativeCaller.RTSetCacheSnap(bean.getStrDeviceID());
    }

    @Override
    public void alarmCallBack(AlarmLogBean alarmLogBean) {
        // Adds a single alarm reported while the screen is open.
        adapter.addItem(alarmLogBean);
    }

    @Override
    public void cameraOffLineCallBack(int iStatus) {
        // Stores the reported status, so later taps check it against 10 and show the offline
        // toast.
        bean.setOnLineState(iStatus);
        Toast.makeText(this,R.string.camera_off_line,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void downLoadImageFinshCallBack(final String fileName) {
        // Called on the picture writer's pool thread; the list is redrawn on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.updateDownLoadStatus(fileName);
            }
        });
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
    public void startDownLoadFileStateCallBack(String did, String fileName, boolean iFlag, int iSize) {
        // On success, the progress dialog opens only for names ending in avi or mp4. Its message
        // is the file-length label plus iSize formatted by SystemUtils. Any other name opens no
        // dialog, so later percent updates go to the previous dialog or are only logged.
        if (iFlag) {
            try {
                if (fileName.endsWith("avi") || fileName.endsWith("mp4")) {
                    openDownloadProgressDialog(fileName, getResources().getString(R.string.file_length) + SystemUtils.getLengthBySize(iSize));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A failed start only shows a toast, and no dialog is opened.
            Toast.makeText(this, R.string.download_faile, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void downLoadPercentCallBack(double position, boolean isEnd) {
        // Progress is applied only when a dialog exists. Without one, the end flag isEnd is
        // ignored as well, and the completion toast is never shown.
        if (pDialog != null) {
            // The fractional percent is truncated toward zero, so 42.7 shows as 42 against the max
            // of 100.
            pDialog.setProgress((int) position);
            if (isEnd) {
                // Dismissing the dialog, refreshing the list and showing the toast are run on the
                // UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pDialog.dismiss();
                        adapter.notifyDataSetChanged();
                        Toast.makeText(getApplication(), R.string.download_success, Toast.LENGTH_SHORT).show();
                    }
                });

            }
        }else{
            Log.d("test","downLoadPercentCallBack pDialog = null");
        }
    }
    /**
     * Creates a horizontal, determinate dialog with a 0–100 range that the percent callback fills.
     * Passing null as the number format hides the numeric counter and leaves only the percentage.
     */
    private void openDownloadProgressDialog(String videoFileName, String length) {
        pDialog = new ProgressDialog(this);
        pDialog.setTitle(videoFileName + ' ' + getString(R.string.downloading));
        pDialog.setIndeterminate(false);
        pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pDialog.setMessage(length);
        pDialog.setMax(100);
        pDialog.setCancelable(false);
        pDialog.setProgressNumberFormat(null);
        //使能在此对话框外移开点击，对话框不消失
        pDialog.setCanceledOnTouchOutside(false);
        // The negative button closes the dialog and tells the presenter to stop the running
        // download.
        pDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                presenter.stopDownLoadFile();
            }
        });
        pDialog.show();
    }
}
