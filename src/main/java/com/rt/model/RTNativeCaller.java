/*
 * Static JNI bindings with no Java logic of their own. The static initializer loads the native
 * libraries once, when the class is first initialized, and each method after it is a native
 * declaration that those libraries must implement. Most calls take the sDID string as their first
 * argument to choose the target. Int results are returned to the caller unchanged, with no checks
 * on the Java side. FILE_TYPE holds the only constants here, which are the values for nCmdType in
 * the record-file-list call.
 */
package com.rt.model;

public class RTNativeCaller {

	/**
	 * FILE_TYPE is an inner (non-static) class, but its fields are compile-time constants, so
	 * callers read them as RTNativeCaller.FILE_TYPE.TYPE_ALERT without an instance; their values
	 * are inlined into calling code, so changing one means recompiling those callers.
	 */
	public final class FILE_TYPE{
		
		public static final int TYPE_NORMAL = 1;       
		public static final int TYPE_ALERT = 2;
		/**
		 * 3 equals the bitwise OR of TYPE_NORMAL (1) and TYPE_ALERT (2).
		 */
		public static final int TYPE_ALL = 3;
		
	}    

	
    static {
        // The libraries load in the order written, during class initialization. A missing library
        // makes loadLibrary throw UnsatisfiedLinkError, which aborts initialization, and later
        // uses of the class then fail with NoClassDefFoundError.
        System.loadLibrary("SDL2");
        System.loadLibrary("mp4v2");
        System.loadLibrary("fdk-aac");
        System.loadLibrary("RtMain");
    }

    /**
     * Each native method is resolved by this package, class and method name plus its parameter
     * types, so renaming any of them or changing a signature makes the native lookup fail with
     * UnsatisfiedLinkError.
     */
    public static native void RTInit(String sDID);
    public static native int RTInitial(String strInitString);
    public static native void RTFree();

    /**
     * 开启搜索
     */
    public static native void RTStartSearch();

    /**
     * 停止搜索
     */
    public static native void RTStopSearch();


    /**
     * The parameter is typed Object, so the compiler accepts any reference; nothing in Java checks
     * it against what the native side reads from it.
     */
    public static native void RTSetCallbackContext(Object callback);
    /**
     * start live
     */
    public static native int RTStartLivestream(String sDID, int inWaitTime);

    /**
     * stop live
     */
    public static native int RTStopLivestream(String sDID);

    public static native int RTStartAudio(String sDID, int inWaitTime);

    public static native int RTStopAudio(String sDID);

    public static native int RTStartTalk(String sDID);

    public static native int RTStopTalk(String sDID);

    public static native int RTtestSaveAudio(String sDID, int nflag);


    public static native int RTStartPPPP(String sDID, String strhost, String sUser);

    public static native int RTStopPPPP(String sDID);

    public static native int RTGetP2PApability(String sDID);

    public static native int RTLoginPPPP(String sDID);

    public static native int RTBreakPPPP(String sDID);

    public static native int RTCheckIsLogin(String sDID);

    public static native int RTRegisterRTPush(String sDID, String strhostName, String strToken, String strPhoneInfo,
                                              String strPackageName, int nPort, int nFlag);


    /**
     * Six strings in a row are passed by position only, so two of them swapped still compile and
     * reach native code in the wrong slots.
     */
    public static native int RTUserSetting(String sDID, String OriginPassword, String WebSitePassword, String NewPassword,
                                           String strUserName, String strWebSiteAdmin, String strParam);

    /**
     * There are 17 arguments after sDID: strIP is a string while nMask, nGate, nDNS1 and nDNS2 are
     * ints.
     */
    public static native int RTWifiSetting(String sDID, int nIPDHCP, String strIP, int nMask, int nGate, int nDNS1, int nDNS2,
                                           int nEnable, int nMode, String strSSID, String strKey, String strUserName, String strPassword,
                                           int nMaxChn, int nAuthMode, int nEncrypType, int nNetType, String strPsk);

    public static native int RTMailSetting(String sDID, String strmailHeader, int nsmtpPort, String strmailServer,
                                           String strmailUsername, int nmailTLSSSL, String strmailPassword, String strmailSender,
                                           String strmailReceiver, String strmailReceiver1, String strmailReceiver2);

    public static native int RTFtpSetting(String sDID, String strServer, String strUser, String strPassword,
                                          String strDir, int nPort, int nMode, int nInterval);

    public static native int RTDDNSSetting(String sDID, int nuseDDNS, String strddnsSer, String strDateTo, String strDDNSID,
                                           String strStanBy, int neffectTime, int nddnsServType);

    /**
     * Takes 33 ints after sDID with no grouping on the Java side; two swapped ints still compile,
     * so the argument order must match this declaration exactly.
     */
    public static native int RTAlarmSetting(String sDID, int nuseMotionAlarm, int nAudioAlarm, int nSendMail, int nRecordChn,
                                            int nPreRecord, int nRecordTime, int nuseScheule, int nsetScheSun, int nsetScheMon,
                                            int nsetScheTue, int nsetScheWed, int nsetScheThu, int nsetScheFri, int nsetScheSat,
                                            int ns1_t1, int ns1_t2, int ns2_t1, int ns2_t2, int ns3_t1, int ns3_t2, int ns4_t1,
                                            int ns4_t2, int neffectTime, int nuseMotionAlarm2, int nAudioAlarm2, int nSendMail2,
                                            int nuseIOAlarm, int nuseIOAlarm2, int nDelayTime,
                                            int nParam30, int nParam31, int nParam32, int nParam33);

