/*
 * Shows recorded files in a RecyclerView, turning each file path into a "yyyy-MM-dd HH:mm:ss"
 * label and choosing a thumbnail icon from the file type. Callers add entries one at a time with
 * addItem or empty the list with cleanItems, and each call redraws the whole list.
 * onBindViewHolder stores each row's RecordFileBean as the row view's tag. The adapter is the
 * click and long-click listener of every row, so onClick and onLongClick read that tag back and
 * pass the bean to whichever listeners were set.
 */
package com.rt.other.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rt.other.bean.RecordFileBean;
import com.rtp2p.R;

import java.text.SimpleDateFormat;
import java.util.LinkedList;

/**
 * Describe: RecyclerView_SD卡/本地文件列表适配器
 */
public class TFCardAdapter extends RecyclerView.Adapter<TFCardAdapter.MyViewHolder> implements View.OnClickListener, View.OnLongClickListener{

    /**
     * formatter reads the 14-digit date-time taken from a path, and formatter2 turns the parsed
     * Date back into the label shown in the row.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
    SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Package-visible and also returned by getList, so changes made through either route skip
     * notifyDataSetChanged until the next addItem or cleanItems.
     */
    LinkedList<RecordFileBean> list;

    private OnItemClickListener mOnItemClickListener = null;//单击事件监听器
    private OnItemLongClickListener mOnItemLongClickListener = null;//长按事件监听器

    public TFCardAdapter(Context context) {
        this.mContext = context;
        list = new LinkedList<>();
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with no parent, so the row root gets no layout params from a parent; the
        // adapter itself becomes the row's click and long-click listener.
        View view = inflater.inflate(R.layout.item_tfcard, null,false);
        MyViewHolder holder = new MyViewHolder(view);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return holder;
    }

    public void addItem(RecordFileBean bean)
    {
        list.add(bean);
        // Every append redraws the whole list rather than just the new row.
        notifyDataSetChanged();
    }

    public void cleanItems()
    {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // The bean is also attached as the row's tag at the end of this method, so clicks report
        // the bean last bound to that row.
        final RecordFileBean bean=list.get(position);
        String fileName = bean.getFileName();

        // Paths holding "sd0" carry the date as the fourth "/" segment and the time after the
        // first "_" in the sixth; with fewer segments or no "_" the catch shows the path as it is.
        if (fileName.indexOf("sd0") != -1) {
            String fileNameDateTime = fileName;
            try {
                // Index 0 is the empty text before a leading "/". For example, "/x/sd0/D/y/p_T"
                // splits into "", "x", "sd0", "D", "y", "p_T", so D is the date and T is the time,
                // and D+T must read as yyyyMMddHHmmss.
                String fileNameDate = fileName.split("/")[3];
                String fileNameTime = fileName.split("/")[5].split("_")[1];
                fileNameDateTime = fileNameDate + fileNameTime;
                // The log line already calls formatter.parse, so a text that won't parse throws
                // here, before setText runs.
                Log.d("TFCardAdapter", "onBindViewHolder: aaaaaaaaaaaa fileName = " + fileName + ", fileNameDate = " + fileNameDate + ", fileNameTime = " + fileNameTime + ", fileNameDateTime = " + fileNameDateTime + ", tv_MedaiName.setText = " + formatter2.format(formatter.parse(fileNameDateTime)));
                holder.tv_MedaiName.setText(formatter2.format(formatter.parse(fileNameDateTime)));
            } catch (Exception e) {
                e.printStackTrace();
                // If the split worked but the parse failed, this shows the joined date and time
                // text rather than the full path.
                holder.tv_MedaiName.setText(fileNameDateTime);
            }
        } else {
            // Keeps the last "/" segment. lastIndexOf returns -1 when there is no "/", so adding 1
            // gives 0 and the whole name is kept.
            fileName = fileName.substring(fileName.lastIndexOf("/") + 1);

            try {
                // Takes the text between the first and second "_". For example, "p_T_q" yields T,
                // and "p_T" yields T.
                fileName = fileName.split("_")[1];
                holder.tv_MedaiName.setText(formatter2.format(formatter.parse(fileName)));
            } catch (Exception e) {
                e.printStackTrace();
                // Shows the last path segment if it has no "_", or the middle part if that part
                // won't parse as a date.
                holder.tv_MedaiName.setText(fileName);
            }
        }

        // Types 2 and 3 share one icon, type 8 has its own, and every other type falls back to the
        // normal icon.
        if(bean.getFileType()==2||bean.getFileType()==3)
        {
            holder.iv_Thumbnail.setImageResource(R.mipmap.drawer_camera_alter);
        }else if(bean.getFileType()==8)
        {
            holder.iv_Thumbnail.setImageResource(R.mipmap.drawer_camera_scale);
        }else{
            holder.iv_Thumbnail.setImageResource(R.mipmap.drawer_camera_normal);
        }
        // Set again on every bind because holders are recycled, so a reused row never reports the
        // bean it showed before.
        holder.itemView.setTag(bean);
    }

    @Override
    public int getItemCount() {
        return list ==null? 0: list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder
    {

        TextView tv_MedaiName;//媒体名称
        ImageView iv_Thumbnail;//缩略图iv_Thumbnail

        public MyViewHolder(View view)
        {
            super(view);
            tv_MedaiName=(TextView)view.findViewById(R.id.tv_MedaiName);
            iv_Thumbnail=(ImageView)view.findViewById(R.id.iv_Thumbnail);
        }

    }

    @Override
    public void onClick(View v) {

        Log.d("test", "----onClick----");
        if (mOnItemClickListener != null) {
            // The cast relies on the tag set in onBindViewHolder being a RecordFileBean.
            mOnItemClickListener.onItemClick(v, (RecordFileBean) v.getTag());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecordFileBean data);
    }

    public LinkedList<RecordFileBean> getList(){
        return list;
    }

    @Override
    public boolean onLongClick(View v) {

        if (mOnItemLongClickListener != null) {
            mOnItemLongClickListener.onItemLongClick(v, (RecordFileBean) v.getTag());
        }
        // Returning false leaves the long press unconsumed, so the view's normal click handling
        // can still go ahead when the touch ends.
        return false;
    }


    public void setmOnItemLongClickListener(OnItemLongClickListener mOnItemLongClickListener) {
        this.mOnItemLongClickListener = mOnItemLongClickListener;
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * 长按事件监听器
     */
    public interface OnItemLongClickListener {

        void onItemLongClick(View view, RecordFileBean data);
    }

}
