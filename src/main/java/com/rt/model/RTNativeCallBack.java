/*
 * Turns callbacks from a native camera layer into EventBus events and listener calls for the app.
 * getInstance creates the single instance, and its constructor initialises the native side through
 * RTNativeCaller and hands it this object. destoryCallBack frees the native side and clears the
 * instance, so the next getInstance starts over. Most callback methods copy their arguments into a
 * new Bundle under fixed string keys, tag it with a CALLBACKTYPE value from the constant sets
 * below, and post it on the default EventBus, so subscribers receive plain Bundles and tell them
 * apart only by that tag. Raw audio and video stream data skip the bus and go straight to an
 * optional listener.
 */
package com.rt.model;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * @功能描述 本地回调接口
 * 
 **/

public class RTNativeCallBack {
	/**
	 * Bundle key under which each tagged event stores its kind. All events share the Bundle type,
	 * so subscribers read this key to route them.
	 */
	public final static String CALLBACKTYPE = "CallBackType";
	/**
	 * Tag values for bundles built from parameter, search, file and stream callbacks. Subscribers
	 * match them as strings, so changing a value breaks any subscriber matching the old text. The
	 * spellings are not uniform (CALL_BACK_TYPE_VOICE_ENABLE is upper case,
	 * CALL_BACK_TYPE_RECORD_SCH ends in Sch) and must be matched exactly.
	 */
	public final static class CallBackType {		
		public final static String CALL_BACK_TYPE_CAMERA_STATE = "call_back_type_camera_state";
		public final static String CALL_BACK_TYPE_CAMERA_SEARCH = "call_back_type_camera_search";
		public final static String CALL_BACK_TYPE_CAMERA_Add = "call_back_type_camera_add";
		public final static String CALL_BACK_TYPE_PICTURE_Add = "call_back_type_picture_add";
		public final static String CALL_BACK_TYPE_VIDEO_Add = "call_back_type_video_add";
		public final static String CALL_BACK_TYPE_VIDEO_ALERT_Add = "call_back_type_video_alert_add";
		public final static String CALL_BACK_TYPE_PARAM_CAMERA_STATUS = "call_back_type_param_camera_status";
		public final static String CALL_BACK_TYPE_PARAM_CAMERA = "call_back_type_param_camera";
		public final static String CALL_BACK_TYPE_PARAM_FTP = "call_back_type_param_ftp";
		public final static String CALL_BACK_TYPE_PARAM_ALERT = "call_back_type_param_alert";
		public final static String CALL_BACK_TYPE_PARAM_ALERT_EX = "call_back_type_param_alert_ex";
		public final static String CALL_BACK_TYPE_PARAM_APABILITY = "call_back_type_param_apability";
		public final static String CALL_BACK_TYPE_PARAM_PTZ = "call_back_type_param_ptz";
		public final static String CALL_BACK_TYPE_PARAM_SD = "call_back_type_param_sd";
		public final static String CALL_BACK_TYPE_PARAM_DATETIME = "call_back_type_param_datetime";
		public final static String CALL_BACK_TYPE_PARAM_EMAIL = "call_back_type_param_email";
		public final static String CALL_BACK_TYPE_PARAM_DDNS = "call_back_type_param_ddns";
		public final static String CALL_BACK_TYPE_PARAM_USER = "call_back_type_param_user";
		public final static String CALL_BACK_TYPE_PARAM_WIFI = "call_back_type_param_wifi";
		/**
		 * Despite its name, CallBack_NetworkParams uses this tag, and its value holds the
		 * param_network text.
		 */
		public final static String CALL_BACK_TYPE_ALARM_NETWORK = "call_back_type_param_network";		
		
		public final static String CALL_BACK_TYPE_FILE_LIST = "call_back_type_file_list";
		public final static String CALL_BACK_TYPE_FILE_DELETE = "call_back_type_file_delete";
		public final static String CALL_BACK_TYPE_PLAY_LIVE_STREAM = "call_back_type_play_live_stream";
		public final static String CALL_BACK_TYPE_TALK_READY = "call_back_type_talk_ready";
		public final static String CALL_BACK_TYPE_VIDEO_ALERT = "call_back_type_video_alert";
		public final static String CALL_BACK_TYPE_ALARM_PICTURE = "call_back_type_alarm_picture";
		public final static String CALL_BACK_TYPE_DOWNLOAD_FILE_STATE = "call_back_type_download_file_state";
		public final static String CALL_BACK_TYPE_RECORD_MODE = "call_back_type_record_mode";
		public final static String CALL_BACK_TYPE_RECORD_CALENDAR = "call_back_type_record_calendar";

		public final static String CALL_BACK_TYPE_CHANGE_PWD = "call_back_type_change_pwd";
		public final static String CALL_BACK_TYPE_WIFI_SCAN = "call_back_type_wifi_scan";
		/**
		 * The capital S in the value is part of the tag, and string matching is case-sensitive.
		 */
		public final static String CALL_BACK_TYPE_RECORD_SCH = "call_back_type_record_Sch";
		public final static String CALL_BACK_TYPE_RECORD_EX = "call_back_type_record_ex";
		public final static String CALL_BACK_TYPE_IRCUT = "call_back_type_ircut";
		public final static String CALL_BACK_TYPE_CACHE_SNAP_FILE = "call_back_type_cache_snap_file";

		public final static String CALL_BACK_PLAYBACK_VIDEOSTREAM_INFO = "call_back_playback_videostream_info";

		/**
		 * CallBack_JsonMsg posts this tag, with the raw message under the jsonmsg key.
		 */
		public final static String CALL_BACK_TYPE_JSON_MSG = "call_back_json_msg";
		public final static String CALL_BACK_TYPE_VOICE_ENABLE = "CALL_BACK_TYPE_VOICE_ENABLE";
	}
	/**
	 * Integer alarm kinds. The numbering jumps from 8 to the range 17 to 20, and VOLTAGE_ALARM
	 * (19) is declared before the 17 and 18 entries, so declaration order is not numeric order.
	 * Compare these by value only.
	 */
	public final static class AlarmType {
		public final static int MOTION_ALARM = 1;
		public final static int GPIO_ALARM = 2;
		public final static int SCHDEULE_ALARM = 3;
		public final static int CONTROL_ALARM = 4;
		public final static int HUMI_ALARM = 5;
		public final static int PM25_ALARM = 6;
		public final static int SMOKE_ALARM = 7;
		public final static int SOUND_ALARM = 8;
		public final static int VOLTAGE_ALARM = 19;
		public final static int MOTION_ALARM_EX = 17;
		public final static int GPIO_ALARM_EX = 18;
		public final static int SMD_ALARM = 20;
	}
	public final static String JNI_MSG_TYPE = "jni_msg_type";