    public static native int RTDatetimeSetting(String sDID, int ntimezone, int ndaylightSavingTime, int ntimeType,
                                               int bsync, String strhostName, String DateTime);

    public static native int RTSetResolution(String sDID, int nResolution);

    public static native int RTResetDevice(String sDID);

    public static native int RTFormatSD(String sDID);

    public static native int RTUninstallSD(String sDID);

    public static native void RTCameraControl(String sDID, int nMsg, int nParam);

    public static native int RTPTZControl(String sDID, int nCommand, int nParam);

    public static native int RTStartPlayBack(String sDID, String sFileName, int offset);

    public static native int RTStopPlayBack(String sDID);

    public static native int RTRebootDevice(String sDID);

    public static native int RTSetIrcutAttr(String sDID, int nmode, int nstartTime, int nendTime, int nenableIRLED,
                                            int ncolorNightTV, int ndayNightTV);

    public static native int RTGetIrcut(String sDID);

    public static native int RTSynchMobileTime(String sDID, int year, int month, int day, int hour, int minute, int second,
                                               String svr);

    public static native int RTStartDownLoadPicture(String sDID, String path);

    public static native int RTStopDownLoadPicture(String sDID);

    public static native int RTStartDownLoadVideo(String sDID, String path);

    public static native int RTStopDownLoadVideo(String sDID, String fileName);

    public static native int RTDelectCameraFile(String sDID, int nParam1, int nParam2, int nParam3,
                                                String strParam1, String strParam2);

    public static native int RTSnapJpeg(String sDID);

    public static native int RTStartRecMp4(String sDID);

    /**
     * Unlike RTStartRecMp4, this takes no sDID, so the stop call is not addressed to a device
     * string.
     */
    public static native int RTStopRecMp4();

    public static native int RTSetRecordMode(String sDID, int nMode, int nAudio);

    public static native int RTSetCacheSnap(String sDID);

    /**
     * size is passed separately from buffer, so a caller can send fewer bytes than the array
     * holds; Java does not compare it with buffer.length.
     */
    public static native int RTTalkAudioData(String sDID, byte[] buffer, int size, int nTimeStamp);

    public static native int RTGetSDRecordCalendar(String sDID, int MonthtIndex);

    public static native int RTSetVoiceEnable(String sDID, int data);

    public static native int RTGetTimeStamp();

    /**
     * nCmdType: FILE_TYPE.TYPE_***
     */
    public static native int RTGetSDCardRecordFileList(String sDID, String strStartTime, String strEndTime, int nCmdType, int nGroupNumber, int nUniversalTime);

    /**
     * Same arguments as RTGetSDCardRecordFileList, plus a trailing nNeedextern int.
     */
    public static native int RTGetSDCardRecordFileListNew(String sDID, String strStartTime, String strEndTime, int nCmdType, int nGroupNumber, int nUniversalTime, int nNeedextern);
    /**
     * This Smart group identifies its target by strDeviceID on the init call only; the other Smart
     * calls take no device string.
     */
    public static native int SmartInitConnection(String strDeviceID, int localTcpPort, int localUdpPort);
    public static native int SmartGetProtoVersion();
    public static native int SmartGetLibVersion();
    public static native int SmartStopConnection();
    /**
     * phone_LSB is a signed Java byte (-128 to 127), so a value such as 200 must be passed as
     * (byte) 200, which is -56 in Java and keeps the same 8-bit pattern in the native jbyte.
     */
    public static native int SmartStartConnection(String strSSID, String strKey, String phone_IP, byte phone_LSB);
    public static native int RTGetTrafficSize();
    public static native int RTGetSystemParams(String sDID, int index);
    public static native int RTAlarmEXSetting(String sDID, int nOnLineNotify, int nPirSentivity, int nPirInterval, int MotionArea0, int MotionArea1, int MotionArea2, int MotionArea3, int nStatledmode, int nCloudEnable, int nVideoMode1, int nChannel);
    public static native int RTSetGEOG(String sDID, int nTimeZone,int naddress1, int naddress2);
    public static native int RTSDRecordEXSetting(String sDID, int nWeek, int nResult, int nPreRecord, int nRecordTime, int nAudioSwitch, int nStoragemode);
    /**
     * After sDID come 24 ints in six groups of four, named nS0 or nS1 with s0, s1 or s2, each
     * ending sh, sm, eh, em, and then nTotalTime; all 25 are positional ints, so order must follow
     * the names exactly.
     */
    public static native int RTSDRecordSetting(String sDID,
                                               int nS0_s0_sh,int nS0_s0_sm,int nS0_s0_eh, int nS0_s0_em,
                                               int nS0_s1_sh, int nS0_s1_sm, int nS0_s1_eh, int nS0_s1_em,
                                               int nS0_s2_sh, int nS0_s2_sm, int nS0_s2_eh, int nS0_s2_em,
                                               int nS1_s0_sh, int nS1_s0_sm, int nS1_s0_eh, int nS1_s0_em,
                                               int nS1_s1_sh, int nS1_s1_sm, int nS1_s1_eh, int nS1_s1_em,
                                               int nS1_s2_sh, int nS1_s2_sm, int nS1_s2_eh, int nS1_s2_em, int nTotalTime);
                                               
    public static native int RTResetVideoSize(int flag); 
                                          
}
