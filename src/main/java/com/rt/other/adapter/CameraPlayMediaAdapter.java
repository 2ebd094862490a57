/*
 * Shows camera media files as thumbnails and reports taps and long presses to listeners typed by
 * the interfaces in LocalFileAdapter. A LinkedList of MediaBean, filled by setList or addItem,
 * feeds the binding calls. Each bound row keeps its position as the view tag, which onClick and
 * onLongClick pass on. Selection is a flag on each MediaBean, toggled by selectItem or
 * selectItemAll and collected by getSelectItem.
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

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rt.other.bean.MediaBean;
import com.rtp2p.R;

import java.util.ArrayList;
import java.util.LinkedList;

public class CameraPlayMediaAdapter extends RecyclerView.Adapter<CameraPlayMediaAdapter.MyViewHolder> implements View.OnClickListener, View.OnLongClickListener {

    private int update_position = 0;

    private Context mContext;
    private LinkedList<MediaBean> list;
    private LayoutInflater inflater;
    private DisplayImageOptions options;//图片显示设置

    private LocalFileAdapter.OnItemClickListener mOnItemClickListener = null;
    private LocalFileAdapter.OnItemLongClickListener mOnItemLongClickListener=null;

    public CameraPlayMediaAdapter(Context context) {
        mContext = context;
        list = new LinkedList<>();
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Every load state shows the launcher icon. Decoded bitmaps are cached in memory only,
        // decoded as RGB_565 (two bytes per pixel) and rotated by their EXIF data.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.ic_launcher) // resource or drawable
                .showImageForEmptyUri(R.mipmap.ic_launcher) // resource or drawable
                .showImageOnFail(R.mipmap.ic_launcher) // resource or drawable
                .cacheInMemory(true)
                .cacheOnDisk(false)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * Copies the given beans into the held list, so later changes to the caller's ArrayList don't
     * reach the adapter, though the beans themselves are shared. No notify call is made here, so
     * rows change once the adapter is notified.
     */
    public void setList(ArrayList<MediaBean> list) {
        this.list.clear();
        this.list.addAll(list);
        update_position = -1;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_camera_play, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        MediaBean bean = list.get(position);

        ImageLoader.getInstance().displayImage("file://" + bean.getFilePath(), holder.iv_Thumbnail, options, null);
        Log.d("picfile", "file:// " + bean.getFilePath());

        // The tag is the position at bind time, so it matches the list only while rows are rebound
        // after the list changes.
        holder.itemView.setTag(position);

        // Type 1 beans get no play overlay; every other type value shows it.
        if (bean.getType() == 1) {
            holder.iv_videoPlay.setVisibility(View.GONE);
        } else {
            holder.iv_videoPlay.setVisibility(View.VISIBLE);
        }

    }
    public void setmOnItemLongClickListener(LocalFileAdapter.OnItemLongClickListener mOnItemLongClickListener) {
        this.mOnItemLongClickListener = mOnItemLongClickListener;
    }
    @Override
    public void onClick(View v) {
        Log.d("test", "----onClick----");
        if (mOnItemClickListener != null) {
            // The cast unboxes the Integer tag set in onBindViewHolder, which runs before the row
            // is shown.
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    /**
     * Returns a new ArrayList holding the same bean objects. Adding to or removing from the result
     * leaves the adapter alone, while select flags set on the beans are seen by both.
     */
    public ArrayList<MediaBean> getList() {
        ArrayList<MediaBean> tempList = new ArrayList<>(list.size());
        tempList.addAll(list);
        return tempList;
    }

    public void addItem(MediaBean bean) {
        this.list.add(bean);
        this.update_position = list.size();
    }

    @Override
    public boolean onLongClick(View v) {
        if (mOnItemLongClickListener!=null){
            mOnItemLongClickListener.onItemLongClick(v, (Integer) v.getTag());
            return true;
        }
        // Without a long-click listener the event is not consumed, so a normal click follows the
        // long press.
        return false;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_Thumbnail;//缩略图
        ImageView iv_videoPlay;//视频播放按钮

        public MyViewHolder(View view) {
            super(view);
            iv_Thumbnail = (ImageView) view.findViewById(R.id.iv_Thumbnail);
            iv_videoPlay = (ImageView) view.findViewById(R.id.iv_videoPlay);
        }
    }
    public void cleanItems(){
        this.list.clear();
    }
    public void setOnItemClickListener(LocalFileAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Flips the select flag of the bean at the given index and redraws all rows. An index at or
     * past the end changes nothing and skips the refresh.
     */
    public void selectItem(int item) {
        if (item < list.size()) {
            MediaBean bean = list.get(item);
            if (bean.isSelect()) {
                bean.setSelect(false);
            } else {
                bean.setSelect(true);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * True selects every row and false clears them all; one redraw follows.
     */
    public void selectItemAll(boolean isSelect) {
        for (MediaBean bean : list) {
            bean.setSelect(isSelect);
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Collects the flagged beans in list order; an empty result means nothing is selected.
     */
    public ArrayList<MediaBean> getSelectItem() {
        ArrayList<MediaBean> selected = new ArrayList<>();
        for (MediaBean bean : list) {
            if (bean.isSelect()) {
                selected.add(bean);
            }
        }
        return selected;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    public interface OnItemLongClickListener{
        void onItemLongClick(View view, int position);
    }
}