	/**
	 * CallBack_Notify uses 96 and 97 as case labels beside literal codes. A new constant used
	 * there must not equal any of those literals, or the switch will not compile.
	 */
	public final static int JNI_NOTIFY_video_show = 96;
	public final static int JNI_NOTIFY_resolution = 97;
	public final static int JNI_NOTIFY_file_open_status = 98;
	public final static int JNI_NOTIFY_total_pts = 99;
	public final static int JNI_NOTIFY_seek_status = 100;
	public final static int JNI_NOTIFY_open_audio_satus = 101;

	public final static int JNI_NOTIFY_live_play_interupt = 102;
	public final static int JNI_NOTIFY_play_end = 359;
	/**
	 * CallBack_Notify picks these tags from its numeric type. Each bundle with one of them carries
	 * an int status parsed from the notify data. The exceptions are START_SHOWLIVE, which carries
	 * no value, and RESOLUTION, which carries resolution instead.
	 */
	public final static String CALL_BACK_TYPE_SET_NETWORK = "call_back_set_network";
	public final static String CALL_BACK_TYPE_SET_USER = "call_back_set_user";
	public final static String CALL_BACK_TYPE_SET_WIFI = "call_back_set_wifi";
	public final static String CALL_BACK_TYPE_SET_DATETIME = "call_back_set_datetime";
	public final static String CALL_BACK_TYPE_SET_MAIL = "call_back_set_mail";
	public final static String CALL_BACK_TYPE_SET_FTP = "call_back_set_ftp";
	public final static String CALL_BACK_TYPE_SET_ALARM = "call_back_set_alarm";
	public final static String CALL_BACK_TYPE_SET_ALARM_EX = "call_back_set_alarm_ex";
	public final static String CALL_BACK_TYPE_SET_PTZ = "call_back_set_ptz";
	public final static String CALL_BACK_TYPE_SET_RECORD_SCH = "call_back_set_record_sch";
	public final static String CALL_BACK_TYPE_SET_REC_EX = "call_back_set_rec_ex";
	public final static String CALL_BACK_TYPE_SET_FORMAT_SD = "call_back_set_format_sd";
	public final static String CALL_BACK_TYPE_SET_FCM_PUSH = "CALL_BACK_TYPE_SET_FCM_PUSH";
	public final static String CALL_BACK_TYPE_UNMOUNT_SD = "call_back_set_unmount_sd";
	public final static String CALL_BACK_TYPE_START_SHOWLIVE = "start_showlive";
	public final static String CALL_BACK_TYPE_RESOLUTION = "start_resolution";
	/**
	 * The shared instance. It is public and non-final, so code outside the class can also read or
	 * replace it.
	 */
	public static RTNativeCallBack rtNativeCallBack;

	/**
	 * Creates the instance lazily on the first call and returns the same object afterwards. The
	 * null check and the assignment have no lock, so call this from one thread at a time; each
	 * construction runs the native init again. The context is only forwarded to the constructor,
	 * which does not use it.
	 */
	public static RTNativeCallBack getInstance(Context context) {
		if(rtNativeCallBack == null)
			rtNativeCallBack = new RTNativeCallBack(context);
		return rtNativeCallBack;
	}
	/**
	 * Frees the native layer first, then drops the reference. A later getInstance builds a new
	 * object and runs RTInit and RTSetCallbackContext again. Listeners set on the old object are
	 * not carried over to the new one.
	 */
	public static void destoryCallBack() {
		RTNativeCaller.RTFree();
		rtNativeCallBack = null;
	}

	/**
	 * Private, so instances come only from getInstance. RTInit runs first, then
	 * RTSetCallbackContext hands this object to RTNativeCaller. The Context parameter is ignored.
	 */
	private RTNativeCallBack(Context context) {
		RTNativeCaller.RTInit("");
		RTNativeCaller.RTSetCallbackContext(this);
	}

	/**
	 * Nothing in this class calls this method, and being private it can only be reached by
	 * reflection or JNI, which ignore access modifiers. Any such lookup goes by name and
	 * signature, so renaming it or changing its parameters would stop it. The type and state keys
	 * hold msgType and msgValue unchanged.
	 */
	private void CallBack_PPPPMsgNotify(String did, int msgType, int msgValue) {
		Bundle bundle = new Bundle();
		bundle.putString(CALLBACKTYPE, CallBackType.CALL_BACK_TYPE_CAMERA_STATE);
		bundle.putInt("type", msgType);
		bundle.putString("did", did);
		bundle.putInt("state", msgValue);

		// post runs synchronously. Subscribers using EventBus's default posting mode run on
		// whatever thread invoked this callback, before post returns.
		EventBus.getDefault().post(bundle);
	}

	/**
	 * Private with no caller in this class, the same as CallBack_PPPPMsgNotify. One call posts one
	 * found device, so a search with several results posts several bundles. The port stays an int;
	 * every other field is a string.
	 */
	private void CallBack_SearchResult(String strMac, String strName,
			String strDeviceID, String strIpAddr, int port) {
		Bundle bundle = new Bundle();
		bundle.putString(CALLBACKTYPE, CallBackType.CALL_BACK_TYPE_CAMERA_SEARCH);
		bundle.putString("mac", strMac);
		bundle.putString("devName", strName);
		bundle.putString("devDid", strDeviceID);
		bundle.putString("ipAddr", strIpAddr);
		bundle.putInt("port", port);
		EventBus.getDefault().post(bundle);
	}

