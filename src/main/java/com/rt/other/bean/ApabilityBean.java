/*
 * Parses a device capability JSON string into int flags and passes them between Android components
 * as a Parcelable. The String constructor first copies a few top-level values. It stops early when
 * "isshowall" is 1. Otherwise it reads four nested objects (basefunc, baseparam, videoAttr,
 * extfunc) and overwrites only the flags whose keys are present, so absent keys keep their field
 * defaults. The raw string is kept alongside the parsed values. writeToParcel and the Parcel
 * constructor share one fixed field order, and the Parcel path restores fields directly instead of
 * parsing the JSON again.
 */
package com.rt.other.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The capability fields are package-private, so classes in this package can read or change them
 * without going through the accessors.
 */
public class ApabilityBean implements Parcelable {

    /**
     * Filled from the top-level "p2pDevVersion" key. That key is read before the isshowall check,
     * so it is set even when parsing stops early.
     */
    String p2pDevVersion = "";
    /**
     * Filled from the top-level key "audioformat" (all lower case), which is also read before the
     * isshowall check.
     */
    int audioFormat = 1;
    /**
     * Never read from JSON. It changes only through setOldVersions or when restored from a Parcel,
     * where it travels as one byte.
     */
    boolean isOldVersions = false;
    /**
     * Read with getInt and no has() guard. A missing or non-integer value throws, the catch logs
     * it, and every capability flag keeps its default.
     */
    int isshowall = 1;
    /**
     * Filled from the top-level "resolution" key before isshowall is checked, so isshowall does
     * not affect it.
     */
    int resolution = 1;

    /**
     * A default of 1 here and in the flags below means a flag stays 1 unless the JSON has
     * isshowall other than 1 and also the matching nested key. For example,
     * {"isshowall":0,"basefunc":{"voiceSpeak":0}} leaves voicespeak at 0 and realtimevideo at 1.
     */
    int realtimevideo = 1; //实时视频
    int voicespeak = 1; //语音对讲
    int voicelisten = 1; //语音监听
    int remoteplayback = 1; //远程回放
    int ptzControl = 1; //云台控制
    /**
     * Filled from the basefunc key "parameter" rather than from a key matching this name.
     */
    int Parameters = 1; //参数设置


    /**
     * The eight fields from here to wifiparam come from the "baseparam" object, whose keys are
     * camelCase forms such as "networkParam" and "wifiParam".
     */
    int networkparam = 1; //参数设置
    int ftpparam = 1; //参数设置
    int emailparam = 1; //参数设置
    int userparam = 1; //参数设置
    int alarmparam = 1; //参数设置
    int timeparam = 1; //参数设置
    int tfparam = 1; //参数设置
    int wifiparam = 1; //参数设置


    /**
     * The six fields from here to flipmirror come from the "videoAttr" object; its keys differ
     * from these names only in case, such as "colorAttr" and "flipMirror".
     */
    int colorattr = 1; //图像属性
    int powerattr = 1;  //电源属性
    int zoomattr = 1;
    int focusattr = 1;
    int streamattr = 1;
    int flipmirror = 1;


    /**
     * The fields from here through devicevoice come from the "extfunc" object, whose keys match
     * the field names exactly.
     */
    int reboot = 1; //重启系统
    int factory = 1; //恢复出厂设置
    int format = 1; //TF卡格式化
    int alarmpicture = 1; //上传报警图片
    int alarmvideo = 1;//上传报警视频
    int timemode = 1;//支持时间模式
    int unmounttf = 1;

    int controlled = 1;

    int controlircut = 1;

    /**
     * Holds the constructor argument as given, even when it fails to parse. Being final, it is
     * assigned once in each constructor, and it is carried through the Parcel as the last value.
     */
    final String apabilityJsonString;

    public int getIsshowall() {
        return isshowall;
    }

    public void setIsshowall(int isshowall) {
        this.isshowall = isshowall;
    }

    public String getApabilityJsonString() {
        return apabilityJsonString;
    }

    public boolean isOldVersions() {
        return isOldVersions;
    }

    public void setOldVersions(boolean oldVersions) {
        isOldVersions = oldVersions;
    }

    public String getP2pDevVersion() {
        return p2pDevVersion;
    }

    public void setP2pDevVersion(String p2pDevVersion) {
        this.p2pDevVersion = p2pDevVersion;
    }

