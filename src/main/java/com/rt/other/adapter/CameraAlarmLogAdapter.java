/*
 * Binds alarm log entries to RecyclerView rows, showing each entry's text, a picture or video
 * thumbnail found in local storage, a new-entry badge and a loading spinner. Entries arrive
 * through setList, which copies them, or addItem, which puts the newest first and merges close
 * repeats, and updateDownLoadStatus flips an entry's flags once its file is fetched.
 * onBindViewHolder writes the row position, the downloaded flag and local paths back into each
 * bean, and onClick later reads them through the bean stored in the view tag. Clicks are forwarded
 * to an OnItemClickListener and do nothing until one is set.
 */
package com.rt.other.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rt.other.bean.AlarmLogBean;
import com.rt.other.utils.UtilCommon;
import com.rt.other.utils.Utils;
import com.rtp2p.R;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The adapter itself is the single click listener for the picture area and download button of
 * every row; each view's tag, not the listener, tells which entry was hit.
 */
public class CameraAlarmLogAdapter extends RecyclerView.Adapter<CameraAlarmLogAdapter.MyViewHolder> implements View.OnClickListener {

    /**
     * Within this class only the constructor assigns it, and setList copies into it rather than
     * replacing it, so the same LinkedList lives as long as the adapter.
     */
    List<AlarmLogBean> list = null;
    LayoutInflater layoutInflater;
    OnItemClickListener mOnItemClickListener = null;
    Context context;
    private DisplayImageOptions options;