	/**
	 * Logs the did, then posts the status fields under keys equal to the parameter names. The SD
	 * sizes arrive and leave as int, with no unit conversion here.
	 */
	public void CallBack_CameraStatusParams(String did, String sysver,
			String devname, String devid, int alarmstatus, int sdcardstatus,
			int sdcardtotalsize, int sdcardremainsize) {
		Log.d("IPCam", "CallBack_CameraStatusParams" + did);

		Bundle bundle = new Bundle();
		bundle.putString(CALLBACKTYPE, CallBackType.CALL_BACK_TYPE_PARAM_CAMERA_STATUS);
		bundle.putString("did", did);
		bundle.putString("sysver", sysver);
		bundle.putString("devname", devname);
		bundle.putString("devid", devid);
		bundle.putInt("alarmstatus", alarmstatus);
		bundle.putInt("sdcardstatus", sdcardstatus);
		bundle.putInt("sdcardtotalsize", sdcardtotalsize);
		bundle.putInt("sdcardremainsize", sdcardremainsize);
		EventBus.getDefault().post(bundle);

	}

	/**
	 * Posts the FTP settings under keys equal to the parameter names, strings and ints as they
	 * arrive. Keys are looked up by name, so the mode-before-port order has no effect.
	 */
	public void CallBack_FtpParams(String did, String svr_ftp, String user,
			String pwd, String dir, int port, int mode, int upload_interval) {
		Bundle bundle = new Bundle();
		bundle.putString(CALLBACKTYPE, CallBackType.CALL_BACK_TYPE_PARAM_FTP);
		bundle.putString("did", did);
		bundle.putString("svr_ftp", svr_ftp);
		bundle.putString("user", user);
		bundle.putString("pwd", pwd);
		bundle.putString("dir", dir);
		bundle.putInt("mode", mode);
		bundle.putInt("port", port);
		bundle.putInt("upload_interval", upload_interval);
		EventBus.getDefault().post(bundle);
	}

	/**
	 * Copies did and eleven ints one to one. The keys mainFram and subFram keep the parameter
	 * spelling, so subscribers must read them with that spelling.
	 */
	public void CallBack_CameraParams(String did, int resolution,
			int brightness, int contrast, int hue, int saturation, int flip,
			int mainFram, int subFram, int mode ,int ircut,int led) {
		
		Bundle bundle = new Bundle();
		bundle.putString(CALLBACKTYPE, CallBackType.CALL_BACK_TYPE_PARAM_CAMERA);
		bundle.putString("did", did);
		bundle.putInt("resolution", resolution);
		bundle.putInt("brightness", brightness);
		bundle.putInt("contrast", contrast);
		bundle.putInt("hue", hue);
		bundle.putInt("saturation", saturation);
		bundle.putInt("flip", flip);
		bundle.putInt("mainFram", mainFram);
		bundle.putInt("subFram", subFram);
		bundle.putInt("mode", mode);
		bundle.putInt("ircut", ircut);
		bundle.putInt("led", led);
		EventBus.getDefault().post(bundle);
	}

	/**
	 * CALLBACKTYPE is put last here, unlike most methods. That is harmless, because it is still in
	 * the bundle before post. The four key strings and their bit counts are copied in matching
	 * pairs: key1 with key1_bits, through key4 with key4_bits.
	 */
	public void CallBack_WifiParams(String did, int enable, String ssid,
			int channel, int mode, int authtype, int encryp, int keyformat,
			int defkey, int signalQuality, String key1, String key2,
			String key3, String key4, int key1_bits, int key2_bits,
			int key3_bits, int key4_bits, String wpa_psk) {
		Bundle bundle = new Bundle();
		bundle.putString("did", did);
		bundle.putString("ssid", ssid);
		bundle.putString("key1", key1);
		bundle.putString("key2", key2);
		bundle.putString("key3", key3);
		bundle.putString("key4", key4);
		bundle.putString("wpa_psk", wpa_psk);

		bundle.putInt("enable", enable);
		bundle.putInt("channel", channel);
		bundle.putInt("mode", mode);
		bundle.putInt("authtype", authtype);
		bundle.putInt("encryp", encryp);
		bundle.putInt("keyformat", keyformat);
		bundle.putInt("defkey", defkey);
		bundle.putInt("signalQuality", signalQuality);
		bundle.putInt("key1_bits", key1_bits);
		bundle.putInt("key2_bits", key2_bits);
		bundle.putInt("key3_bits", key3_bits);
		bundle.putInt("key4_bits", key4_bits);
		bundle.putString(CALLBACKTYPE, CallBackType.CALL_BACK_TYPE_PARAM_WIFI);
		EventBus.getDefault().post(bundle);

	}

	/**
	 * Three user and password pairs, numbered 1 to 3, each copied under the matching numbered key.
	 */
	public void CallBack_UserParams(String did, String user1, String pwd1,
			String user2, String pwd2, String user3, String pwd3) {
		Bundle bundle = new Bundle();
		bundle.putString(CALLBACKTYPE, CallBackType.CALL_BACK_TYPE_PARAM_USER);
		bundle.putString("did", did);
		bundle.putString("user1", user1);
		bundle.putString("pwd1", pwd1);
		bundle.putString("user2", user2);
		bundle.putString("pwd2", pwd2);
		bundle.putString("user3", user3);
		bundle.putString("pwd3", pwd3);
		EventBus.getDefault().post(bundle);
	}

	/**
	 * Mixes int and string keys: service, ddns_mode and proxy_port are ints, and the user, pwd,
	 * host and proxy address are strings.
	 */
	public void CallBack_DDNSParams(String did, int service, String user,
			String pwd, String host, String proxy_svr, int ddns_mode,
			int proxy_port) {
		Bundle bundle = new Bundle();
		bundle.putString(CALLBACKTYPE, CallBackType.CALL_BACK_TYPE_PARAM_DDNS);
		bundle.putString("did", did);
		bundle.putInt("service", service);
		bundle.putString("user", user);
		bundle.putString("pwd", pwd);
		bundle.putString("host", host);
		bundle.putString("proxy_svr", proxy_svr);
		bundle.putInt("ddns_mode", ddns_mode);
		bundle.putInt("proxy_port", proxy_port);
		EventBus.getDefault().post(bundle);
	}

