/*
 * Shows a list of strings as single-choice rows and marks the row at selectIndex. Tapping a row
 * stores its position as the selection, rebinds all rows to move the mark, and then passes the
 * position to the listener. currentIndex changes only through setCurrentIndex, which also moves
 * the selection, so currentIndex can keep one value while selectIndex follows taps.
 */
package com.rt.other.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.rtp2p.R;

import java.util.ArrayList;

public class PowAdapter extends RecyclerView.Adapter<PowAdapter.MyViewHolder> implements View.OnClickListener {
    Context mContext;
    private LayoutInflater inflater;
    int currentIndex=0;
    /**
     * Initialised from currentIndex, which is 0 here, so row 0 is marked until told otherwise.
     */
    int selectIndex=currentIndex;

    public PowAdapter(Context context) {
        this.mContext = context;
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        list = new ArrayList<>();
    }

    /**
     * Instance initialisers run before the constructor body, so this null is replaced by the empty
     * list the constructor creates.
     */
    ArrayList<String> list=null;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_pow, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        // The whole row is the click target. Its tag holds the position set by the last bind.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        String strPower=list.get(position);
        holder.tv_powHz.setText(strPower);
        holder.view.setTag(position);
        if(this.selectIndex==position){
            holder.iv_select.setVisibility(View.VISIBLE);
        }else{
            holder.iv_select.setVisibility(View.GONE);
        }
    }



    @Override
    public int getItemCount() {
        return (list == null) ? 0 : list.size();
    }

    @Override
    public void onClick(View v) {


       // A full notifyDataSetChanged is used because both the previously marked row and the newly
       // marked row must be rebound.
       this.selectIndex=(Integer)v.getTag();
        notifyDataSetChanged();

        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_powHz;
        ImageButton iv_select;
        View view;
        public MyViewHolder(View view) {
            super(view);
            this.view=view;
            tv_powHz = (TextView) view.findViewById(R.id.tv_PowHz);
            iv_select  = (ImageButton) view.findViewById(R.id.iv_select);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener = null;

    public ArrayList<String> getList() {
        return list;
    }

    /**
     * Keeps the caller's list itself and does not notify.
     */
    public void setList(ArrayList<String> list) {
        this.list = list;
    }
    /**
     * Clears and refills whatever list is installed, so a list passed earlier to the other setList
     * overload is emptied too. No notify is made.
     */
    public void setList(String[] pszPowerHz) {
        list.clear();
        for(String s:pszPowerHz){
            list.add(s);
            Log.d("test","level = "+s);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
        selectIndex=currentIndex;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }
}
