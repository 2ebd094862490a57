/*
 * Shows local media files in a RecyclerView where header rows (beans of type -1, whose filename is
 * the heading) sit between file rows that have a thumbnail, name, type icon and selection mark.
 * getItemViewType reads each bean's type, onCreateViewHolder builds a header or file holder from
 * it, and onAttachedToRecyclerView makes headers fill a whole grid row. Only file rows get click
 * listeners and a position tag, which onClick and onLongClick pass to the registered listeners.
 * Selection is a flag on each MediaBean, toggled by selectItem or selectItemAll and gathered by
 * getSelectItem.
 */
package com.rt.other.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rt.other.bean.MediaBean;
import com.rtp2p.R;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;

public class LocalFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {

    private String TAG = "LocalFileAdapter";
    private Context mContext;
    private LinkedList<MediaBean> list;
    private LayoutInflater inflater;
    private DisplayImageOptions options;//图片显示设置

    private OnItemClickListener mOnItemClickListener = null;
    private OnItemLongClickListener mOnItemLongClickListener=null;

    public LocalFileAdapter(Context context) {
        mContext = context;
        list = new LinkedList<MediaBean>();
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Loading, empty and failed images all use default_pic_icon. Bitmaps are cached in memory
        // only, decoded as RGB_565 and rotated by their EXIF data.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.default_pic_icon) // resource or drawable
                .showImageForEmptyUri(R.mipmap.default_pic_icon) // resource or drawable
                .showImageOnFail(R.mipmap.default_pic_icon) // resource or drawable
                .cacheInMemory(true)
                .cacheOnDisk(false)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * Replaces the held beans with a copy of the given ones; nothing is notified here.
     */
    public void setList(ArrayList<MediaBean> list) {
        this.list.clear();
        this.list.addAll(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // -1 is the header type from getItemViewType. Every other type value, including 0 when the
        // lookup failed, makes a file row.
        if (viewType == -1) {
            //head
            View view = inflater.inflate(R.layout.item_localfile_head, parent, false);
            holder = new MyViewHolderHead(view);
        } else {
            //item
            View view = inflater.inflate(R.layout.item_localfile, parent, false);
            holder = new MyViewHolder(view);
            // Header views get no listeners, so only file rows report clicks and long presses.
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Stays 0 if the lookup throws, for example for a position outside the list, so such a
        // position is treated as a file row.
        int type = 0;
        try {
            MediaBean bean = this.list.get(position);
            type = bean.getType();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return type;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        //头部条目占满一整行
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The lookup is installed only when a GridLayoutManager is already set on the RecyclerView
        // at attach time; other managers keep their own layout.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 4, a header takes all 4 spans and each file row takes
                    // 1, so a header always starts a fresh line.
                    return getItemViewType(position) == -1 ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and file rows both take their text from the bean at this position.
        MediaBean bean = list.get(position);

        if (holder instanceof MyViewHolder) {
            Log.d(TAG, "onBindViewHolder: bean.getFilename() = " + bean.getFilename());
            ((MyViewHolder) holder).tv_MedaiName.setText(bean.getFilename().replace("_", "\n"));
            File file = new File(bean.getFilePath());
            // The image is only loaded when the file exists. Otherwise the empty-uri picture
            // replaces a recycled view's previous thumbnail.
            if (file.exists()) {
                ImageLoader.getInstance().displayImage("file://" + bean.getFilePath(), ((MyViewHolder) holder).iv_Thumbnail, options, null);
                Log.d(TAG, "onBindViewHolder: iv_Thumbnail = " + "file://" + bean.getFilePath());
            } else {
                ImageLoader.getInstance().displayImage(null, ((MyViewHolder) holder).iv_Thumbnail, options, null);
            }
            // Type 1 hides the type icon; other file types show it.
            if (bean.getType() == 1) {
                ((MyViewHolder) holder).iv_Thumbnail_type.setVisibility(View.GONE);
            } else {
                ((MyViewHolder) holder).iv_Thumbnail_type.setVisibility(View.VISIBLE);
            }
            if (bean.isSelect()) {
                ((MyViewHolder) holder).iv_select.setVisibility(View.VISIBLE);
            } else {
                ((MyViewHolder) holder).iv_select.setVisibility(View.GONE);
            }
            // Only file rows are tagged, and onClick and onLongClick rely on this tag being set.
            holder.itemView.setTag(position);
        } else {
            ((MyViewHolderHead) holder).tv_cameraName.setText(bean.getFilename());
        }

    }
    public void setmOnItemLongClickListener(OnItemLongClickListener mOnItemLongClickListener) {
        this.mOnItemLongClickListener = mOnItemLongClickListener;
    }

    @Override
    public void onClick(View v) {
        Log.d("test", "----onClick----");
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取位置
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public ArrayList<MediaBean> getList() {
        ArrayList<MediaBean> tempList = new ArrayList<>(list.size());
        tempList.addAll(list);
        return tempList;
    }

    /**
     * Appends without notifying; the new row appears once the adapter is notified.
     */
    public void addItem(MediaBean bean) {
        this.list.add(bean);
    }

    @Override
    public boolean onLongClick(View v) {
        if (mOnItemLongClickListener!=null){
            // The Integer tag is unboxed to the position set in onBindViewHolder.
            mOnItemLongClickListener.onItemLongClick(v, (Integer)v.getTag());
        }
        // The long press is consumed, so no click follows it.
        return true;
    }



    class MyViewHolderHead extends RecyclerView.ViewHolder {
        TextView tv_cameraName;//相机名字

        public MyViewHolderHead(View view) {
            super(view);
            tv_cameraName = (TextView) view.findViewById(R.id.tv_cameraName);
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_MedaiName;//媒体文件名字
        ImageView iv_Thumbnail;//缩略图
        ImageView iv_Thumbnail_type;//类型 是否是视频
        ImageView iv_select;//是否选中

        public MyViewHolder(View view) {
            super(view);
            tv_MedaiName = (TextView) view.findViewById(R.id.tv_MedaiName);
            iv_Thumbnail = (ImageView) view.findViewById(R.id.iv_Thumbnail);
            iv_Thumbnail_type = (ImageView) view.findViewById(R.id.iv_Thumbnail_type);
            iv_select = (ImageView) view.findViewById(R.id.iv_select);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Toggles the flag of the bean at the given index, header beans included, then redraws all
     * rows. An index at or past the end is ignored.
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
     * One pass sets every bean, headers too, and a single redraw follows.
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
     * Returns the flagged beans in list order in a new list, including any header beans that were
     * flagged.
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