	/**
	 * ssl is logged only after post returns. A subscriber running on the posting thread therefore
	 * finishes before this log line appears.
	 */
	public void CallBack_MailParams(String did, String svr, int port,
			String user, String pwd, int ssl, String sender, String receiver1,
			String receiver2, String receiver3, String receiver4) {
		Bundle bundle = new Bundle();
		bundle.putString(CALLBACKTYPE, CallBackType.CALL_BACK_TYPE_PARAM_EMAIL);
		bundle.putString("did", did);
		bundle.putString("svr", svr);
		bundle.putInt("port", port);
		bundle.putString("user", user);
		bundle.putString("pwd", pwd);
		bundle.putInt("ssl", ssl);
		bundle.putString("sender", sender);
		bundle.putString("receiver1", receiver1);
		bundle.putString("receiver2", receiver2);
		bundle.putString("receiver3", receiver3);
		bundle.putString("receiver4", receiver4);
		EventBus.getDefault().post(bundle);
		Log.d("IPCam", "------CallBack_MailParams-------" + ssl);
	}

	/**
	 * now and tz pass through as the native ints, with no conversion. dst_mode is a String, unlike
	 * timeMode. The log line repeats every field, so the raw native values can be compared with
	 * what subscribers receive.
	 */
	public void CallBack_DatetimeParams(String did, int now, int tz,
			int ntp_enable, int timeMode, String ntp_svr,String dst_mode) {
		Bundle bundle = new Bundle();
		bundle.putString(CALLBACKTYPE, CallBackType.CALL_BACK_TYPE_PARAM_DATETIME);
		bundle.putString("did", did);
		bundle.putInt("now", now);
		bundle.putInt("tz", tz);
		bundle.putInt("ntp_enable", ntp_enable);
		bundle.putInt("timeMode", timeMode);
		bundle.putString("ntp_svr", ntp_svr);
		bundle.putString("dst_mode", dst_mode);
		Log.d("cameraSysTime", "did: " + did + ", now = " + now + ", tz = " + tz + ", ntp_enable = " + ntp_enable +
				", timeMode = " + timeMode + ", ntp_svr = " + ntp_svr + ", dst_mode = " + dst_mode);
		EventBus.getDefault().post(bundle);
	}

	/**
	 * msgType is accepted but not stored, so the TALK_READY bundle carries only the did.
	 */
	public void CallBack_TalkReady(String did, int msgType) {
		Bundle bundle = new Bundle();
		bundle.putString(CALLBACKTYPE, CallBackType.CALL_BACK_TYPE_TALK_READY);
		bundle.putString("did", did);
		EventBus.getDefault().post(bundle);
	}
	
	/**
	 * Uses the same type, did and state keys as CallBack_PPPPMsgNotify but the PLAY_LIVE_STREAM
	 * tag. Subscribers must check the tag before reading these keys.
	 */
	public void CallBack_playLiveStreamReady(String did, int msgType,int msgValue) {
		Bundle bundle = new Bundle();
		bundle.putString(CALLBACKTYPE, CallBackType.CALL_BACK_TYPE_PLAY_LIVE_STREAM);
		bundle.putInt("type", msgType);
		bundle.putString("did", did);
		bundle.putInt("state", msgValue);
		EventBus.getDefault().post(bundle);
		Log.d("IPCam", "--------CallBack_playLiveStream-----");
	}

	/**
	 * One call describes one file. fileCount and fileTotalCount are forwarded unchanged beside it;
	 * this method keeps no count of its own.
	 */
	public void CallBack_RecordFileSearchResult(String did, String filename,
			int nFileSize, int fileDayStartTime, int fileDayEndTime,
			int fileTotalTime, int fileCount, int fileTotalCount) {
		Bundle bundle = new Bundle();
		bundle.putString(CALLBACKTYPE, CallBackType.CALL_BACK_TYPE_FILE_LIST);
		bundle.putString("did", did);
		bundle.putString("filename", filename);
		bundle.putInt("nFileSize", nFileSize);
		bundle.putInt("fileDayStartTime", fileDayStartTime);
		bundle.putInt("fileDayEndTime", fileDayEndTime);
		bundle.putInt("fileTotalTime", fileTotalTime);
		bundle.putInt("fileCount", fileCount);
		bundle.putInt("fileTotalCount", fileTotalCount);
		EventBus.getDefault().post(bundle);
	}

