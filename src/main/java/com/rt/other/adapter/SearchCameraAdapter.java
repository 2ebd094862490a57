/*
 * Lists cameras found by a search. Each row shows the camera's ID, MAC, name and registered user,
 * plus an action button whose text, colour and visibility depend on whether the camera was already
 * added and whether it has an update. Tapping the button first hands the camera to the registered
 * listener. Then, if the phone's current Wi-Fi SSID starts with one of two prefixes, the latitude
 * and longitude held by CameraAddSearchNetWorkActivity are sent to that camera through the native
 * call. A tap does nothing while no listener is set.
 */
package com.rt.other.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rt.model.RTNativeCaller;
import com.rt.other.bean.CameraBean;
import com.rt.ui.activity.CameraAddSearchNetWorkActivity;
import com.rt.ui.activity.MainActivity;
import com.rtp2p.R;

import java.util.ArrayList;

public class SearchCameraAdapter extends RecyclerView.Adapter<SearchCameraAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private ArrayList<CameraBean> list;

    public SearchCameraAdapter(Context context) {
        mContext = context;
        list = new ArrayList<>();
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Appends without notifying; the caller must refresh the view.
     */
    public void addCamera(CameraBean camera) {
        list.add(camera);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_searchcamrea, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final CameraBean camera = list.get(position);
        // A null entry binds nothing, so a recycled holder keeps the texts and click handler of
        // the camera it showed before.
        if(camera!=null) {

            holder.tv_cameraId.setText("ID:" + camera.getStrDeviceID());
            holder.tv_cameraModel.setText(mContext.getString(R.string.camera_model) + camera.getStrMac());
            holder.tv_cameraCompany.setText(mContext.getString(R.string.camera_company) + camera.getStrName());
            holder.tv_addUserName.setText(mContext.getString(R.string.camera_already_add) + camera.getStrRegister());

            // For an added camera, the button reads edit and is shown, in its own colour, only
            // when getUpdate is true; otherwise it is hidden. A camera not yet added gets an add
            // button in a different colour and no registered-user line.
            if (camera.getHavedAdd()) {
                holder.tv_addCamera.setText(R.string.camera_edit);
                if (camera.getUpdate()) {
                    holder.tv_addCamera.setVisibility(View.VISIBLE);
                    holder.tv_addCamera.setTextColor(Color.parseColor("#FF0033"));
                } else {
                    holder.tv_addCamera.setVisibility(View.GONE);
                }

                holder.tv_addUserName.setVisibility(View.VISIBLE);
            } else {
                holder.tv_addCamera.setText(R.string.camera_add);
                holder.tv_addCamera.setTextColor(Color.parseColor("#00AC6B"));
                holder.tv_addCamera.setVisibility(View.VISIBLE);
                holder.tv_addUserName.setVisibility(View.GONE);
            }

            // A new listener is attached on every bind, replacing the old one, and it captures
            // this row's camera. The myOnClickListener field is read at tap time, so a listener
            // set after binding still takes effect.
            holder.tv_addCamera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (myOnClickListener != null) {

                        myOnClickListener.onClick(camera);
                        // Characters 1–4 of the SSID are compared, skipping the leading quote; an
                        // SSID text shorter than five characters is compared whole.
                        String ssidText = String.valueOf(MainActivity.wifiInfos.getSSID());
                        String hcamPrefix = ssidText.length() >= 5
                                ? ssidText.substring(1, 5) : ssidText;

                        Log.d("wifiInfos", "str=" + hcamPrefix);
                        if (hcamPrefix.equals("HCAM")) {
                            // Shifting by 180 and scaling by a million gives non-negative whole
                            // numbers that keep six decimals. For example, latitude 30.5 becomes
                            // 210500000 and longitude 120.25 becomes 300250000, both inside int
                            // range. Longitude comes before latitude in the RTSetGEOG arguments.
                            int latitude = (int) ((CameraAddSearchNetWorkActivity.latitude + 180.0) * 1000000);
                            int longitude = (int) ((CameraAddSearchNetWorkActivity.longitude + 180.0) * 1000000);
                            RTNativeCaller.RTSetGEOG(camera.getStrDeviceID(), longitude, latitude, 1);
                            Log.d("onClick", "在AP模式下发送GPS获取到的经纬度：" + "lat=" + latitude + "，lon：" + longitude + ", id=" + camera.getStrDeviceID());

                        }



                        // The second check reads characters 1–3 for an "RT-" prefix; a shorter SSID
                        // text is compared whole.
                        String rtPrefix = ssidText.length() >= 4
                                ? ssidText.substring(1, 4) : ssidText;

                        // The two prefix tests cannot both pass, because a text that matches HCAM
                        // gives HCA or CAM here. At most one location message is sent per tap.
                        Log.d("wifiInfos", "str2=" + rtPrefix);
                        if (rtPrefix.equals("RT-")){

                            int latitude = (int) ((CameraAddSearchNetWorkActivity.latitude + 180.0) * 1000000);
                            int longitude = (int) ((CameraAddSearchNetWorkActivity.longitude + 180.0) * 1000000);
                            RTNativeCaller.RTSetGEOG(camera.getStrDeviceID(), longitude, latitude, 1);
                            Log.d("onClick", "在AP模式下发送GPS获取到的经纬度："+"lat="+latitude+"，lon："+longitude+", id="+camera.getStrDeviceID());
                        }

                    }

                }
            });
        }



    }

    /**
     * Single listener for the action button. While it is null, neither the callback nor the
     * location sending runs.
     */
    private MyOnClickListener myOnClickListener;

    public MyOnClickListener getMyOnClickListener() {
        return myOnClickListener;
    }

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    @Override
    public int getItemCount() {
        return (list == null) ? 0 : list.size();
    }

    /**
     * Caches the five text views of a row, looked up once per inflated layout.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_cameraId;
        TextView tv_cameraCompany;
        TextView tv_addUserName;
        TextView tv_cameraModel;
        TextView tv_addCamera;

        public MyViewHolder(View view) {
            super(view);
            tv_cameraId = (TextView) view.findViewById(R.id.tv_cameraId);
            tv_cameraCompany = (TextView) view.findViewById(R.id.tv_cameraCompany);
            tv_addUserName = (TextView) view.findViewById(R.id.tv_addUserName);
            tv_cameraModel = (TextView) view.findViewById(R.id.tv_cameraModel);
            tv_addCamera = (TextView) view.findViewById(R.id.tv_addCamera);

        }
    }

    /**
     * Receives the camera of the row whose action button was tapped. It runs before any location
     * message is sent.
     */
    public interface MyOnClickListener {
        public void onClick(CameraBean c);
    }
}
