/*
 * Feeds a RecyclerView with one card per camera, drawing each card from the CameraBean at that
 * position and sending every tap on a card's buttons to one registered listener together with that
 * camera. The list is either built up with addCamera or replaced with setCameras. The update
 * methods find a camera by device ID, change its state, alarm count or previewing flag, and ask
 * for that one row to be redrawn. onCreateViewHolder makes the adapter the click listener of nine
 * views per row, and onBindViewHolder tags those views with the bound camera, which onClick reads
 * back. A scrolling flag set from outside holds back the row redraws while it is true.
 */
package com.rt.other.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rt.other.bean.CameraBean;
import com.rt.other.utils.UtilCommon;
import com.rtp2p.R;

import java.io.File;
import java.util.ArrayList;

public class MainAdapter extends RecyclerView.Adapter<MainAdapter.MyViewHolder> implements View.OnClickListener {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Either the adapter's own list or, after setCameras, the caller's list itself. getItemCount
     * and the update methods accept null, so setCameras(null) shows an empty list.
     */
    private ArrayList<CameraBean> list;
    public static boolean isState = false;
    private boolean hideVideoIcon = true;
    private boolean hideMessageIcon = true;

    /**
     * While true, the update methods change the camera but skip notifyItemChanged, so the visible
     * row keeps its old look until it is bound again.
     */
    private boolean scrolling = false;

