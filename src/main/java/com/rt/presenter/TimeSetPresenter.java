/*
 * Reads and writes a camera's date, time and time zone through RTNativeCaller, and turns the
 * device's reply into display text for a TimeSetView. getTimeParam asks the device for its
 * parameters. The reply arrives as an EventBus Bundle in onMsgCallBack, which fills the shared
 * DateBean, derives the time string and time-zone label through getTimeZoneString and
 * setDeviceTime, and hands the bean to the view. syschPhoneTime and syschNptTime push settings
 * back, and neither sends anything until setBean has supplied a camera. The presenter stays
 * registered on EventBus from construction until dettach.
 */
package com.rt.presenter;

import android.os.Bundle;
import android.util.Log;

import com.rt.model.RTNativeCaller;
import com.rt.other.bean.CameraBean;
import com.rt.other.bean.DateBean;
import com.rt.other.utils.Utils;
import com.rt.presenter.view.TimeSetView;
import com.rtp2p.R;

import java.util.Calendar;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TimeSetPresenter extends BasePresenter<TimeSetView>{
    /**
     * Registers for bus events right away, so dettach must be called later to stop delivery. The
     * dateBean field initializer runs before this constructor body, so the assignment below, not
     * the null initializer, decides the field's value.
     */
    public TimeSetPresenter(TimeSetView mView) {
        super(mView);
        EventBus.getDefault().register(this);
        dateBean = new DateBean();
    }
    /**
     * A single DateBean is reused for every datetime reply, and the view receives this same
     * instance each time, so its fields change on each callback.
     */
    private DateBean dateBean = null;
    /**
     * This is the camera that all requests address. It is set through setBean, and onMsgCallBack's
     * camera-state branch also reads it.
     */
    CameraBean bean;



    /**
     * Runs on the main thread for every Bundle posted to the default EventBus and dispatches on
     * its CallBackType. A missing type is only logged, and other types fall through without
     * effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgCallBack(Bundle bundle){
        String callBackType = bundle.getString("CallBackType");
        if (callBackType == null){
            Log.d("test","MainPreenter msgCallBack");
        }else if (callBackType.equals("call_back_type_param_datetime")){
            cancelTimeout();
            String did = bundle.getString("did");
            int now = bundle.getInt("now");
            int tz = bundle.getInt("tz");
            int ntp_enable = bundle.getInt("ntp_enable");
            String ntp_svr = bundle.getString("ntp_svr");
            String dst_mode = bundle.getString("dst_mode");
            Log.d("syschNptTime","/*****onMsgCallBack: *****/ did = " + did + ", now = " + now +
                    ", tz = " + tz + ", ntp_enable = " + ntp_enable + ", ntp_svr = " + ntp_svr +
                    ", dst_mode =" + dst_mode);
            dateBean.setNow(now);
            dateBean.setTz(tz);
            dateBean.setNtp_enable(ntp_enable);
            dateBean.setTimeMode(bundle.getInt("timeMode"));
            dateBean.setNtp_ser(ntp_svr);
            dateBean.setDst_Mode(dst_mode);
            // This call must follow setNow and setTz, because the text and index it stores are
            // derived from those two values.
            getTimeZoneString(dateBean);

            mView.getTimeParamsCallBack(dateBean);
        }else if (callBackType.contains("call_back_type_camera_state")){
            String did = bundle.getString("did");
            int state = bundle.getInt("state");
            if (bean.getStrDeviceID().equals(did)){
                if (bean.getOnLineState() != state){
                    bean.setOnLineState(state);
                    mView.cameraOffLineCallBack(state);
                }
            }
        }
    }


    public void syschPhoneTime(){

        if (bean == null){
            Log.e("test","bean== nlll");
        }else {
            // The timeout is armed before the native call, so it is already running when any reply
            // arrives.
            setTimeOut();
            // Adding 500 before dividing rounds the phone clock to the nearest second instead of
            // truncating it. For example, 1700000000499 ms gives 1700000000, while 1700000000500
            // ms gives 1700000001. The result is then cast to int for the native call.
            long secondsUtc = (System.currentTimeMillis()+500)/1000;
            // Sends the phone time with the NTP flag and the time mode as 0 and the
            // daylight-saving mode "off", keeping the NTP server last read from the device.
            RTNativeCaller.RTDatetimeSetting(bean.getStrDeviceID(), (int) secondsUtc, Utils.getTimeZoneValue(), 0, 0,dateBean.getNtp_ser(),"off");
        }
    }

    //同步NTP同步信息
    public void syschNptTime(int position , int ieEnableNpt , int timeModel,String dst_mode){

        try{
            // position is an index into tzArr, on the same scale as the tzIndex stored by
            // getTimeZoneString. Out-of-range values are only logged, and nothing is sent.
            if (position >= 0 && position < tzArr.length){
                int tz = tzArr[position];
                int enableNpt = 1;

                Log.d("test","tz = " + tz + "  ieEnableNpt="+enableNpt);
                // Passes 0 as the time, where syschPhoneTime passes the phone's seconds, and
                // reuses the NTP server from the last datetime reply.
                RTNativeCaller.RTDatetimeSetting(bean.getStrDeviceID(), 0,
                        tz, enableNpt, timeModel,
                        dateBean.getNtp_ser(), dst_mode);
            }else {
                Log.d("test","postion = " +position);
            }
        }catch (Exception e){
            e.printStackTrace();
        }



    }

    /**
     * Holds 40 time-zone values in seconds, in the same units as the tz field of the datetime
     * reply. The position of each value equals the index that getTimeZoneString's switch assigns
     * to it. For example, 28800 sits at position 5 and maps to "UTC-08:00" and index 5. A positive
     * value maps to UTC minus that offset.
     */
    int [] tzArr = {43200, 39600, 36000,  34200,
            32400,  28800,  25200,  21600,18000, 16200, 14400, 12600, 10800, 7200, 3600, 0, -3600, -7200
            ,-10800, -12600, -14400, -16200, -18000,-19800, -20700, -21600, -23400, -25200,-28800,-30600
            , -31500, -32400, -34200, -36000, -37800,-39600,-43200, -45900, -46800, -50400
            };
    //更新DateBean中的时间和时区，并设置对应索引
    private void getTimeZoneString(DateBean dateBean){
        int utc = dateBean.getNow();
        Log.d("tag", "now:" + dateBean.getNow());
        // now is in seconds; each case multiplies by 1000 for milliseconds. The value is widened
        // to long first so the multiplication cannot overflow int, for example 1700000000 * 1000.
        long l = utc;
        String str = null;
        int timeZone = 0;
        // Each known tz value is mapped to an offset label of the opposite sign; for example,
        // -28800 gives "UTC+08:00" and index 28. A tz with no matching case leaves str null and
        // timeZone 0, so tzIndex becomes 0 and the label is the first array entry.
        switch (dateBean.getTz()){
            case -43200:
                str = setDeviceTime(l*1000, "UTC+12:00");
                timeZone = 36;
                break;
            case -39600:
                str = setDeviceTime(l*1000, "UTC+11:00");
                timeZone = 35;
                break;
            case -36000:
                str = setDeviceTime(l*1000, "UTC+10:00");
                timeZone = 33;
                break;
            case -34200:
                str = setDeviceTime(l*1000, "UTC+09:30");
                timeZone = 32;
                break;
            case -32400:
                str = setDeviceTime(l*1000, "UTC+09:00");
                timeZone = 31;
                break;
            case -28800:
                str = setDeviceTime(l*1000, "UTC+08:00");
                timeZone = 28;
                break;
            case -25200:
                str = setDeviceTime(l*1000, "UTC+07:00");
                timeZone = 27;
                break;
            case -23400:
                str = setDeviceTime(l*1000, "UTC+06:30");
                timeZone = 26;
                break;
            case -21600:
                str = setDeviceTime(l*1000, "UTC+06:00");
                timeZone = 25;
                break;
            case -18000:
                str = setDeviceTime(l*1000, "UTC+05:00");
                timeZone = 22;
                break;
            case -16200:
                str = setDeviceTime(l*1000, "UTC+04:30");
                timeZone = 21;
                break;
            case -14400:
                str = setDeviceTime(l*1000, "UTC+04:00");
                timeZone = 20;
                break;
            case -12600:
                str = setDeviceTime(l*1000, "UTC+03:30");
                timeZone = 19;
                break;
            case -10800:
                str = setDeviceTime(l*1000, "UTC+03:00");
                timeZone = 18;
                break;
            case -7200:
                str = setDeviceTime(l*1000, "UTC+02:00");
                timeZone = 17;
                break;
            case -3600:
                str = setDeviceTime(l*1000, "UTC+01:00");
                timeZone = 16;
                break;
            case 0:
                str = setDeviceTime(l*1000, "UTC");
                timeZone = 15;
                break;
            case 3600:
                str = setDeviceTime(l*1000, "UTC-01:00");
                timeZone = 14;
                break;
            case 7200:
                str = setDeviceTime(l*1000, "UTC-02:00");
                timeZone = 13;
                break;
            case 10800:
                str = setDeviceTime(l*1000, "UTC-03:00");
                timeZone = 12;
                break;
            case 12600:
                str = setDeviceTime(l*1000, "UTC-03:30");
                timeZone = 11;
                break;
            case 14400:
                str = setDeviceTime(l*1000, "UTC-04:00");
                timeZone = 10;
                break;
            case 16200:
                str = setDeviceTime(l*1000, "UTC-04:30");
                timeZone = 9;
                break;
            case 18000:
                str = setDeviceTime(l*1000, "UTC-05:00");
                timeZone = 8;
                break;
            case 21600:
                str = setDeviceTime(l*1000, "UTC-06:00");
                timeZone = 7;
                break;
            case 25200:
                str = setDeviceTime(l*1000, "UTC-07:00");
                timeZone = 6;
                break;
            case 28800:
                str = setDeviceTime(l*1000, "UTC-08:00");
                timeZone = 5;
                break;
            case 32400:
                str = setDeviceTime(l*1000, "UTC-09:00");
                timeZone = 4;
                break;
            case 34200:
                str = setDeviceTime(l*1000, "UTC-09:30");
                timeZone = 3;
                break;
            case 36000:
                str = setDeviceTime(l*1000, "UTC-10:00");
                timeZone = 2;
                break;
            case 39600:
                str = setDeviceTime(l*1000, "UTC-11:00");
                timeZone = 1;
                break;
            case 43200:
                str = setDeviceTime(l*1000, "UTC-12:00");
                timeZone = 0;
                break;
            case -45900:
                str = setDeviceTime(l*1000, "UTC+12:45");
                timeZone = 37;
                break;
            case -46800:
                str = setDeviceTime(l*1000, "UTC+13:00");
                timeZone = 38;
                break;
            case -50400:
                str = setDeviceTime(l*1000, "UTC+14:00");
                timeZone = 39;
                break;
            case -37800:
                str = setDeviceTime(l*1000, "UTC+10:30");
                timeZone = 34;
                break;
            case -31500:
                str = setDeviceTime(l*1000, "UTC+08:45");
                timeZone = 30;
                break;
            case -30600:
                str = setDeviceTime(l*1000, "UTC+08:30");
                timeZone = 29;
                break;
            case -20700:
                str = setDeviceTime(l*1000, "UTC+05:45");
                timeZone = 24;
                break;
            case -19800:
                str = setDeviceTime(l*1000, "UTC+05:30");
                timeZone = 23;
                break;
        }

        dateBean.setStrTime(str);
        // The index selects a label from the R.array.strTimeZone string array. Indices run from 0
        // to 39, so an array with fewer entries would throw an ArrayIndexOutOfBoundsException for
        // the higher ones.
        dateBean.setStrTimeZone(mView.getMyContext().getResources().getStringArray(R.array.strTimeZone)[timeZone]);
        Log.d("timeZone", "setStrTimeZone: " +
                mView.getMyContext().getResources().getStringArray(R.array.strTimeZone)[timeZone] +
                ", timeZone = " + timeZone);
        dateBean.setTzIndex(timeZone);

    }

    /**
     * Formats the instant in the given fixed offset as the day name, a comma, the day of month,
     * the month name directly followed by the year, the 24-hour time, four spaces and a literal
     * "UTC". For example, 0 ms with "UTC" gives "Thur,1 Jan1970 00:00:00    UTC".
     */
    private String setDeviceTime(long millisutc,String tz){
        // The IDs passed are of the form "UTC+08:00"; TimeZone knows such a fixed offset (without
        // daylight saving) only as "GMT+08:00", so the prefix is swapped.
        TimeZone timeZone = TimeZone.getTimeZone(tz.replace("UTC", "GMT"));
        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.setTimeInMillis(millisutc);

        int year = calendar.get(Calendar.YEAR);
        // Calendar months run from 0 to 11, so 1 is added to match the 1-based switch below.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and the next switch follows that
        // order.
        int weekNum = calendar.get(Calendar.DAY_OF_WEEK);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);

        String strWeek = "";
        switch (weekNum){
            case 1:
                strWeek = "Sun";break;
            case 2:
                strWeek = "Mon";break;
            case 3:
                strWeek = "Tues";break;
            case 4:
                strWeek = "Wed";break;
            case 5:
                strWeek = "Thur";break;
            case 6:
                strWeek = "Fri";break;
            case 7:
                strWeek = "Sat";break;

        }
        String strMonth = "";
        switch (month){
            case 1:
                strMonth = "Jan";break;
            case 2:
                strMonth = "Feb";break;
            case 3:
                strMonth = "Mar";break;
            case 4:
                strMonth = "Apr";break;
            case 5:
                strMonth = "May";break;
            case 6:
                strMonth = "Jun";break;
            case 7:
                strMonth = "Jul";break;
            case 8:
                strMonth = "Aug";break;
            case 9:
                strMonth = "Sept";break;
            case 10:
                strMonth = "Oct";break;
            case 11:
                strMonth = "Nov";break;
            case 12:
                strMonth = "Dec";break;

        }

        String strHour,strMinute,strSecond;

        // Hours, minutes and seconds are zero-padded to two digits, so 7 becomes "07"; the day of
        // month is not padded.
        if (hour < 10){
            strHour = "0" + hour;
        }else {
            strHour = String.valueOf(hour);
        }

        if (minute < 10){
            strMinute = "0" + minute;
        }else {
            strMinute = String.valueOf(minute);
        }

        if (second < 10){
            strSecond = "0" + second;
        }else {
            strSecond = String.valueOf(second);
        }
        return strWeek + ","+ day +" " + strMonth + year  + " " + strHour  + ":" + strMinute  + ":" + strSecond + "    " + "UTC";

    }

    /**
     * Asks the native layer for the device's parameters of type 71. Nothing is sent while no
     * camera has been set.
     */
    public void getTimeParam(){
        if (bean == null){
            Log.e("test","bean== nlll");
        }else {
            RTNativeCaller.RTGetSystemParams(bean.getStrDeviceID(),71);
        }

    }




    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    /**
     * Unregistering here balances the register call in the constructor; without it EventBus keeps
     * a reference to this presenter and keeps delivering callbacks.
     */
    @Override
    public void dettach() {
        super.dettach();
        EventBus.getDefault().unregister(this);
    }

    public CameraBean getBean() {
        return bean;
    }

    public void setBean(CameraBean bean) {
        this.bean = bean;
    }
}