    public int getUnmounttf() {
        return unmounttf;
    }

    public void setUnmounttf(int unmounttf) {
        this.unmounttf = unmounttf;
    }

    public int getControlled() {
        return controlled;
    }

    public void setControlled(int controlled) {
        this.controlled = controlled;
    }

    public int getControlircut() {
        return controlircut;
    }

    public void setControlircut(int controlircut) {
        this.controlircut = controlircut;
    }

    public int getDevicevoice() {
        return devicevoice;
    }

    public void setDevicevoice(int devicevoice) {
        this.devicevoice = devicevoice;
    }

    /**
     * Unlike the other capability flags it defaults to 0, so it stays 0 when isshowall is 1 or
     * when extfunc has no "devicevoice" key.
     */
    int devicevoice = 0;

    public int getAlarmpicture() {
        return alarmpicture;
    }

    public void setAlarmpicture(int alarmpicture) {
        this.alarmpicture = alarmpicture;
    }

    public int getAlarmvideo() {
        return alarmvideo;
    }

    public void setAlarmvideo(int alarmvideo) {
        this.alarmvideo = alarmvideo;
    }

    public int getTimemode() {
        return timemode;
    }

    public void setTimemode(int timemode) {
        this.timemode = timemode;
    }

    public int getRealtimevideo() {
        return realtimevideo;
    }

    public void setRealtimevideo(int realtimevideo) {
        this.realtimevideo = realtimevideo;
    }

    public int getVoicespeak() {
        return voicespeak;
    }

    public void setVoicespeak(int voicespeak) {
        this.voicespeak = voicespeak;
    }

    public int getVoicelisten() {
        return voicelisten;
    }

    public void setVoicelisten(int voicelisten) {
        this.voicelisten = voicelisten;
    }

    public int getRemoteplayback() {
        return remoteplayback;
    }

    public void setRemoteplayback(int remoteplayback) {
        this.remoteplayback = remoteplayback;
    }

    public int getPtzControl() {
        return ptzControl;
    }

    public void setPtzControl(int ptzControl) {
        this.ptzControl = ptzControl;
    }

    public int getParameters() {
        return Parameters;
    }

    public void setParameters(int parameters) {
        Parameters = parameters;
    }

    public int getNetworkparam() {
        return networkparam;
    }

    public void setNetworkparam(int networkparam) {
        this.networkparam = networkparam;
    }

    public int getFtpparam() {
        return ftpparam;
    }

    public void setFtpparam(int ftpparam) {
        this.ftpparam = ftpparam;
    }

    public int getEmailparam() {
        return emailparam;
    }

    public void setEmailparam(int emailparam) {
        this.emailparam = emailparam;
    }

    public int getUserparam() {
        return userparam;
    }

    public void setUserparam(int userparam) {
        this.userparam = userparam;
    }

    public int getAlarmparam() {
        return alarmparam;
    }

    public void setAlarmparam(int alarmparam) {
        this.alarmparam = alarmparam;
    }

    public int getTimeparam() {
        return timeparam;
    }

    public void setTimeparam(int timeparam) {
        this.timeparam = timeparam;
    }

    public int getTfparam() {
        return tfparam;
    }

    public void setTfparam(int tfparam) {
        this.tfparam = tfparam;
    }

    public int getWifiparam() {
        return wifiparam;
    }

    public void setWifiparam(int wifiparam) {
        this.wifiparam = wifiparam;
    }

    public int getColorattr() {
        return colorattr;
    }

    public void setColorattr(int colorattr) {
        this.colorattr = colorattr;
    }

    public int getPowerattr() {
        return powerattr;
    }

    public void setPowerattr(int powerattr) {
        this.powerattr = powerattr;
    }

    public int getZoomattr() {
        return zoomattr;
    }

    public void setZoomattr(int zoomattr) {
        this.zoomattr = zoomattr;
    }

    public int getFocusattr() {
        return focusattr;
    }

    public void setFocusattr(int focusattr) {
        this.focusattr = focusattr;
    }

    public int getStreamattr() {
        return streamattr;
    }

    public void setStreamattr(int streamattr) {
        this.streamattr = streamattr;
    }

    public int getFlipmirror() {
        return flipmirror;
    }

    public void setFlipmirror(int flipmirror) {
        this.flipmirror = flipmirror;
    }

    public int getReboot() {
        return reboot;
    }