	/**
	 * Did plus thirty-three ints. The schedule arrives as three ints per weekday with suffixes 0
	 * to 2, Sunday through Saturday, making 21 schedule keys, each named after its parameter. Only
	 * motion_armed is logged.
	 */
	public void CallBack_AlarmParams(String did, int motion_armed,
			int motion_sensitivity, int input_armed, int ioin_level,
			int iolinkage, int ioout_level, int alarmpresetsit, int mail,
			int snapshot, int record, int upload_interval, int schedule_enable,
			int schedule_sun_0, int schedule_sun_1, int schedule_sun_2,
			int schedule_mon_0, int schedule_mon_1, int schedule_mon_2,
			int schedule_tue_0, int schedule_tue_1, int schedule_tue_2,
			int schedule_wed_0, int schedule_wed_1, int schedule_wed_2,
			int schedule_thu_0, int schedule_thu_1, int schedule_thu_2,
			int schedule_fri_0, int schedule_fri_1, int schedule_fri_2,
			int schedule_sat_0, int schedule_sat_1, int schedule_sat_2) {

		Log.d("IPCam", "-----motion_armed=-----" + motion_armed);
		Bundle bundle = new Bundle();
		bundle.putString(CALLBACKTYPE, CallBackType.CALL_BACK_TYPE_PARAM_ALERT);
		bundle.putString("did", did);
		bundle.putInt("motion_armed", motion_armed);
		bundle.putInt("motion_sensitivity", motion_sensitivity);
		bundle.putInt("input_armed", input_armed);
		bundle.putInt("ioin_level", ioin_level);
		bundle.putInt("iolinkage", iolinkage);
		bundle.putInt("ioout_level", ioout_level);
		bundle.putInt("alarmpresetsit", alarmpresetsit);
		bundle.putInt("mail", mail);
		bundle.putInt("snapshot", snapshot);
		bundle.putInt("record", record);
		bundle.putInt("upload_interval", upload_interval);
		bundle.putInt("schedule_enable", schedule_enable);
		bundle.putInt("schedule_sun_0", schedule_sun_0);
		bundle.putInt("schedule_sun_1", schedule_sun_1);
		bundle.putInt("schedule_sun_2", schedule_sun_2);
		bundle.putInt("schedule_mon_0", schedule_mon_0);
		bundle.putInt("schedule_mon_1", schedule_mon_1);
		bundle.putInt("schedule_mon_2", schedule_mon_2);
		bundle.putInt("schedule_tue_0", schedule_tue_0);
		bundle.putInt("schedule_tue_1", schedule_tue_1);
		bundle.putInt("schedule_tue_2", schedule_tue_2);
		bundle.putInt("schedule_wed_0", schedule_wed_0);
		bundle.putInt("schedule_wed_1", schedule_wed_1);
		bundle.putInt("schedule_wed_2", schedule_wed_2);
		bundle.putInt("schedule_thu_0", schedule_thu_0);
		bundle.putInt("schedule_thu_1", schedule_thu_1);
		bundle.putInt("schedule_thu_2", schedule_thu_2);
		bundle.putInt("schedule_fri_0", schedule_fri_0);
		bundle.putInt("schedule_fri_1", schedule_fri_1);
		bundle.putInt("schedule_fri_2", schedule_fri_2);
		bundle.putInt("schedule_sat_0", schedule_sat_0);
		bundle.putInt("schedule_sat_1", schedule_sat_1);
		bundle.putInt("schedule_sat_2", schedule_sat_2);
		EventBus.getDefault().post(bundle);
	}
	/**
	 * Extended alarm settings in two groups: md-prefixed values for motion and io-prefixed values.
	 * Each is forwarded under its parameter name. The PARAM_ALERT_EX tag keeps this bundle apart
	 * from the PARAM_ALERT one, whose keys differ.
	 */
	public void CallBack_AlarmParamsEX(String did,
									   int mdAlarmType,
									   int mdSensitive,
									   int mdInterval,
									   int mdEmailSnap,
									   int mdFtpSnap,
									   int mdFtpRec,
									   int ioEnable,
									   int ioInterval,
									   int ioEmailSnap,
									   int ioFtpSnap,
									   int ioFtpRec) {

		Bundle bundle = new Bundle();
		bundle.putString(CALLBACKTYPE, CallBackType.CALL_BACK_TYPE_PARAM_ALERT_EX);
		bundle.putString("did", did);
		bundle.putInt("mdAlarmType", mdAlarmType);
		bundle.putInt("mdSensitive", mdSensitive);
		bundle.putInt("mdInterval", mdInterval);
		bundle.putInt("mdEmailSnap", mdEmailSnap);
		bundle.putInt("mdFtpSnap", mdFtpSnap);
		bundle.putInt("mdFtpRec", mdFtpRec);
		bundle.putInt("ioEnable", ioEnable);
		bundle.putInt("ioInterval", ioInterval);
		bundle.putInt("ioEmailSnap", ioEmailSnap);
		bundle.putInt("ioFtpSnap", ioFtpSnap);
		bundle.putInt("ioFtpRec", ioFtpRec);
		EventBus.getDefault().post(bundle);
	}

	/**
	 * The times arrive as long and are stored with putLong under shorter keys (alarmTime,
	 * fileStartTime, fileStopTime), so subscribers must read them with getLong. data is stored as
	 * picName, shortened as below.
	 */
	public void CallBack_Alarm(String did, String data, int alarmType,
			long u32AlartTime, long u32FileStartTime, long u32FileStopTime) {
		Bundle bundle = new Bundle();
		bundle.putString(CALLBACKTYPE, CallBackType.CALL_BACK_TYPE_VIDEO_ALERT);
		bundle.putString("did", did);
		bundle.putInt("alarmType", alarmType);
		bundle.putLong("alarmTime", u32AlartTime);
		bundle.putLong("fileStartTime", u32FileStartTime);
		bundle.putLong("fileStopTime", u32FileStopTime);
		// data must not be null: equals is called on it, so a null throws NullPointerException and
		// nothing is posted. The literal text NULL is passed through unchanged.
		String picName = data;
		// drop the 15-character "/bin/vs/sd/rec/" prefix from recorded file paths
		if (!picName.equals("NULL")
				&& (picName.endsWith("avi") || picName.endsWith("mp4"))
				&& picName.contains("/bin/vs/sd/rec/")) {
			// For example, /bin/vs/sd/rec/a.mp4 becomes a.mp4. A path ending in another extension,
			// or one without the prefix, keeps its full text.
			picName = picName.substring(15);
		}
		bundle.putString("picName", picName);
		EventBus.getDefault().post(bundle);
	}

	/**
	 * Logs every argument, then posts them under the same names. fileTotalCount travels with each
	 * file for the subscriber.
	 */
	public void CallBack_GetCacheSnapFile(String did, String szFileName, int nFileSize, int fileStartTime, int fileTotalCount) {
		Log.d("GetCacheSnapFile", "did: " + did + ", szFileName = " + szFileName + ", nFileSize = " + nFileSize +
				", fileStartTime = " + fileStartTime + ", fileTotalCount = " + fileTotalCount);
		Bundle bundle = new Bundle();
		bundle.putString(CALLBACKTYPE, CallBackType.CALL_BACK_TYPE_CACHE_SNAP_FILE);
		bundle.putString("did", did);
		bundle.putString("szFileName", szFileName);
		bundle.putInt("nFileSize", nFileSize);
		bundle.putInt("fileStartTime", fileStartTime);
		bundle.putInt("fileTotalCount", fileTotalCount);
		EventBus.getDefault().post(bundle);
	}
	