    public MainAdapter(Context context) {
        mContext = context;
        list = new ArrayList<>(10);
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    /**
     * Appends without any notify call, so the caller must refresh the view after adding.
     */
    public void addCamera(CameraBean camera) {
        list.add(camera);
    }

    /**
     * Keeps the given list reference rather than a copy, so later changes the caller makes to that
     * list are seen here. No notify call is made.
     */
    public void setCameras(ArrayList<CameraBean> cameras) {
        this.list = cameras;
    }
    /**
     * Walks the list keeping i as the position of the current camera, updates only the first
     * camera whose device ID equals strDid, and redraws that one row. An unknown ID changes
     * nothing. For example, with IDs A, B, C and strDid B, i is 1 at the match and row 1 is
     * rebound.
     */
    public void updataCameraState(String strDid,int onLineState){
        if (list != null) {
            int i = 0;
            for (CameraBean camera: list) {
                if (camera.getStrDeviceID().equals(strDid)) {
                    camera.setOnLineState(onLineState);
                    if (!scrolling) {
                        notifyItemChanged(i);
                    }
                    break;
                }
                i++;
            }
        }
    }

    /**
     * Same search as updataCameraState, but stores the unread alarm count, which onBindViewHolder
     * turns into the alarm mark when it is above zero.
     */
    public void updataCameraAlarmCount(String strDid,int alarmCount){
        if (list != null) {
            int i = 0;
            for (CameraBean camera: list) {
                if (camera.getStrDeviceID().equals(strDid)) {
                    camera.setNotReadAlarmCount(alarmCount);
                    if (!scrolling) {
                        notifyItemChanged(i);
                    }
                    break;
                }
                i++;
            }
        }
    }
    /**
     * One adapter instance listens to all nine clickable views of every row. Which camera a tap
     * belongs to is not fixed here but comes from the tags onBindViewHolder sets, so the holder
     * can be recycled for another camera.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_main, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        holder.btn_message.setOnClickListener(this);
        holder.btn_videoInfo.setOnClickListener(this);
        holder.btn_share.setOnClickListener(this);
        holder.mTextureViewContainer.setOnClickListener(this);
        holder.btn_cameraPreview.setOnClickListener(this);
        holder.btn_CameraSet.setOnClickListener(this);
        holder. tv_connectAgain.setOnClickListener(this);
        holder.iv_weatherRefresh.setOnClickListener(this);
        holder.iv_singleRefresh.setOnClickListener(this);
        return holder;
    }

    /**
     * Sets the previewing flag of the first camera matching strDid to true, which sends that row
     * into the previewing branch of onBindViewHolder on its next bind.
     */
    public void setHideCameraPreview(String strDid){
        if (list != null) {
            int i = 0;
            for (CameraBean camera: list) {
                if (camera.getStrDeviceID().equals(strDid)) {
                    camera.setPreViewing(true);
                    if (!scrolling) {
                        notifyItemChanged(i);
                    }
                    break;
                }
                i++;
            }
        }
    }
    /**
     * Because holders are recycled, each branch sets the visibility of the views it covers instead
     * of relying on the layout's defaults.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        final CameraBean camera = list.get(position);
        holder.tv_cameraPlace.setText(camera.getStrWhere());
        holder.tv_cameraName.setText(camera.getStrName());

        // While previewing, the thumbnail, preview button, progress bar, offline layout, refresh
        // icon and reconnect link are hidden and the state text and alarm mark follow this camera;
        // the video and message icons keep whatever a previous bind left on this recycled holder.
        if (camera.getPreViewing()) {
            holder.iv_preView.setVisibility(View.GONE);
            holder.btn_cameraPreview.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.GONE);
            holder.layout_OffLine.setVisibility(View.GONE);
            holder.iv_singleRefresh.setVisibility(View.GONE);
            // Same rule as the other branch: a negative state gives empty text, and any other
            // state indexes strDeviceState.
            holder.tv_cameraState.setText(camera.getOnLineState() >= 0 ? mContext.getResources().getStringArray(R.array.strDeviceState)[camera.getOnLineState()] : "");
            holder.iv_alarm.setVisibility(camera.getNotReadAlarmCount() > 0 ? View.VISIBLE : View.GONE);
            holder.tv_connectAgain.setVisibility(View.GONE);
            Log.d("test","getPreViewing");
        } else {

            // Shown first so the state branches below only need to hide it. Of those branches,
            // only state 10 leaves it visible.
            holder.btn_cameraPreview.setVisibility(View.VISIBLE);
            // The thumbnail is looked up as the device ID plus .jpg under
            // UtilCommon.PHONE_DEVICE_Thumbnail_PAHT and is decoded on every bind. A missing file
            // falls back to a fixed placeholder image.
            File file = new File(UtilCommon.PHONE_DEVICE_Thumbnail_PAHT + camera.getStrDeviceID() + ".jpg");
            holder.iv_preView.setVisibility(View.VISIBLE);
            if (file.exists()) {
                holder.iv_preView.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
            } else {
                holder.iv_preView.setImageResource(R.mipmap.black_top_xx);
            }

            // Only non-negative states index the strDeviceState array; -1 empties the label, and a
            // state at or past the array length would throw.
            if(camera.getOnLineState()>=0) {
                holder.tv_cameraState.setText(mContext.getResources().getStringArray(R.array.strDeviceState)[camera.getOnLineState()]);

                Log.d("Again", "id = " + camera.getStrDeviceID() +", Text: " + mContext.getResources().getStringArray(R.array.strDeviceState)[camera.getOnLineState()]);
            } else {
                holder.tv_cameraState.setText("");
            }
            // The chain is tested in order, and its != 0 test catches every state not matched
            // before it, so a new special state must be tested above that one. States 2, -1 and 0
            // show the progress bar. State 10 shows the refresh icon and the preview button. Any
            // other value shows the offline layout and the refresh icon; state 8, for example,
            // lands there.
            if(camera.getOnLineState() == 2){
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.layout_OffLine.setVisibility(View.GONE);
                holder.iv_singleRefresh.setVisibility(View.GONE);
                holder.btn_cameraPreview.setVisibility(View.GONE);
            }
            else if(camera.getOnLineState() == 10){
                holder.progressBar.setVisibility(View.GONE);
                holder.layout_OffLine.setVisibility(View.GONE);
                holder.iv_singleRefresh.setVisibility(View.VISIBLE);
                holder.btn_cameraPreview.setVisibility(View.VISIBLE);
                Log.d("onBindViewHolder", "onBindViewHolder111111111111: ");
            }else if(camera.getOnLineState() == -1){
                holder.layout_OffLine.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.iv_singleRefresh.setVisibility(View.GONE);
                holder.btn_cameraPreview.setVisibility(View.GONE);
            }else if(camera.getOnLineState() != 0){
                holder.layout_OffLine.setVisibility(View.VISIBLE);
                holder.progressBar.setVisibility(View.GONE);
                holder.btn_cameraPreview.setVisibility(View.GONE);
                holder.iv_singleRefresh.setVisibility(View.VISIBLE);
            }else{
                holder.layout_OffLine.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.iv_singleRefresh.setVisibility(View.GONE);
                holder.btn_cameraPreview.setVisibility(View.GONE);
            }

            // Runs after the chain and overrides the state text set above. States 8 and 4 keep the
            // offline layout chosen by the chain, but the label becomes the username/password
            // error and the reconnect link is shown.
            if (camera.getOnLineState()==8 || camera.getOnLineState()==4) {
                holder.tv_cameraState.setText(R.string.username_pwd_error);
                holder.tv_connectAgain.setText(R.string.connect_again);
                holder. tv_connectAgain.setVisibility(View.VISIBLE);
                Log.d("Again", "Text11111111: " + camera.getOnLineState());
            } else {
                holder. tv_connectAgain.setVisibility(View.GONE);
            }

            if (camera.getNotReadAlarmCount() > 0) {
                holder.iv_alarm.setVisibility(View.VISIBLE);
            } else {
                holder.iv_alarm.setVisibility(View.GONE);
            }
            // When hideVideoIcon is true the video icon is visible, and when it is false the icon
            // is hidden. This flag and hideMessageIcon are read only in this non-previewing
            // branch.
            if (!hideVideoIcon) {
                holder.btn_videoInfo.setVisibility(View.GONE);
            } else {
                holder.btn_videoInfo.setVisibility(View.VISIBLE);
            }

            if (!hideMessageIcon) {
                holder.btn_message.setVisibility(View.GONE);
            } else {
                holder.btn_message.setVisibility(View.VISIBLE);
            }
        }

        // Tags are set after both branches, so onClick, which reads the tag, reports the camera
        // bound now rather than one from an earlier bind.
        holder.btn_message.setTag(camera);
        holder.btn_videoInfo.setTag(camera);
        holder.btn_share.setTag(camera);
        holder.mTextureViewContainer.setTag(camera);
        holder.btn_cameraPreview.setTag(camera);
        holder.btn_CameraSet.setTag(camera);
        holder. tv_connectAgain.setTag(camera);
        holder. iv_weatherRefresh.setTag(camera);
        holder. iv_singleRefresh.setTag(camera);

    }

    @Override
    public int getItemCount() {
        return (list == null) ? 0 : list.size();
    }

    /**
     * The tapped view itself is passed on, so the listener can tell from its ID which of the nine
     * views was hit. Taps are dropped while no listener is set.
     */
    @Override
    public void onClick(View v) {
        Log.d("test","----onClick----");
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (CameraBean) v.getTag());
        }
    }

    /**
     * Looks up every row view once per inflated layout, so binding does no findViewById calls.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_cameraPlace;
        TextView tv_cameraName;
        ImageView iv_weatherRefresh;
        ImageView btn_videoInfo;
        ImageView btn_message;
        ImageView btn_share;
        ImageView btn_cameraPreview;
        ImageView iv_preView;
        ProgressBar progressBar;
        RelativeLayout mTextureViewContainer;
        TextureView textureView;
        ImageView btn_CameraSet;
        ImageView iv_alarm;
        TextView tv_cameraState;
        TextView tv_connectAgain;
        RelativeLayout layout_OffLine;
        ImageView iv_singleRefresh;

        public MyViewHolder(View view) {
            super(view);
            tv_cameraPlace = (TextView) view.findViewById(R.id.tv_cameraPlace);
            tv_cameraName = (TextView) view.findViewById(R.id.tv_cameraName);
            iv_weatherRefresh = (ImageView) view.findViewById(R.id.iv_weather_refresh);
            btn_videoInfo = (ImageView) view.findViewById(R.id.btn_videoInfo);
            btn_message = (ImageView) view.findViewById(R.id.btn_message);
            btn_share = (ImageView) view.findViewById(R.id.btn_share);
            btn_cameraPreview = (ImageView) view.findViewById(R.id.btn_cameraPreview);
            iv_preView = (ImageView) view.findViewById(R.id.iv_preView);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            mTextureViewContainer = (RelativeLayout) view.findViewById(R.id.surface_container);
            textureView = (TextureView) view.findViewById(R.id.textureView);
            // The texture view starts hidden and is not made visible by this adapter.
            textureView.setVisibility(View.GONE);
            btn_CameraSet = (ImageView) view.findViewById(R.id.btn_CameraSet);
            iv_alarm = (ImageView) view.findViewById(R.id.iv_alarm);
            tv_cameraState = (TextView) view.findViewById(R.id.tv_cameraState);
            tv_connectAgain = (TextView) view.findViewById(R.id.tv_connectAgain);
            // setFlags replaces all paint flags with the underline flag alone, so anti-aliasing
            // has to be switched back on in the next line.
            tv_connectAgain.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tv_connectAgain.getPaint().setAntiAlias(true);
            tv_connectAgain.setText(R.string.connect_again);
            layout_OffLine = (RelativeLayout) view.findViewById(R.id.layout_OffLine);
            iv_singleRefresh = (ImageView) view.findViewById(R.id.image_single_refresh);

        }
    }

    /**
     * Read only by onBindViewHolder, so the change shows when rows are next bound. While the flag
     * is true, the message icon stays visible.
     */
    public void setHideMessageIcon(boolean hideMessageIcon) {
        this.hideMessageIcon = hideMessageIcon;
    }

    public void setHideVideoIcon(boolean hideVideoIcon) {
        this.hideVideoIcon = hideVideoIcon;
    }

    /**
     * While true, the update methods leave the rows undrawn. Rows changed during that time show
     * their new data only when they are next bound or notified.
     */
    public void setScrolling(boolean scrolling) {
        this.scrolling = scrolling;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, CameraBean camera);
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
