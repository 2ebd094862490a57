package com.rt.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rt.other.bean.MediaBean;
import com.rt.other.utils.Utils;
import com.rt.presenter.LocalVideoPlayPresenter;
import com.rt.presenter.view.LocalVideoPlayView;
import com.rtp2p.R;

import java.util.ArrayList;

/**
 * Shows one file of the list it is given: a picture in the ImageView, a video played through
 * LocalVideoPlayPresenter with its time. Previous and next page through the list, skipping the
 * group headers (type -1) that the local files screen puts in it. Opened from live view's strip,
 * the alarm log and the local files screen with "position" and "list"; the local files screen also
 * names the file ("fileName").
 */
public class MediaShowActivity extends BaseActivity implements LocalVideoPlayView {
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.tv_fileName)
    TextView tvFileName;
    @Bind(R.id.iv_picture)
    ImageView ivPicture;
    @Bind(R.id.layout_video)
    LinearLayout layoutVideo;
    @Bind(R.id.textureView)
    TextureView textureView;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id.tv_playTime)
    TextView tvPlayTime;
    @Bind(R.id.btn_previous)
    Button btnPrevious;
    @Bind(R.id.btn_next)
    Button btnNext;

    LocalVideoPlayPresenter presenter;
    ArrayList<MediaBean> list;
    int position;
    /**
     * Between onStart and onStop; a video is only played while the screen is visible.
     */
    boolean isStarted = false;
    /**
     * Total time of the playing video in seconds, 0 until the player reports it.
     */
    int totalPts = 0;
    Handler handler = new Handler();
    /**
     * Polls the player's position every half second until the video's end.
     */
    Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // This is in the same unit as totalPts, so the bar's maximum set in
            // getTotalPtsCallBack matches it.
            int current = (int) presenter.getCurrentPosition();
            progressBar.setProgress(current);
            tvPlayTime.setText(Utils.getTimerByPts(current) + " / " + Utils.getTimerByPts(totalPts));
            // Polling goes on while the length is unknown (0). It stops once the position reaches
            // the length, e.g. 30 of 30. onStop and showFile remove any pending run.
            if (totalPts == 0 || current < totalPts) {
                handler.postDelayed(this, 500);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_show);
        ButterKnife.bind(this);
        presenter = new LocalVideoPlayPresenter(this);
        textureView.setSurfaceTextureListener(presenter.getMyVideoTexture());
        // The position defaults to 0, so the list must hold at least one entry.
        list = (ArrayList<MediaBean>) getIntent().getSerializableExtra("list");
        position = getIntent().getIntExtra("position", 0);
        String fileName = getIntent().getStringExtra("fileName");
        // The position indexes the list; the name finds the file if it no longer does.
        if (fileName != null && !fileName.equals(list.get(position).getFilename())) {
            // The first matching file wins. If none matches, the position stays as given.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getType() != -1 && fileName.equals(list.get(i).getFilename())) {
                    position = i;
                    break;
                }
            }
        }
        // A header never shows, so moving forward lands on the first file after it.
        if (list.get(position).getType() == -1) {
            position = findFile(position, 1);
        }
        showFile();
    }

    @Override
    protected void onStart() {
        super.onStart();
        isStarted = true;
        presenter.initTextureViewSize();
        // A null url means a picture is showing; only a video is restarted when the screen becomes
        // visible.
        if (presenter.getFileUrl() != null) {
            startVideo();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isStarted = false;
        handler.removeCallbacks(progressRunnable);
        presenter.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.dettach();
    }

    /**
     * Shows the file at position: a picture at once, a video from its start (when the screen is
     * visible).
     */
    private void showFile() {
        MediaBean bean = list.get(position);
        String name = bean.getFilename();
        // Only the part after the last "/" is shown, e.g. "a/b/c.mp4" gives "c.mp4". With no "/",
        // lastIndexOf is -1, so the whole name is shown.
        tvFileName.setText(name.substring(name.lastIndexOf("/") + 1));
        handler.removeCallbacks(progressRunnable);
        // Type 0 is a video; every other type that reaches here is shown as a picture.
        if (bean.getType() == 0) {
            ivPicture.setVisibility(View.GONE);
            layoutVideo.setVisibility(View.VISIBLE);
            totalPts = 0;
            progressBar.setProgress(0);
            tvPlayTime.setText("");
            presenter.setFileUrl(bean.getFilePath());
            if (isStarted) {
                startVideo();
            }
        } else {
            layoutVideo.setVisibility(View.GONE);
            ivPicture.setVisibility(View.VISIBLE);
            // A null url stops onStart from starting a video behind a picture.
            presenter.setFileUrl(null);
            ImageLoader.getInstance().displayImage("file://" + bean.getFilePath(), ivPicture);
        }
        // Each button is disabled at its end of the list, and also when only headers lie beyond.
        btnPrevious.setEnabled(findFile(position, -1) >= 0);
        btnNext.setEnabled(findFile(position, 1) >= 0);
    }

    private void startVideo() {
        presenter.onStart();
        // post gives the first update at once; after that the runnable repeats every 500 ms.
        handler.post(progressRunnable);
    }

    /**
     * The index of the first file (not a group header) after from in the direction of step (1 or
     * -1), or -1 if there is none.
     */
    private int findFile(int from, int step) {
        for (int i = from + step; i >= 0 && i < list.size(); i += step) {
            if (list.get(i).getType() != -1) {
                return i;
            }
        }
        return -1;
    }

    private void page(int step) {
        int next = findFile(position, step);
        if (next < 0) {
            return;
        }
        // The running video is stopped before the position moves, and only if a video plays on a
        // visible screen.
        if (presenter.getFileUrl() != null && isStarted) {
            presenter.onStop();
        }
        position = next;
        showFile();
    }

    @OnClick({R.id.btn_back, R.id.btn_previous, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_previous:
                page(-1);
                break;
            case R.id.btn_next:
                page(1);
                break;
        }
    }

    @Override
    public void getTotalPtsCallBack(int totalPts) {
        // The maximum is the total, so the bar is full when the poll reaches the end.
        this.totalPts = totalPts;
        progressBar.setMax(totalPts);
    }

    @Override
    public WindowManager getMyWindowManager() {
        return getWindowManager();
    }

    @Override
    public void setInitTextureViewSizeCallBack(RelativeLayout.LayoutParams layoutParams) {
        textureView.setLayoutParams(layoutParams);
    }

    @Override
    public Context getMyContext() {
        return this;
    }

    @Override
    public void onTimeOut() {

    }
}