    public CameraAlarmLogAdapter(Context context) {
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        list = new LinkedList<>();

        // Shared by every row: the album placeholder stands in while loading, for an empty URI and
        // on failure; bitmaps are cached in memory only, and RGB_565 uses 2 bytes per pixel
        // instead of the 4 of ARGB_8888.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.album_photo_default_item)
                .showImageForEmptyUri(R.mipmap.album_photo_default_item)
                .showImageOnFail(R.mipmap.album_photo_default_item)
                .cacheInMemory(true)
                .cacheOnDisk(false)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_alarm_log, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        // Listeners are attached once per holder; the bean for each bind reaches onClick through
        // the tags set in onBindViewHolder, so recycled holders report the right entry.
        holder.alarm_log_pic_content.setOnClickListener(this);
        holder.btnDownLoad.setOnClickListener(this);

        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        AlarmLogBean alarmLogBean = list.get(position);
        // Stores the bind-time position in the bean for onClick's notifyItemChanged, so it is only
        // as current as the last bind.
        alarmLogBean.setPosition(position);
        holder.content.setText(alarmLogBean.getContent());
        holder.createTime.setText(alarmLogBean.getCreatetime());
        holder.camName.setText(alarmLogBean.getCamName());
        holder.alarm_log_pic_content.setTag(alarmLogBean);
        holder.btnDownLoad.setTag(alarmLogBean);

        // The literal text "NULL" marks an entry with no media; the else branch at the end hides
        // the picture area and the download button for it.
        if (!alarmLogBean.getPicName().equals("NULL")) {
            // The thumbnail path is PHONE_SNAPSHOT_PATH + did + "_" + formatUrl of the pic name
            // with avi or mp4 changed to jpg; e.g. did D1 with "x_1.mp4" looks for a path built
            // from "D1_" and formatUrl("x_1.jpg"). replace swaps every occurrence of the text, not
            // only the suffix.
            StringBuilder filePath = new StringBuilder(UtilCommon.PHONE_SNAPSHOT_PATH);
            filePath.append(alarmLogBean.getDid()).append("_");
            String picName = alarmLogBean.getPicName();
            if(picName.endsWith("avi")){
                filePath.append(Utils.formatUrl(picName.replace("avi","jpg")));
            }else if(picName.endsWith("mp4")){
                filePath.append(Utils.formatUrl(picName.replace("mp4","jpg")));
            }else {
                filePath.append(Utils.formatUrl(picName));
            }
            File file = new File(filePath.toString());
            // Whether the local jpg exists decides the downloaded flag on every bind, overwriting
            // what updateDownLoadStatus set.
            if (file.exists()) {
                alarmLogBean.setDownLoaded(true);
                alarmLogBean.setPicfileLocalPath(file.getAbsolutePath());
                ImageLoader.getInstance().displayImage("file://" + file.getAbsolutePath(), holder.alermPic, options, null);
            } else {
                alarmLogBean.setDownLoaded(false);
                // Cancels any load still pending for this recycled ImageView so an earlier row's
                // image cannot arrive after the placeholder is set.
                ImageLoader.getInstance().cancelDisplayTask(holder.alermPic);
                holder.alermPic.setImageResource(R.mipmap.album_photo_default_item);
            }

            holder.alarm_log_pic_content.setVisibility(View.VISIBLE);

            if (alarmLogBean.getMediaType() == AlarmLogBean.MDEIA_TYPE_PIC) {//type==1是图片
                holder.alermPic.setVisibility(View.VISIBLE);
                holder.alermVideo.setVisibility(View.GONE);
                holder.tvVideoTime.setVisibility(View.GONE);
                holder.btnDownLoad.setVisibility(View.GONE);
            } else if (alarmLogBean.getMediaType() == AlarmLogBean.MDEIA_TYPE_VIDEO) {//type==2是视频
                // For videos the thumbnail view starts visible only when the jpg exists; the
                // branches below use that visibility to decide whether to show a frame from the
                // video file instead.
                if (alarmLogBean.isDownLoaded()) {
                    holder.alermPic.setVisibility(View.VISIBLE);
                } else {
                    holder.alermPic.setVisibility(View.GONE);
                }

                holder.alermVideo.setVisibility(View.VISIBLE);
                holder.tvVideoTime.setVisibility(View.VISIBLE);

                String videoPath = null;
                // An empty local video path means no video file has been found for this entry yet,
                // so the file is looked for at PHONE_RECORD_PATH + did + "_" + the last path
                // segment of the pic name, e.g. "/a/b/x_1.mp4" gives "x_1.mp4". Once found, the
                // path is cached in the bean and later binds take the else branch without checking
                // the disk; if it is missing, the download button shows.
                if (alarmLogBean.getVideoFileLoaclPath().equals("")) {
                    String fileName = alarmLogBean.getPicName();
                    fileName = fileName.substring(fileName.lastIndexOf("/") + 1);
                    videoPath = UtilCommon.PHONE_RECORD_PATH + alarmLogBean.getDid() + "_" + fileName;
                    File videoFile = new File(videoPath);
                    if (videoFile.exists()) {
                        alarmLogBean.setVideoFileLoaclPath(videoFile.getAbsolutePath());
                        if (holder.alermPic.getVisibility() == View.GONE) {
                            // The video file itself is handed to ImageLoader as the picture only
                            // when no jpg thumbnail exists.
                            ImageLoader.getInstance().displayImage("file://" + videoFile.getAbsolutePath(), holder.alermPic, options, null);
                            holder.alermPic.setVisibility(View.VISIBLE);
                        }
                        holder.btnDownLoad.setVisibility(View.GONE);
                    } else {
                        holder.btnDownLoad.setVisibility(View.VISIBLE);
                        if (holder.alermPic.getVisibility() == View.GONE) {
                            holder.alermPic.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (holder.alermPic.getVisibility() == View.GONE) {
                        ImageLoader.getInstance().displayImage("file://" + alarmLogBean.getVideoFileLoaclPath(), holder.alermPic, options, null);
                        holder.alermPic.setVisibility(View.VISIBLE);
                    }
                    holder.btnDownLoad.setVisibility(View.GONE);
                }

                // The duration comes from the file name, not the file; e.g. a fifth field of 15
                // becomes "00:15", and a name getFileTime cannot parse gives -1, so "00:-1".
                int seconds = getFileTime(alarmLogBean.getPicName());
                holder.tvVideoTime.setText("00:"+seconds);

            }

        } else {
            holder.alarm_log_pic_content.setVisibility(View.GONE);
            holder.btnDownLoad.setVisibility(View.GONE);
        }

        if (alarmLogBean.isRead()) {
            holder.ivIsNew.setVisibility(View.GONE);
        } else {
            holder.ivIsNew.setVisibility(View.VISIBLE);
        }

        // The spinner follows isGettingPic, which onClick sets and updateDownLoadStatus clears.
        if (alarmLogBean.isGettingPic()) {
            holder.progressBar.setVisibility(View.VISIBLE);
        } else {
            holder.progressBar.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Splits the name on "_", takes the fifth field (index 4) and parses the part before its first
     * dot, e.g. "a_b_c_d_15.mp4" gives "15.mp4" and then 15. Fewer than five fields, a non-numeric
     * field or a null name throws inside the try, and the method returns -1.
     */
    public int getFileTime(String fileName) {
        int time = -1;
        try {
            String[] temp = fileName.split("_");
            Log.d("test", "temp[2]=" + temp[4]);
            temp = temp[4].split("\\.");
            time = Integer.parseInt(temp[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 用传入的list更新适配器的list
     *
     * @param alarmlist
     */
    public void setList(ArrayList<AlarmLogBean> alarmlist) {
        // Copies into the adapter's own list, so later changes to alarmlist do not show until
        // setList is called again; the beans themselves are shared, not copied.
        list.clear();
        list.addAll(alarmlist);
        notifyDataSetChanged();
    }

    //增加一条报警item
    public void addItem(AlarmLogBean alarmLogBean) {
        Log.d("addItem", "list: " + list);
        // When a first entry exists, the new alarm is compared with it. If its createtime, parsed
        // as yyyy-MM-dd HH:mm:ss, is less than 5000 ms after the newest one and isUpDate() is
        // false, only the pic name and media type are copied onto the newest entry; otherwise it
        // is inserted at the top. E.g. 3 s apart merges and 5 s apart inserts, and a new time
        // earlier than the newest gives a negative gap, which also merges.
        if (list != null && list.size() > 0 && list.get(0) != null) {
            AlarmLogBean newest = list.get(0);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                boolean isUpdated = alarmLogBean.isUpDate();
                long time = format.parse(alarmLogBean.getCreatetime()).getTime();
                long newestTime = format.parse(newest.getCreatetime()).getTime();
                Log.d("addItem", "time: " + time + ", time1 = " + newestTime+", updated = "+isUpdated);
                if (time - newestTime < 5000&&!isUpdated) {
                    newest.setPicName(alarmLogBean.getPicName());
                    newest.setMediaType(alarmLogBean.getMediaType());
                } else {
                    list.add(0, alarmLogBean);
                }
            } catch (ParseException e) {
                // If either time fails to parse, nothing is added, but the notification below
                // still runs.
                e.printStackTrace();
            }

        } else if (list != null && list.size() == 0) {
            // An empty list takes the alarm as its only entry; a non-empty list whose first
            // element is null matches neither branch and adds nothing.
            list.add(0, alarmLogBean);
        }
        // The whole list is notified because a merge changes an existing row and an insert shifts
        // every position stored in the beans.
        notifyDataSetChanged();
    }

    public void updateDownLoadStatus(String filename) {
        // Matches by suffix, so filename can be just the tail of a pic name. Only the first match
        // in list order is updated, which for addItem entries means the newest; with no match,
        // nothing changes and nothing is redrawn.
        for (AlarmLogBean alarmLogBean : list) {
            if (alarmLogBean.getPicName().endsWith(filename)) {
                alarmLogBean.setDownLoaded(true);
                alarmLogBean.setGettingPic(false);
                notifyDataSetChanged();
                return;//找到后，结束循环
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            AlarmLogBean alarmLogBean = (AlarmLogBean) v.getTag();
            if (alarmLogBean != null) {
                // A tap on the media area always reaches the listener. A picture that is neither
                // downloaded nor already loading is also marked as loading and redrawn at the
                // position from its last bind, so a second tap while it loads only calls the
                // listener.
                if (v.getId() == R.id.alarm_log_pic_content) {
                    mOnItemClickListener.onItemClick(alarmLogBean);
                    if (alarmLogBean.getMediaType() == AlarmLogBean.MDEIA_TYPE_PIC&&!alarmLogBean.isDownLoaded()&&!alarmLogBean.isGettingPic()) {
                        alarmLogBean.setGettingPic(true);
                        notifyItemChanged(alarmLogBean.getPosition());
                    }
                }else if(v.getId() == R.id.btn_downLoad){
                    mOnItemClickListener.onDownLoadClick(alarmLogBean);
                }
            }else {
                Log.e("test", "alarmLogBean is NULL");
            }

        }

    }

    /**
     * Looks up the row's views once per inflated item_alarm_log layout, so onBindViewHolder makes
     * no findViewById calls.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView createTime, camName, content;
        ImageView ivIsNew, alermPic, alermVideo;
        ProgressBar progressBar;
        ImageView btnDownLoad;
        TextView tvVideoTime;
        RelativeLayout alarm_log_pic_content;

        public MyViewHolder(View view) {
            super(view);
            camName = (TextView) view.findViewById(R.id.alarm_log_cam_name);
            content = (TextView) view.findViewById(R.id.alarm_log_content);
            createTime = (TextView) view.findViewById(R.id.alarm_log_time);
            tvVideoTime = (TextView) view.findViewById(R.id.tv_videoTime);
            ivIsNew = (ImageView) view.findViewById(R.id.iv_isNew);
            alermPic = (ImageView) view.findViewById(R.id.alarm_pic);
            alermVideo = (ImageView) view.findViewById(R.id.alarm_video);
            btnDownLoad = (ImageView) view.findViewById(R.id.btn_downLoad);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            alarm_log_pic_content = (RelativeLayout) view.findViewById(R.id.alarm_log_pic_content);
        }
    }

    /**
     * onItemClick receives taps on the media area and onDownLoadClick receives taps on the
     * download button; neither fires unless set through setOnItemClickListener.
     */
    public interface OnItemClickListener {
        void onItemClick(AlarmLogBean alarmLogBean);
        void onDownLoadClick(AlarmLogBean alarmLogBean);
    }

}
