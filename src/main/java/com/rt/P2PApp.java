/*
 * Sets up process-wide services when the app starts: a preferences store, a StrictMode VM policy,
 * the Universal Image Loader, sound playback and a crash-log handler. The instance then publishes
 * itself through static fields, so other code can reach the application and the camera list it
 * holds. The P2P service reads that list when it shuts down.
 */
package com.rt;

import android.app.Application;
import android.content.Context;
import android.os.StrictMode;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.rt.other.bean.CameraBean;
import com.rt.other.utils.CrashHandlerUtils;
import com.rt.other.utils.SaveData;
import com.rt.other.utils.SoundPlayUtils;
import com.rt.other.utils.UtilCommon;

import java.util.ArrayList;

public class P2PApp extends Application{


    /**
     * The shared camera list. It is null until setList is called, and getList hands back the same
     * object rather than a copy.
     */
    ArrayList<CameraBean> list;
    public  static P2PApp p2PApp;

    public  static Context context;
    @Override
    public void onCreate() {
        super.onCreate();

        SaveData.init(this,"flydv009");

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        initImageLoader(getApplicationContext());
        SoundPlayUtils.init(getApplicationContext());

        // The static fields are assigned only here, so getP2PApp and context return null until
        // onCreate has run.
        p2PApp = this;

        context = this;
		//崩溃日志初始化
        initCrashLog();
    }
	//崩溃日志初始化
    public void initCrashLog() {
        CrashHandlerUtils catchHandler = CrashHandlerUtils.getInstance();
        catchHandler.init(getApplicationContext(), UtilCommon.ERROR_LOG_PATH);
    }

    /**
     * Configures the shared image loader. Loader threads run at priority 3 (NORM_PRIORITY 5 minus
     * 2), and only one decoded size per image is kept in memory. Disk cache files are named by an
     * MD5 hash and capped at 10 MiB and 100 files. Memory decodes are bounded by 360x640, and
     * queued tasks run newest first.
     */
    public static void initImageLoader(Context context) {
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        config.threadPriority(Thread.NORM_PRIORITY - 2);
        config.denyCacheImageMultipleSizesInMemory();
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        config.diskCacheSize(10 * 1024 * 1024); // 10 MiB
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        config.diskCacheFileCount(100); // 缓存图片个数
        config.memoryCacheExtraOptions(360, 640);
        // 初始化ImageLoader

        ImageLoader.getInstance().init(config.build());
    }

    public ArrayList<CameraBean> getList() {
        return list;
    }

    public  void setList(ArrayList<CameraBean> list) {
        this.list = list;
    }

    public static P2PApp getP2PApp(){
        return p2PApp;
    }

}
