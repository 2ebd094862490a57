/*
 * Lists text options with a mark on one chosen row and reports taps to a listener typed by
 * TimeZoneAdapter's interface. currentIndex holds the value given through setCurrentIndex, while
 * selectIndex follows taps, so a caller can compare the two to see whether the choice changed. A
 * tap stores the row's tag as selectIndex, redraws every row so the mark moves, and then calls the
 * listener.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CameraSecurityAdapter extends RecyclerView.Adapter<CameraSecurityAdapter.MyViewHolder> implements View.OnClickListener {
    List<String> list = null;
    int currentIndex = 0;
    int selectIndex = currentIndex;
    LayoutInflater layoutInflater;
    Context context;

    private TimeZoneAdapter.OnItemClickListener mOnItemClickListener = null;

    public CameraSecurityAdapter(Context context) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        list = new ArrayList<>();
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        // Moves the mark to the new current value, overwriting any row picked by an earlier tap.
        this.currentIndex = currentIndex;
        this.selectIndex = currentIndex;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    /**
     * Keeps the caller's list itself, so later changes to it show on the next bind. No notify call
     * is made.
     */
    public void setList(ArrayList<String> list) {
        this.list = list;
    }

    /**
     * Arrays.asList wraps the array in a fixed-size list backed by it.
     */
    public void setList(String[] list) {
        this.list = Arrays.asList(list);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = layoutInflater.inflate(R.layout.item_security, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(mView);
        mView.setOnClickListener(this);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        String level = list.get(position);
        holder.tv_level.setText(level);
        holder.view.setTag(position);
        // Only the row equal to selectIndex shows the mark; a value outside the list marks no row.
        if (selectIndex == position) {
            holder.iv_level.setVisibility(View.VISIBLE);
        }else{
            holder.iv_level.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
    @Override
    public void onClick(View v) {
        selectIndex = (Integer) v.getTag();
        // Every row is redrawn because both the old and the new marked row must change.
        notifyDataSetChanged();
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, selectIndex);
        }
    }

    public void setOnItemClickListener(TimeZoneAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView tv_level;
        ImageView iv_level;
        public MyViewHolder(View view) {
            super(view);
            this.view = view;
            tv_level=(TextView)view.findViewById(R.id.tv_level);
            iv_level=(ImageView)view.findViewById(R.id.iv_level);
        }
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