	/**
	 * Uses the same weekday layout as CallBack_AlarmParams, 21 ints with record_ prefixed keys,
	 * followed by the SD status and sizes under record_sd_status, sdtotal and sdfree.
	 * record_time_enable is stored before record_size, the reverse of the parameter order, which
	 * has no effect because keys decide lookup.
	 */
	public void CallBack_RecordSchParams(String did, int record_cover_enable,
			int record_timer, int record_size, int record_time_enable,
			int record_schedule_sun_0, int record_schedule_sun_1,
			int record_schedule_sun_2, int record_schedule_mon_0,
			int record_schedule_mon_1, int record_schedule_mon_2,
			int record_schedule_tue_0, int record_schedule_tue_1,
			int record_schedule_tue_2, int record_schedule_wed_0,
			int record_schedule_wed_1, int record_schedule_wed_2,
			int record_schedule_thu_0, int record_schedule_thu_1,
			int record_schedule_thu_2, int record_schedule_fri_0,
			int record_schedule_fri_1, int record_schedule_fri_2,
			int record_schedule_sat_0, int record_schedule_sat_1,
			int record_schedule_sat_2, int record_sd_status, int sdtotal,
			int sdfree) {
		Bundle bundle = new Bundle();
		bundle.putString("did", did);
		bundle.putInt("record_cover_enable", record_cover_enable);
		bundle.putInt("record_timer", record_timer);
		bundle.putInt("record_time_enable", record_time_enable);
		bundle.putInt("record_size", record_size);
		bundle.putInt("record_schedule_sun_0", record_schedule_sun_0);
		bundle.putInt("record_schedule_sun_1", record_schedule_sun_1);
		bundle.putInt("record_schedule_sun_2", record_schedule_sun_2);
		bundle.putInt("record_schedule_mon_0", record_schedule_mon_0);
		bundle.putInt("record_schedule_mon_1", record_schedule_mon_1);
		bundle.putInt("record_schedule_mon_2", record_schedule_mon_2);
		bundle.putInt("record_schedule_tue_0", record_schedule_tue_0);
		bundle.putInt("record_schedule_tue_1", record_schedule_tue_1);
		bundle.putInt("record_schedule_tue_2", record_schedule_tue_2);
		bundle.putInt("record_schedule_wed_0", record_schedule_wed_0);
		bundle.putInt("record_schedule_wed_1", record_schedule_wed_1);
		bundle.putInt("record_schedule_wed_2", record_schedule_wed_2);
		bundle.putInt("record_schedule_thu_0", record_schedule_thu_0);
		bundle.putInt("record_schedule_thu_1", record_schedule_thu_1);
		bundle.putInt("record_schedule_thu_2", record_schedule_thu_2);
		bundle.putInt("record_schedule_fri_0", record_schedule_fri_0);
		bundle.putInt("record_schedule_fri_1", record_schedule_fri_1);
		bundle.putInt("record_schedule_fri_2", record_schedule_fri_2);
		bundle.putInt("record_schedule_sat_0", record_schedule_sat_0);
		bundle.putInt("record_schedule_sat_1", record_schedule_sat_1);
		bundle.putInt("record_schedule_sat_2", record_schedule_sat_2);
		bundle.putInt("record_sd_status", record_sd_status);
		bundle.putInt("sdtotal", sdtotal);
		bundle.putInt("sdfree", sdfree);
		bundle.putString(CALLBACKTYPE, CallBackType.CALL_BACK_TYPE_RECORD_SCH);
		EventBus.getDefault().post(bundle);
	}

	/**
	 * Forwards the six recording settings under their parameter names with the RECORD_EX tag.
	 */
	public void CallBack_RecordParamsEX(String did, int sdRecMode, int fullRecTime, int alarmRecTime,
										int timelapseRecEnable, int timelapseRecTime, int audioRecEnable) {
		Bundle bundle = new Bundle();
		bundle.putString("did", did);
		bundle.putInt("sdRecMode", sdRecMode);
		bundle.putInt("fullRecTime", fullRecTime);
		bundle.putInt("alarmRecTime", alarmRecTime);
		bundle.putInt("timelapseRecEnable", timelapseRecEnable);
		bundle.putInt("timelapseRecTime", timelapseRecTime);
		bundle.putInt("audioRecEnable",audioRecEnable);
		bundle.putString(CALLBACKTYPE, CallBackType.CALL_BACK_TYPE_RECORD_EX);
		EventBus.getDefault().post(bundle);
	}
	
	/**
	 * Posts one scanned network per call, so a scan yields a series of bundles. bEnd is forwarded
	 * unchanged with each one; both dbm values are kept as separate ints.
	 */
	public void CallBack_WifiScanResult(String did,
			String ssid,String mac,
			int security,int dbm0,int dbm1,
			int mode,int channel,int bEnd) {
		Bundle bundle = new Bundle();
		
		bundle.putString("did", did);
		bundle.putString("ssid", ssid);
		bundle.putString("mac", mac);
		bundle.putInt("security", security);
		bundle.putInt("dbm0", dbm0);
		bundle.putInt("dbm1", dbm1);
		bundle.putInt("mode", mode);
		bundle.putInt("channel", channel);
		bundle.putInt("bEnd", bEnd);
		bundle.putString(CALLBACKTYPE, CallBackType.CALL_BACK_TYPE_WIFI_SCAN);
		EventBus.getDefault().post(bundle);
	}
	/**
	 * Did plus ten ints, each under its parameter name, tagged PARAM_PTZ. led_mode travels in this
	 * bundle, not in the camera params one.
	 */
	public void CallBack_PTZParams(String did,
			int led_mode,
			int ptz_center_onstart,
			int ptz_run_times,
			int ptz_patrol_rate,
			int ptz_patrol_up_rate,
			int ptz_patrol_down_rate,
			int ptz_patrol_left_rate,
			int ptz_patrol_right_rate,
			int disable_preset,
			int  ptz_preset) {
		Bundle bundle = new Bundle();
		
		bundle.putString("did", did);
		bundle.putInt("led_mode", led_mode);
		bundle.putInt("ptz_center_onstart", ptz_center_onstart);
		bundle.putInt("ptz_run_times", ptz_run_times);
		bundle.putInt("ptz_patrol_rate", ptz_patrol_rate);
		bundle.putInt("ptz_patrol_up_rate", ptz_patrol_up_rate);
		bundle.putInt("ptz_patrol_down_rate", ptz_patrol_down_rate);
		bundle.putInt("ptz_patrol_left_rate", ptz_patrol_left_rate);
		bundle.putInt("ptz_patrol_right_rate", ptz_patrol_right_rate);
		bundle.putInt("disable_preset", disable_preset);
		bundle.putInt("ptz_preset", ptz_preset);

		bundle.putString(CALLBACKTYPE, CallBackType.CALL_BACK_TYPE_PARAM_PTZ);
		
		EventBus.getDefault().post(bundle);
	}
	/**
	 * The JSON text is stored unparsed under the apability key. Parsing is left to the subscriber,
	 * so malformed text fails there, not here. The full text is logged before posting.
	 */
	public void CallBack_P2PApabilityParams(String did,
			String jsonData) {
		Bundle bundle = new Bundle();
		
		bundle.putString("did", did);
		bundle.putString("apability", jsonData);
		Log.d("IPCam", "jsonData="+jsonData);
		bundle.putString(CALLBACKTYPE, CallBackType.CALL_BACK_TYPE_PARAM_APABILITY);
		
		EventBus.getDefault().post(bundle);
	}

