/*
 * Abstract base that ties a presenter to its view and runs one timeout. setTimeOut posts
 * timeRunnable on the handler; after the delay it shows a toast and calls onTimeOut on the view.
 * cancelTimeout and dettach remove that pending post.
 */
package com.rt.presenter;

import android.os.Handler;
import android.widget.Toast;

import com.rt.presenter.view.BaseView;
import com.rtp2p.R;

public abstract class BasePresenter<T extends BaseView> {

    public T mView;
    public static final int TIMEOUT = 12000;

    public BasePresenter(T mView) {
        this.mView = mView;
    }

    /**
     * A Handler built with no Looper argument binds to the Looper of the thread that creates the
     * presenter, so the timeout runs on that thread.
     */
    final Handler handler = new Handler();

    public abstract void onStart();

    public abstract void onStop();

    public boolean isStop;

    /**
     * The view is cleared and the pending timeout removed, so onTimeOut cannot fire against the
     * null view.
     */
    public void dettach() {
        mView = null;
        cancelTimeout();
    }

    final TimeRunnable timeRunnable = new TimeRunnable();

    private class TimeRunnable implements Runnable {
        @Override
        public void run() {
            onTimeOut();
        }
    }

    public void onTimeOut() {
        Toast.makeText(mView.getMyContext(), R.string.time_out, Toast.LENGTH_SHORT).show();
        mView.onTimeOut();
    }

    /**
     * Each call adds another post of the same runnable, and cancelTimeout removes all of them.
     */
    public void setTimeOut() {
        if (null != handler) {
            handler.postDelayed(timeRunnable, TIMEOUT);
        }
    }

    public void setTimeOut(int time) {
        if (null != handler) {
            handler.postDelayed(timeRunnable, time);
        }
    }

    public void cancelTimeout() {
        if (null != handler) {
            handler.removeCallbacks(timeRunnable);
        }
    }


}
