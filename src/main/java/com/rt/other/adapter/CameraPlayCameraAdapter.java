/*
 * Shows cameras as thumbnail rows, marking the one being previewed and showing a state label for
 * any camera whose online state is not 10. The list passed to setList is kept by reference.
 * Marking a preview takes two steps: updataCameraPrwState sets the chosen bean's flag and
 * remembers it in cameraBean, and then updataCamerasPrwState clears the flag on every other bean
 * using that remembered value. Taps go through the adapter to an OnItemClickListener along with
 * the bean taken from the row's tag.
 */
package com.rt.other.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rt.other.bean.CameraBean;
import com.rt.other.utils.UtilCommon;
import com.rtp2p.R;

import java.io.File;
import java.util.ArrayList;

public class CameraPlayCameraAdapter extends RecyclerView.Adapter<CameraPlayCameraAdapter.MyViewHolder> implements View.OnClickListener {

    private Context mContext;
    private LayoutInflater inflater;
    private OnItemClickListener mOnItemClickListener = null;
    private ArrayList<CameraBean> list;

    /**
     * The last bean marked as previewing; updataCamerasPrwState compares against it, so it must be
     * set here or through setCameraBean before that call.
     */
    private CameraBean cameraBean;

    public CameraPlayCameraAdapter(Context context) {
        this.mContext = context;
        list = new ArrayList<>(10);
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_camera_play_camera, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        holder.itemView.setOnClickListener(CameraPlayCameraAdapter.this);

        return holder;
    }

    /**
     * 用传入的list更新适配器的list
     *
     * @param list
     */
    public void setList(ArrayList<CameraBean> list) {
        // Keeps the caller's list itself, not a copy, so later edits to it appear at the next
        // notify; a null list gives zero items.
        this.list = list;
        notifyDataSetChanged();

    }

    public void updataCameraPrwState(CameraBean cameraBean) {
        this.cameraBean = cameraBean;
        int i;
        if (list != null) {
            // Sets only the matching bean's flag and leaves the others as they are; e.g. with A,
            // B, C and B chosen, i stops at 1 and row 1 is redrawn. With no match the loop ends at
            // i == list.size(), and that index is the one notified.
            for (i = 0; i < list.size(); i++) {
                CameraBean bean = list.get(i);
                if (bean.getStrDeviceID().equals(cameraBean.getStrDeviceID())) {
                    bean.setPreViewing(true);
                    break;
                }
            }
            notifyItemChanged(i);
        }
    }

    public void updataCamerasPrwState() {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                CameraBean bean = list.get(i);
                // Clears every bean whose id differs from the remembered cameraBean, e.g. after B
                // is chosen, A and C turn off; a null cameraBean throws NullPointerException here.
                if (!bean.getStrDeviceID().equals(cameraBean.getStrDeviceID())) {
                    bean.setPreViewing(false);
                }
            }
            this.notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CameraBean cameraBean = list.get(position);


        // The thumbnail path is PHONE_DEVICE_Thumbnail_PAHT + device id + ".jpg"; the file is
        // decoded at full size on each bind, and a missing file shows black_top_xx instead.
        File thumbnail = new File(UtilCommon.PHONE_DEVICE_Thumbnail_PAHT + cameraBean.getStrDeviceID() + ".jpg");
        holder.imageView.setVisibility(View.VISIBLE);
        if (thumbnail.exists()) {
            holder.imageView.setImageBitmap(BitmapFactory.decodeFile(thumbnail.getAbsolutePath()));
        } else {
            holder.imageView.setImageResource(R.mipmap.black_top_xx);
        }

        if (cameraBean.getPreViewing()) {
            holder.iv_play.setVisibility(View.VISIBLE);
        } else {
            holder.iv_play.setVisibility(View.GONE);
        }

        // Only an online state of exactly 10 hides the state label; any other value shows it.
        if (cameraBean.getOnLineState() == 10) {
            holder.tv_cameraState.setVisibility(View.GONE);
        } else {
            holder.tv_cameraState.setVisibility(View.VISIBLE);
        }
        // The tag is how onClick learns which bean was tapped, since one listener serves every
        // row.
        holder.itemView.setTag(cameraBean);

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onClick(View v) {
        Log.d("test", "----onClick----");
        // Without a listener set, a tap is only logged.
        if (mOnItemClickListener != null) {
            CameraBean  cameraBean = (CameraBean) v.getTag();
            mOnItemClickListener.onItemClick(v, cameraBean);
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView, iv_play;
        TextView tv_cameraState;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            iv_play = (ImageView) itemView.findViewById(R.id.iv_play);
            tv_cameraState = (TextView) itemView.findViewById(R.id.tv_cameraState);
        }

    }

    public OnItemClickListener getmOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public CameraBean getCameraBean() {
        return cameraBean;
    }

    public void setCameraBean(CameraBean cameraBean) {
        this.cameraBean = cameraBean;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, CameraBean item);
    }
}