	/**
	 * Has no did parameter, so the bundle names no camera; a subscriber must know from context
	 * which device asked.
	 */
	public void CallBack_GetIrcut(int delayEnable, int ircutDelayTime, int autoEnable, int autoMode, int startTime, int endTime) {
		Bundle bundle = new Bundle();
		bundle.putInt("delayEnable", delayEnable);
		bundle.putInt("ircutDelayTime", ircutDelayTime);
		bundle.putInt("autoEnable", autoEnable);
		bundle.putInt("autoMode", autoMode);
		bundle.putInt("startTime", startTime);
		bundle.putInt("endTime", endTime);
		bundle.putString(CALLBACKTYPE, CallBackType.CALL_BACK_TYPE_IRCUT);
		EventBus.getDefault().post(bundle);
	}


	/**
	 * Skips EventBus and hands the same array reference straight to the listener on the calling
	 * thread. With no listener set, the data is dropped silently. len travels apart from pcm, so
	 * the valid byte count may differ from pcm.length. The log prints the array's identity, not
	 * its bytes.
	 */
	public void CallBack_AudioStream(String did, byte[] pcm, int len) {
		if (onAudioStream != null) {
			onAudioStream.AudioStreamBack(did, pcm, len);
			Log.d("audio", "CallBack_AudioStream: did = " + did + ", pcm = " + pcm + ", len = " + len);
		}
	}

	/**
	 * Null until setOnAudioStream is called. It holds one listener; a later call replaces the
	 * earlier one, and passing null turns delivery off.
	 */
	private OnAudioStream onAudioStream;

	public void setOnAudioStream(OnAudioStream onAudioStream) {
		this.onAudioStream = onAudioStream;
	}

	/**
	 * Receives the did, buffer and len exactly as CallBack_AudioStream got them.
	 */
	public interface OnAudioStream {
		void AudioStreamBack(String did, byte[] pcm, int len);
	}

	/**
	 * Unlike the audio path, picture bytes go through EventBus inside the bundle under picStream,
	 * along with len and endFlag. The name uses the filename key, which the file list and download
	 * callbacks also use, so only the tag tells these bundles apart.
	 */
	public void CallBack_PictureStream(String did, String picName,
			byte[] picStream, int len,int endFlag) {
		Bundle bundle = new Bundle();
		bundle.putString("did", did);
		bundle.putString("filename", picName);
		bundle.putByteArray("picStream", picStream);
		bundle.putInt("len", len);
		bundle.putInt("endFlag", endFlag);
		bundle.putString(CALLBACKTYPE, CallBackType.CALL_BACK_TYPE_ALARM_PICTURE);
		EventBus.getDefault().post(bundle);

	}
	/**
	 * Reports one download step: state, type and fileSize are forwarded unchanged with the file
	 * name.
	 */
	public void CallBack_DownLoadFile(String did, String picName,
			int state,int type,int fileSize) {
		Bundle bundle = new Bundle();
		bundle.putString("did", did);
		bundle.putString("filename", picName);
		bundle.putInt("state", state);
		bundle.putInt("type", type);
		bundle.putInt("fileSize", fileSize);
		bundle.putString(CALLBACKTYPE, CallBackType.CALL_BACK_TYPE_DOWNLOAD_FILE_STATE);
		EventBus.getDefault().post(bundle);

	}
	
	/**
	 * Tagged with CALL_BACK_TYPE_ALARM_NETWORK, so subscribers wanting network settings must match
	 * that constant. CALL_BACK_TYPE_SET_NETWORK is the result of a set, posted by CallBack_Notify.
	 */
	public void CallBack_NetworkParams(String did, String ipaddr,
			String netmask, String gateway, String dns1, String dns2, int dhcp,
			int port, int rtspport) {
		Bundle bundle = new Bundle();
		bundle.putString("did", did);
		bundle.putString("ipaddr", ipaddr);
		bundle.putString("netmask", netmask);
		bundle.putString("gateway", gateway);
		bundle.putString("dns1", dns1);
		bundle.putString("dns2", dns2);
		bundle.putInt("dhcp", dhcp);
		bundle.putInt("port", port);
		bundle.putInt("rtspport", rtspport);
		bundle.putString(CALLBACKTYPE, CallBackType.CALL_BACK_TYPE_ALARM_NETWORK);
		EventBus.getDefault().post(bundle);
	}

	/**
	 * Two int flags per did, tagged RECORD_MODE.
	 */
	public void CallBack_GetRecordMode(String did,int motionRecEnable,int timeRecEnable) {
		Bundle bundle = new Bundle();
		bundle.putString("did", did);
		bundle.putInt("motionRecEnable", motionRecEnable);
		bundle.putInt("timeRecEnable", timeRecEnable);
		bundle.putString(CALLBACKTYPE, CallBackType.CALL_BACK_TYPE_RECORD_MODE);
		EventBus.getDefault().post(bundle);
	}
	/**
	 * One int flag per did, tagged VOICE_ENABLE in upper case.
	 */
	public void CallBack_GetVoiceEnable(String did,int voiceEnable) {
		Bundle bundle = new Bundle();
		bundle.putString("did", did);
		bundle.putInt("voiceEnable", voiceEnable);
		bundle.putString(CALLBACKTYPE, CallBackType.CALL_BACK_TYPE_VOICE_ENABLE);
		EventBus.getDefault().post(bundle);
	}
	/**
	 * calendar arrives as one int and is forwarded unchanged; any decoding is up to the
	 * subscriber.
	 */
	public void CallBack_GetRecordCalendar(String did,int calendar) {
		Bundle bundle = new Bundle();
		bundle.putString("did", did);
		bundle.putInt("calendar", calendar);
		bundle.putString(CALLBACKTYPE, CallBackType.CALL_BACK_TYPE_RECORD_CALENDAR);
		EventBus.getDefault().post(bundle);
	}


