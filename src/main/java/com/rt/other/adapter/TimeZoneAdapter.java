/*
 * Lists time zone strings in a RecyclerView and marks one row with a check image. setList wraps
 * the string array and must be called before rows can appear, because getItemCount reports 0 while
 * the list is null. A tap reads the row's position from its tag, stores it as the selection,
 * redraws every row so the mark moves, and then passes the position to the click listener.
 */
package com.rt.other.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rtp2p.R;

import java.util.Arrays;
import java.util.List;

/**
 * Describe:RecyclerView_时区列表适配器
 */
public class TimeZoneAdapter extends RecyclerView.Adapter<TimeZoneAdapter.MyViewHolder> implements View.OnClickListener{

    Context mContext;
    LayoutInflater inflater;

    List<String> list;

    /**
     * -1 marks no row, because bound positions start at 0.
     */
    int selectIndex = -1;
    private OnItemClickListener mOnItemClickListener = null;

    public TimeZoneAdapter(Context context)
    {
        mContext = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view=inflater.inflate(R.layout.item_timezone,parent,false);
        MyViewHolder holder=new MyViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.tv_timeZone.setText(list.get(position));
        if(selectIndex == position)
            holder.iv_select.setVisibility(View.VISIBLE);
        else
            holder.iv_select.setVisibility(View.GONE);
        // Stores the position as an Integer, which onClick unboxes to set the selection.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount()
    {
        return list == null ?0:list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        TextView tv_timeZone;
        ImageView iv_select;

        public MyViewHolder(View view)
        {
            super(view);
            tv_timeZone = (TextView) view.findViewById(R.id.tv_timezone);
            iv_select = (ImageView) view.findViewById(R.id.iv_select);
        }
    }

    @Override
    public void onClick(View v) {

        selectIndex = (int) v.getTag();
        // A full redraw is needed so the row that was marked before hides its image.
        notifyDataSetChanged();
        if(mOnItemClickListener != null)
            mOnItemClickListener.onItemClick(v,selectIndex);
    }

    public void setOnItemClickListener(final OnItemClickListener listener)
    {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

    public void setList(String[] list){
        // Arrays.asList gives a fixed-size view backed by the array. No notify is sent here, so an
        // attached list shows the new strings only once it is redrawn.
        this.list = Arrays.asList(list);
    }

    public void setSelectIndex(int index){
        // Only stores the index; rows update on the next redraw.
        selectIndex = index;
    }
}
