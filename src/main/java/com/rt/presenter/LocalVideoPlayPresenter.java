/*
 * Plays a local video file through the native RTVideoLocal layer and passes its notifications to
 * the view. The constructor builds both render helpers and registers on EventBus. onStart
 * initialises and starts playback only if a file URL was set beforehand, onStop stops it, and
 * dettach shuts the native player down and unregisters. Frames reach the screen in one of two
 * ways: MyVideoRender forwards GLSurfaceView lifecycle calls to native code, and MyVideoTexture
 * hands a TextureView's surface to native drawing. initTextureViewSize gives the view a centred
 * 16:9 layout sized to the screen width.
 */
package com.rt.presenter;

import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.rt.model.RTNativeCallBack;
import com.rt.model.RTVideoLocal;
import com.rt.presenter.view.LocalVideoPlayView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocalVideoPlayPresenter extends BasePresenter<LocalVideoPlayView> {

    LocalVideoPlayView mView;
    private MyVideoRender videoRender;
    private MyVideoTexture myVideoTexture;
    String fileUrl;
    int totalFramePts = 100000000;
    boolean isSeeking = false;
    boolean seekState = false;

    public LocalVideoPlayPresenter(LocalVideoPlayView mView) {
        super(mView);
        this.mView = mView;
        videoRender = new MyVideoRender();
        myVideoTexture = new MyVideoTexture();
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread and dispatches on the int "type" key. An open status of 0 means
     * failure and shows a toast, the total pts value goes straight to the view, and other types
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgCallBack(Bundle bundle) {
        int callBackType = bundle.getInt("type");
        switch (callBackType) {
            //open file
            case RTNativeCallBack.JNI_NOTIFY_file_open_status:
                int status = bundle.getInt("data");
                if (status == 0) {
                    Toast.makeText(mView.getMyContext(), "file open faile", Toast.LENGTH_SHORT).show();
                }
                break;
            case RTNativeCallBack.JNI_NOTIFY_total_pts:
                int pts = bundle.getInt("data");
                mView.getTotalPtsCallBack(pts);
                break;
        }
    }


    /**
     * setFileUrl must be called before this, or nothing starts. init is called before startPlay on
     * every start.
     */
    @Override
    public void onStart() {
        if (fileUrl != null) {
            RTVideoLocal.init();
            RTVideoLocal.startPlay(fileUrl);
        }
    }

    @Override
    public void onStop() {
        RTVideoLocal.stopPlay();
    }

    public double getCurrentPosition(){
         return RTVideoLocal.getCurrentPosition();
    }


    /**
     * The native player exits after the base detach, and unregistering stops further EventBus
     * callbacks from reaching a detached view.
     */
    @Override
    public void dettach() {
        super.dettach();
        RTVideoLocal.exit();
        EventBus.getDefault().unregister(this);
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public MyVideoRender getVideoRender() {
        return videoRender;
    }

    public void setVideoRender(MyVideoRender videoRender) {
        this.videoRender = videoRender;
    }

    public MyVideoTexture getMyVideoTexture() {
        return myVideoTexture;
    }

    public void setMyVideoTexture(MyVideoTexture myVideoTexture) {
        this.myVideoTexture = myVideoTexture;
    }

    /**
     * 视频长宽 16 ：9 固定比例
     * 宽度取屏幕宽度，用 RelativeLayout.LayoutParams layoutParams_right 传出去
     */
    public void initTextureViewSize() {
        if (mView != null && mView.getMyWindowManager() != null) {
            DisplayMetrics dm = new DisplayMetrics();
            mView.getMyWindowManager().getDefaultDisplay().getMetrics(dm);
            //获取屏幕宽度
            int screenWidth = dm.widthPixels;
            //布局参数
            RelativeLayout.LayoutParams layoutParams_right;
            // Integer division rounds the height down; for example a width of 1080 gives 9720 / 16
            // = 607. A width of 0 or 1 gives height 0, which selects WRAP_CONTENT below.
            int tempHeight = (screenWidth * 9) / 16;
            //尺寸为 0 时使用 WRAP_CONTENT
            if (screenWidth != 0 && tempHeight != 0) {
                layoutParams_right = new RelativeLayout.LayoutParams(screenWidth, tempHeight);
            } else {
                layoutParams_right = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            //居中
            layoutParams_right.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            mView.setInitTextureViewSizeCallBack(layoutParams_right);
        } else {
            Log.e("test", "initTextureViewSize error mView==null or getMyWindowManager == null");
        }
    }


    /**
     * The private constructor means only the presenter creates this; the view obtains it through
     * getMyVideoTexture and installs it as its TextureView listener.
     */
    public class MyVideoTexture implements TextureView.SurfaceTextureListener {

        private MyVideoTexture() {
        }

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            // A new Surface wraps the texture each time it becomes available, and native drawing
            // is initialised on it.
            Surface mSurface = new Surface(surface);
            //初始化绘制表面
            RTVideoLocal.DrawInit(mSurface);
        }


        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Returning false tells TextureView not to release the SurfaceTexture itself.
            return false;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {

        }
    }


    /**
     * These callbacks run on the GLSurfaceView render thread, and each forwards the matching GL
     * stage to native code, so the native side does all drawing.
     */
    private class MyVideoRender implements GLSurfaceView.Renderer {
        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            RTVideoLocal.onSurfaceCreated();
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            Log.d("test", "onSurfaceChanged   width=" + width + "  height=" + height);
            RTVideoLocal.onSurfaceChanged(width, height);
        }

        @Override
        public void onDrawFrame(GL10 gl) {
            RTVideoLocal.onDrawFrame();
        }
    }
}