    public void setReboot(int reboot) {
        this.reboot = reboot;
    }

    public int getFactory() {
        return factory;
    }

    public void setFactory(int factory) {
        this.factory = factory;
    }

    public int getFormat() {
        return format;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    public int getAudioFormat() {
        return audioFormat;
    }

    public void setAudioFormat(int audioFormat) {
        this.audioFormat = audioFormat;
    }

    public int getResolution() {
        return resolution;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }


    /**
     * Parsing runs in a fixed order: top-level values, then isshowall, then basefunc, baseparam,
     * videoAttr and extfunc. Any JSONException (unparseable text, a wrong-typed value, a missing
     * isshowall) is caught and logged, so the object is still built. Fields set before the failure
     * keep their new values and the rest keep their defaults.
     */
    public ApabilityBean(String apabilityJsonString) {
        super();
        // Stored before parsing starts, so the raw text is kept even when parsing throws right
        // away.
        this.apabilityJsonString = apabilityJsonString;
        try {
            JSONObject jsonObject = new JSONObject(apabilityJsonString);
            // These has() guards make the three top-level keys optional. They are applied whatever
            // isshowall turns out to be.
            if (jsonObject.has("p2pDevVersion")) {
                String p2pDevVersion = jsonObject.getString("p2pDevVersion");
                setP2pDevVersion(p2pDevVersion);
            }
            if (jsonObject.has("audioformat")) {
                int audioformat = jsonObject.getInt("audioformat");
                setAudioFormat(audioformat);
            }
            if (jsonObject.has("resolution")) {
                int resolution = jsonObject.getInt("resolution");
                setResolution(resolution);
            }
            // If this throws, the three top-level values above have already been applied and all
            // capability flags stay at their defaults.
            int isshowall = jsonObject.getInt("isshowall");
            setIsshowall(isshowall);
            // isshowall == 1 means every capability is enabled; keep the defaults
            if (isshowall == 1) {
                // Returning here skips every nested object. A nested value such as
                // basefunc.voiceSpeak = 0 therefore has no effect while isshowall is 1.
                return;
            }
            // If basefunc is present but not an object, getJSONObject throws. That ends parsing
            // here and leaves baseparam, videoAttr and extfunc unread.
            if (jsonObject.has("basefunc")) {
                JSONObject basefunc = jsonObject.getJSONObject("basefunc");
                if (basefunc.has("realTimeVideo")) {
                    int realTimeVideo = basefunc.getInt("realTimeVideo");
                    setRealtimevideo(realTimeVideo);
                }
                if (basefunc.has("voiceSpeak")) {
                    int voiceSpeak = basefunc.getInt("voiceSpeak");
                    setVoicespeak(voiceSpeak);
                }
                if (basefunc.has("voiceListen")) {
                    int voiceListen = basefunc.getInt("voiceListen");
                    setVoicelisten(voiceListen);
                }
                if (basefunc.has("remotePlayback")) {
                    int remotePlayback = basefunc.getInt("remotePlayback");
                    setRemoteplayback(remotePlayback);
                }
                if (basefunc.has("ptzControl")) {
                    int ptzControl = basefunc.getInt("ptzControl");
                    setPtzControl(ptzControl);
                }
                // The key "parameter" maps to the capitalized Parameters field.
                if (basefunc.has("parameter")) {
                    int parameter = basefunc.getInt("parameter");
                    setParameters(parameter);
                }
            }
            // Reached only when basefunc was absent or parsed without error; a failure inside this
            // block likewise leaves videoAttr and extfunc unread.
            if (jsonObject.has("baseparam")) {
                JSONObject baseparam = jsonObject.getJSONObject("baseparam");
                if (baseparam.has("networkParam")) {
                    int networkParam = baseparam.getInt("networkParam");
                    setNetworkparam(networkParam);
                }
                if (baseparam.has("ftpParam")) {
                    int ftpParam = baseparam.getInt("ftpParam");
                    setFtpparam(ftpParam);
                }
                if (baseparam.has("emailParam")) {
                    int emailParam = baseparam.getInt("emailParam");
                    setEmailparam(emailParam);
                }
                if (baseparam.has("userParam")) {
                    int userParam = baseparam.getInt("userParam");
                    setUserparam(userParam);
                }
                if (baseparam.has("alarmParam")) {
                    int alarmParam = baseparam.getInt("alarmParam");
                    setAlarmparam(alarmParam);
                }
                if (baseparam.has("timeParam")) {
                    int timeParam = baseparam.getInt("timeParam");
                    setTimeparam(timeParam);
                }
                if (baseparam.has("tfParam")) {
                    int tfParam = baseparam.getInt("tfParam");
                    setTfparam(tfParam);
                }
                if (baseparam.has("wifiParam")) {
                    int wifiParam = baseparam.getInt("wifiParam");
                    setWifiparam(wifiParam);
                }
            }
            if (jsonObject.has("videoAttr")) {
                JSONObject videoAttr = jsonObject.getJSONObject("videoAttr");
                if (videoAttr.has("colorAttr")) {
                    int colorAttr = videoAttr.getInt("colorAttr");
                    setColorattr(colorAttr);
                }
                if (videoAttr.has("powerAttr")) {
                    int powerAttr = videoAttr.getInt("powerAttr");
                    setPowerattr(powerAttr);
                }
                if (videoAttr.has("zoomAttr")) {
                    int zoomAttr = videoAttr.getInt("zoomAttr");
                    setZoomattr(zoomAttr);
                }
                if (videoAttr.has("focusAttr")) {
                    int focusAttr = videoAttr.getInt("focusAttr");
                    setFocusattr(focusAttr);
                }
                if (videoAttr.has("streamAttr")) {
                    int streamAttr = videoAttr.getInt("streamAttr");
                    setStreamattr(streamAttr);
                }
                if (videoAttr.has("flipMirror")) {
                    int flipMirror = videoAttr.getInt("flipMirror");
                    setFlipmirror(flipMirror);
                }
            }
            // Last section parsed, so an error here affects only the extfunc keys that follow the
            // failing one.
            if (jsonObject.has("extfunc")) {
                JSONObject extfunc = jsonObject.getJSONObject("extfunc");
                if (extfunc.has("reboot")) {
                    int reboot = extfunc.getInt("reboot");
                    setReboot(reboot);
                }
                if (extfunc.has("factory")) {
                    int factory = extfunc.getInt("factory");
                    setFactory(factory);
                }
                if (extfunc.has("format")) {
                    int format = extfunc.getInt("format");
                    setFormat(format);
                }
                if (extfunc.has("alarmpicture")) {
                    int alarmpicture = extfunc.getInt("alarmpicture");
                    setAlarmpicture(alarmpicture);
                }
                if (extfunc.has("alarmvideo")) {
                    int alarmvideo = extfunc.getInt("alarmvideo");
                    setAlarmvideo(alarmvideo);
                }
                if (extfunc.has("timemode")) {
                    int timemode = extfunc.getInt("timemode");
                    setTimemode(timemode);
                }
                if (extfunc.has("unmounttf")) {
                    int unmounttf = extfunc.getInt("unmounttf");
                    setUnmounttf(unmounttf);
                }
                if (extfunc.has("controlled")) {
                    int controlled = extfunc.getInt("controlled");
                    setControlled(controlled);
                }
                if (extfunc.has("controlircut")) {
                    int controlircut = extfunc.getInt("controlircut");
                    setControlircut(controlircut);
                }
                if (extfunc.has("devicevoice")) {
                    int devicevoice = extfunc.getInt("devicevoice");
                    setDevicevoice(devicevoice);
                }
            }
        } catch (JSONException e) {
            // Only logs the error; no exception reaches the caller, who cannot tell a parsed
            // object from one left at its defaults.
            e.printStackTrace();
        }
    }

    @Override
    public String toString() {
        return "ApabilityBean{" +
                "p2pDevVersion='" + p2pDevVersion + '\'' +
                ", audioFormat=" + audioFormat +
                ", isOldVersions=" + isOldVersions +
                ", isshowall=" + isshowall +
                ", resolution=" + resolution +
                ", realtimevideo=" + realtimevideo +
                ", voicespeak=" + voicespeak +
                ", voicelisten=" + voicelisten +
                ", remoteplayback=" + remoteplayback +
                ", ptzControl=" + ptzControl +
                ", Parameters=" + Parameters +
                ", networkparam=" + networkparam +
                ", ftpparam=" + ftpparam +
                ", emailparam=" + emailparam +
                ", userparam=" + userparam +
                ", alarmparam=" + alarmparam +
                ", timeparam=" + timeparam +
                ", tfparam=" + tfparam +
                ", wifiparam=" + wifiparam +
                ", devicevoice=" + devicevoice +
                ", colorattr=" + colorattr +
                ", powerattr=" + powerattr +
                ", zoomattr=" + zoomattr +
                ", focusattr=" + focusattr +
                ", streamattr=" + streamattr +
                ", flipmirror=" + flipmirror +
                ", reboot=" + reboot +
                ", factory=" + factory +
                ", format=" + format +
                ", alarmpicture=" + alarmpicture +
                ", alarmvideo=" + alarmvideo +
                ", timemode=" + timemode +
                ", apabilityJsonString='" + apabilityJsonString + '\'' +
                '}';
    }

    static final int DEFAULT_VALUE = 1;

    /**
     * Must read fields in exactly the order writeToParcel writes them. Adding a field means
     * inserting its read and its write at the same position in both methods; otherwise every later
     * field is read out of place.
     */
    protected ApabilityBean(Parcel in) {
        p2pDevVersion = in.readString();
        audioFormat = in.readInt();
        // The boolean travels as one byte, 1 for true and 0 for false, matching writeByte in
        // writeToParcel.
        isOldVersions = in.readByte() != 0;
        isshowall = in.readInt();
        resolution = in.readInt();
        realtimevideo = in.readInt();
        voicespeak = in.readInt();
        voicelisten = in.readInt();
        remoteplayback = in.readInt();
        ptzControl = in.readInt();
        Parameters = in.readInt();
        networkparam = in.readInt();
        ftpparam = in.readInt();
        emailparam = in.readInt();
        userparam = in.readInt();
        alarmparam = in.readInt();
        timeparam = in.readInt();
        tfparam = in.readInt();
        wifiparam = in.readInt();
        colorattr = in.readInt();
        powerattr = in.readInt();
        zoomattr = in.readInt();
        focusattr = in.readInt();
        streamattr = in.readInt();
        flipmirror = in.readInt();
        reboot = in.readInt();
        factory = in.readInt();
        format = in.readInt();
        alarmpicture = in.readInt();
        alarmvideo = in.readInt();
        timemode = in.readInt();
        unmounttf = in.readInt();
        controlled = in.readInt();
        controlircut = in.readInt();
        devicevoice = in.readInt();
        // The raw JSON comes back as text only. The flags above come from the Parcel, not from
        // parsing this string again.
        apabilityJsonString = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild objects from a Parcel, and
     * to make arrays of them.
     */
    public static final Creator<ApabilityBean> CREATOR = new Creator<ApabilityBean>() {
        @Override
        public ApabilityBean createFromParcel(Parcel in) {
            return new ApabilityBean(in);
        }

        @Override
        public ApabilityBean[] newArray(int size) {
            return new ApabilityBean[size];
        }
    };

    /**
     * Returning 0 declares that the parceled data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes p2pDevVersion first and the raw JSON string last, with the flag ints between them in
     * field order. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(p2pDevVersion);
        dest.writeInt(audioFormat);
        dest.writeByte((byte) (isOldVersions ? 1 : 0));
        dest.writeInt(isshowall);
        dest.writeInt(resolution);
        dest.writeInt(realtimevideo);
        dest.writeInt(voicespeak);
        dest.writeInt(voicelisten);
        dest.writeInt(remoteplayback);
        dest.writeInt(ptzControl);
        dest.writeInt(Parameters);
        dest.writeInt(networkparam);
        dest.writeInt(ftpparam);
        dest.writeInt(emailparam);
        dest.writeInt(userparam);
        dest.writeInt(alarmparam);
        dest.writeInt(timeparam);
        dest.writeInt(tfparam);
        dest.writeInt(wifiparam);
        dest.writeInt(colorattr);
        dest.writeInt(powerattr);
        dest.writeInt(zoomattr);
        dest.writeInt(focusattr);
        dest.writeInt(streamattr);
        dest.writeInt(flipmirror);
        dest.writeInt(reboot);
        dest.writeInt(factory);
        dest.writeInt(format);
        dest.writeInt(alarmpicture);
        dest.writeInt(alarmvideo);
        dest.writeInt(timemode);
        dest.writeInt(unmounttf);
        dest.writeInt(controlled);
        dest.writeInt(controlircut);
        dest.writeInt(devicevoice);
        dest.writeString(apabilityJsonString);
    }
}
