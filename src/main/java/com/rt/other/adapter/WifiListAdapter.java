/*
 * Lists Wi-Fi scan results by SSID in a RecyclerView and marks the selected row with a check
 * image. Entries arrive through addItem, which creates the list on first use, or through setList,
 * which replaces it. Neither one notifies the view, so callers must trigger the redraw themselves.
 * A tap stores the row's position as the selection, redraws all rows so the mark moves, and passes
 * that row's WifiScanBean to the click listener.
 */
package com.rt.other.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rt.other.bean.WifiScanBean;
import com.rtp2p.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:RecyclerView_Wifi列表适配器
 */
public class WifiListAdapter extends RecyclerView.Adapter<WifiListAdapter.MyViewHolder> implements View.OnClickListener{

    Context mContext;
    LayoutInflater inflater;
    /**
     * Starts at -1, which matches no row because positions begin at 0.
     */
    int selectIndex = -1;//选中的Index
    List<WifiScanBean> list;
    private OnItemClickListener mOnItemClickListener = null;

    public WifiListAdapter(Context context){
        mContext = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view=inflater.inflate(R.layout.item_wifi,parent,false);
        MyViewHolder holder=new MyViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position){

        holder.tv_wifiName.setText(list.get(position).getSsid());
        if(selectIndex == position)
            holder.iv_select.setVisibility(View.VISIBLE);
        else
            holder.iv_select.setVisibility(View.GONE);
        // The position stored here is what onClick turns back into both the selection and the bean
        // it reports.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount()
    {
        return list == null ?0:list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        TextView tv_wifiName;
        ImageView iv_select;

        public MyViewHolder(View view)
        {
            super(view);
            tv_wifiName = (TextView) view.findViewById(R.id.tv_wifiName);
            iv_select = (ImageView) view.findViewById(R.id.iv_select);
        }
    }

    @Override
    public void onClick(View v) {

        selectIndex = (int) v.getTag();
        // Redraws every row so the mark leaves the row that held it before.
        notifyDataSetChanged();
        if(mOnItemClickListener != null)
            mOnItemClickListener.onItemClick(v,list.get(selectIndex));
    }

    public void setOnItemClickListener(final OnItemClickListener listener)
    {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(View view, WifiScanBean bean);
    }

    public void addItem(WifiScanBean bean){

        // 30 is only an initial capacity, not a limit, and ArrayList grows past it.
        if(null==list)
            list = new ArrayList<>(30);

        // No notify is sent, so rows appear only after the caller refreshes the view.
        list.add(bean);
    }

    public void setSelectIndex(int index){
        selectIndex = index;
    }

    public List<WifiScanBean> getList(){
        // Returns the live list, the same object that onClick reads.
        return list;
    }

    public void setList(List<WifiScanBean> list){
        // Stores the caller's list object itself, so later changes the caller makes to it show up
        // on the next bind.
        this.list = list;
    }
}