	/**
	 * Maps a native result code to a tag. For the thirteen numeric codes, data is parsed with
	 * Integer.valueOf, so non-numeric data throws NumberFormatException and nothing is posted.
	 * Example: type 18 with data 0 posts CALL_BACK_TYPE_SET_ALARM with status 0. Code 96 ignores
	 * data; code 97 parses it into resolution.
	 */
	public void CallBack_Notify(String did,int type, String data) {
		Log.e("test", "-----onNotify-----" + data + "    type=" + type
				+ "    data=" + data);
		Bundle bundle = new Bundle();
		bundle.putString("did", did);

		switch (type) {
		case 7:
			bundle.putString(CALLBACKTYPE, CALL_BACK_TYPE_SET_NETWORK);
			bundle.putInt("status", Integer.valueOf(data));
			break;
		case 10:
			bundle.putString(CALLBACKTYPE, CALL_BACK_TYPE_SET_USER);
			bundle.putInt("status", Integer.valueOf(data));
			break;
		case 11:
			bundle.putString(CALLBACKTYPE, CALL_BACK_TYPE_SET_WIFI);
			bundle.putInt("status", Integer.valueOf(data));
			break;
		case 12:
			bundle.putString(CALLBACKTYPE, CALL_BACK_TYPE_SET_DATETIME);
			bundle.putInt("status", Integer.valueOf(data));
			break;
		case 16:
			bundle.putString(CALLBACKTYPE, CALL_BACK_TYPE_SET_MAIL);
			bundle.putInt("status", Integer.valueOf(data));
			break;
		case 17:
			bundle.putString(CALLBACKTYPE, CALL_BACK_TYPE_SET_FTP);
			bundle.putInt("status", Integer.valueOf(data));
			break;
		case 18:
			bundle.putString(CALLBACKTYPE, CALL_BACK_TYPE_SET_ALARM);
			bundle.putInt("status", Integer.valueOf(data));
			break;
		case 19:
			bundle.putString(CALLBACKTYPE, CALL_BACK_TYPE_SET_PTZ);
			bundle.putInt("status", Integer.valueOf(data));
			break;
		case 28:
			bundle.putString(CALLBACKTYPE, CALL_BACK_TYPE_SET_RECORD_SCH);
			bundle.putInt("status", Integer.valueOf(data));
			break;
		case 73:
			bundle.putString(CALLBACKTYPE, CALL_BACK_TYPE_SET_FORMAT_SD);
			bundle.putInt("status", Integer.valueOf(data));
			break;
		case 84:
			bundle.putString(CALLBACKTYPE, CALL_BACK_TYPE_UNMOUNT_SD);
			bundle.putInt("status", Integer.valueOf(data));
			break;
		case 86:
			bundle.putString(CALLBACKTYPE, CALL_BACK_TYPE_SET_ALARM_EX);
			bundle.putInt("status", Integer.valueOf(data));
			break;
		case 88:
			bundle.putString(CALLBACKTYPE, CALL_BACK_TYPE_SET_REC_EX);
			bundle.putInt("status", Integer.valueOf(data));
			break;
		case JNI_NOTIFY_video_show:
			bundle.putString(CALLBACKTYPE, CALL_BACK_TYPE_START_SHOWLIVE);
			break;
		case JNI_NOTIFY_resolution:
			bundle.putString(CALLBACKTYPE, CALL_BACK_TYPE_RESOLUTION);
			bundle.putInt("resolution",Integer.valueOf(data));
			break;
		// Any other code still reaches the post below, with did as the only key and no
		// CALLBACKTYPE.
		default:
			break;
		}

		EventBus.getDefault().post(bundle);
	}

	/**
	 * Posts only type and data, with neither did nor a CALLBACKTYPE tag. Subscribers that read
	 * CALLBACKTYPE get null for this bundle and must recognise it by its keys.
	 */
	public void CallBack_VideoInfo(int type, int data) {
		Bundle bundle = new Bundle();
		bundle.putInt("type", type);
		bundle.putInt("data", data);
		EventBus.getDefault().post(bundle);
	}

	/**
	 * Uses the same direct path as audio: no bundle is built, the data is dropped when no listener
	 * is set, and the listener runs on the calling thread.
	 */
	public void CallBack_VideoStream(String did, String videoName, byte[] videoStream, int len, int endFlag) {
		if(onVideoStream != null) {
			onVideoStream.VideoStreamBack(did, videoName, videoStream, len, endFlag);
		}
	}

	/**
	 * Carries only the stream metadata (type, length, timestamp), never the bytes, under the
	 * PLAYBACK_VIDEOSTREAM_INFO tag.
	 */
	public void CallBack_PlayBackVideoStreamInfo(String did, int streamType,int len,int timestamp) {
		Bundle bundle = new Bundle();
		bundle.putString("did", did);
		bundle.putInt("timestamp", timestamp);
		bundle.putInt("len", len);
		bundle.putInt("streamType", streamType);
		bundle.putString(CALLBACKTYPE, CallBackType.CALL_BACK_PLAYBACK_VIDEOSTREAM_INFO);
		EventBus.getDefault().post(bundle);
	}

	/**
	 * Null until setOnVideoStream is called; it holds a single listener.
	 */
	private OnVideoStream onVideoStream;

	public interface OnVideoStream {
		void VideoStreamBack(String did, String videoName, byte[] videoStream, int len, int endFlag);
	}

	/**
	 * Posts first, then logs the whole message, so subscribers on the posting thread run before
	 * the log line.
	 */
	public void CallBack_JsonMsg(String did, String msg) {
		Bundle bundle = new Bundle();
		bundle.putString("did", did);
		bundle.putString("jsonmsg", msg);
		bundle.putString(CALLBACKTYPE, CallBackType.CALL_BACK_TYPE_JSON_MSG);
		EventBus.getDefault().post(bundle);
		Log.d("test", "CallBack_JsonMsg: " + msg);
	}

	/**
	 * Replaces any earlier video listener; passing null stops delivery.
	 */
	public void setOnVideoStream(OnVideoStream onVideoStream) {
		this.onVideoStream = onVideoStream;
	}

	/**
	 * Replaces every slash with a hyphen; for example, a/b/c becomes a-b-c. A null url throws
	 * NullPointerException.
	 */
	private static String formatUrl(String url) {
		return url.replace("/", "-");
	}
}
