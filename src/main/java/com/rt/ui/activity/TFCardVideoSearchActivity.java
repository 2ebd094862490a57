/*
 * Lists the recordings stored on a camera's TF card for one chosen day in a three-column grid,
 * fetching them through TFCardVideoPresenter, which reports back through the TFCardView callbacks
 * below. The fields mYear/mMonth/mDay hold the selected day, shared by the first load, the date
 * picker, the file-type filter and paging. Counts shown in tvVideo build up from the count
 * callback, and the file list builds up from the per-file callback. Tapping a file offers to play
 * it, which opens TFCardVideoPlayActivity, or to download it, shown by a progress dialog that the
 * percent callback drives.
 */
package com.rt.ui.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rt.model.RTNativeCaller;
import com.rt.other.adapter.TFCardAdapter;
import com.rt.other.bean.CameraBean;
import com.rt.other.bean.RecordFileBean;
import com.rt.other.utils.SystemUtils;
import com.rt.presenter.TFCardVideoPresenter;
import com.rt.presenter.view.EndLessOnScrollListener;
import com.rt.presenter.view.TFCardView;
import com.rtp2p.R;

import java.util.Calendar;

/**
 * sd卡视频搜索
 */
public class TFCardVideoSearchActivity extends BaseActivity implements TFCardView {

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.tv_cameraPlace)
    TextView tvCameraPlace;
    @Bind(R.id.titleLayout)
    RelativeLayout titleLayout;
    @Bind(R.id.activity_tfcard)
    RelativeLayout activityTfcard;
    @Bind(R.id.recycleView)
    RecyclerView recycleView;
    /**
     * Holds the listed files; its item count is compared with the presenter's total to decide
     * whether another page is requested.
     */
    TFCardAdapter adapter;
    @Bind(R.id.btn_date)
    ImageButton btnDate;
    @Bind(R.id.tv_Date)
    TextView tvDate;
    @Bind(R.id.tv_Video)
    TextView tvVideo;
    DatePickerDialog mDatePicker;
    /**
     * mMonth is zero-based, as returned by Calendar.MONTH, and is passed to the presenter in that
     * form; only the displayed text adds one.
     */
    int mYear, mMonth, mDay, mWeekNum, mHour, mMinute, mSecond;
    TFCardVideoPresenter presenter;
    CameraBean cameraBean;
    @Bind(R.id.rb_allFile)
    RadioButton rbAllFile;
    @Bind(R.id.rb_normalFile)
    RadioButton rbNormalFile;
    @Bind(R.id.rb_alterFile)
    RadioButton rbAlterFile;
    @Bind(R.id.rb_scaleFile)
    RadioButton rbScaleFile;
    @Bind(R.id.radioGrop)
    RadioGroup radioGrop;

    /**
     * Download progress dialog. It is null until the first download starts and is replaced by each
     * new download; the percent and offline callbacks check it for null.
     */
    ProgressDialog pDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    boolean isChange = false;
    /**
     * Numbers shown in tvVideo as "loaded/total". A first callback resets them and a load-more
     * callback adds to them.
     */
    int currentCount = 0;
    int currentTotalCount = 0;

    private void initView() {
        // The layout must be inflated before `ButterKnife.bind`, or the required views cannot be
        // found.
        this.setContentView(R.layout.activity_tfcard);
        ButterKnife.bind(this);
        presenter = new TFCardVideoPresenter(this);
        cameraBean = this.getIntent().getParcelableExtra("CameraBean");
        // The camera is handed to the presenter before any fetch below, so requests target this
        // camera.
        presenter.setBean(cameraBean);

        adapter = new TFCardAdapter(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);

        recycleView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new TFCardAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, final RecordFileBean bean) {
                // 10 means the camera is online
                if (cameraBean.getOnLineState() != 10) {
                    Toast.makeText(getMyContext(), R.string.camera_off_line, Toast.LENGTH_SHORT).show();
                } else {
                    openOptionDialog(bean);
                }
            }
        });

        adapter.setmOnItemLongClickListener(new TFCardAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View v, RecordFileBean bean) {

            }
        });
        // Stays open until `getRecordFilesCallBack` or `onTimeOut` closes it.
        showLoadDialog("");
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(System.currentTimeMillis());
        mYear = now.get(Calendar.YEAR);
        mMonth = now.get(Calendar.MONTH);
        mDay = now.get(Calendar.DAY_OF_MONTH);
        mWeekNum = now.get(Calendar.DAY_OF_WEEK);
        mHour = now.get(Calendar.HOUR_OF_DAY);
        mMinute = now.get(Calendar.MINUTE);
        mSecond = now.get(Calendar.SECOND);
        presenter.getRecordFilesByDate(mYear, mMonth, mDay);
        presenter.getRecCalendar(mMonth);
        // The label adds one to the month; with mMonth 2 and mDay 5 it reads "GMT yyyy-03-05".
        tvDate.setText(String.format("GMT %04d-%02d-%02d", mYear, mMonth + 1, mDay));

        recycleView.addOnScrollListener(new EndLessOnScrollListener() {
            @Override
            public void onLoadNextPage(View view) {//重写加载更多方法
                // A further page is requested only while fewer items are shown than the
                // presenter's total. For example, 30 of 45 triggers a request, and 45 of 45 does
                // nothing. The page is for the currently selected day.
                if (adapter.getItemCount() < presenter.getFileTotalCount()) {
                    Log.d("test", "load More");
                    presenter.getMoreRecordFiles(mYear, mMonth, mDay);
                }
            }
        });

        // Each branch sets the filter first and then reloads the same day, so the new list uses
        // the new type. The loading dialog opens before the branch is chosen.
        radioGrop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showLoadDialog("");
                if (checkedId == R.id.rb_allFile) {
                    presenter.setFileType(RTNativeCaller.FILE_TYPE.TYPE_ALL);
                    presenter.getRecordFilesByDate(mYear, mMonth, mDay);
                } else if (checkedId == R.id.rb_alterFile) {
                    presenter.setFileType(RTNativeCaller.FILE_TYPE.TYPE_ALERT);
                    presenter.getRecordFilesByDate(mYear, mMonth, mDay);
                } else if (checkedId == R.id.rb_normalFile) {
                    presenter.setFileType(RTNativeCaller.FILE_TYPE.TYPE_NORMAL);
                    presenter.getRecordFilesByDate(mYear, mMonth, mDay);
                } else if (checkedId == R.id.rb_scaleFile) {
                    presenter.setFileType(8);
                    presenter.getRecordFilesByDate(mYear, mMonth, mDay);
                }
            }
        });

    }

    private void openOptionDialog(final RecordFileBean bean) {

        // The neutral button only closes the dialog, and the other two act on the tapped file.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this).
                setTitle(R.string.select_mode_title).
                setMessage("").
                setNeutralButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).setPositiveButton(R.string.play,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // The play screen receives both the file and the camera under the
                                // same extra keys this screen reads.
                                Intent intent = new Intent(getMyContext(), TFCardVideoPlayActivity.class);

                                intent.putExtra("RecordFileBean", bean);
                                intent.putExtra("CameraBean", cameraBean);

                                startActivity(intent);
                            }
                        }).setNegativeButton(R.string.download,
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog,
                                    int whichButton) {
                                // This only asks for the download to begin. The progress dialog
                                // opens later, when `startDownLoadFileStateCallBack` reports
                                // success.
                                presenter.startDownLoadFile(bean);
                            }
                        });
        AlertDialog alertDialog = dialog.show();
        // A touch outside the dialog does not close it, so the user has to pick a button.
        alertDialog.setCanceledOnTouchOutside(false);
    }


    /**
     * 选择日期
     */
    private void showDateDialog() {
        // The picker always opens on today's date, not on the day currently selected.
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(System.currentTimeMillis());
        int year, month, day;
        year = now.get(Calendar.YEAR);
        month = now.get(Calendar.MONTH);
        day = now.get(Calendar.DAY_OF_MONTH);
        mDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker view, int y,
                                  int m, int dayOfMonth) {
                // Picking the day already shown does nothing. A different day updates the fields
                // and label and reloads the list for that day.
                if (mYear != y || mMonth != m
                        || mDay != dayOfMonth) {
                    mYear = y;
                    mMonth = m;
                    mDay = dayOfMonth;
                    isChange = true;
                    tvDate.setText(String.format("GMT %04d-%02d-%02d", mYear, mMonth + 1, mDay));
                    presenter.getRecordFilesByDate(mYear, mMonth, mDay);
                }
            }
        }, year, month, day);

        mDatePicker.show();


    }


    /**
     * The bar runs from 0 to 100 and is fed percentages. A null number format hides the "n/100"
     * text, so only the message with the file size shows. Because the dialog is not cancelable,
     * the Cancel button is the only way out, and it also tells the presenter to stop the transfer.
     */
    private void openDownloadProgressDialog(String filename, String fileSize) {

        pDialog = new ProgressDialog(this);
        pDialog.setTitle(filename + " " + getString(R.string.downloading));
        pDialog.setIndeterminate(false);
        pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pDialog.setMessage(fileSize);
        pDialog.setMax(100);
        pDialog.setCancelable(false);
        pDialog.setProgressNumberFormat(null);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                presenter.stopDownLoadFile();
            }
        });
        pDialog.show();
    }


    @OnClick({R.id.btn_back, R.id.btn_date})
    public void onClick(View view) {
        // Both bound buttons share this handler and are told apart by id.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;

            case R.id.btn_date:
                showDateDialog();
                break;

        }
    }

    @Override
    public Context getMyContext() {
        return this;
    }

    @Override
    public void onTimeOut() {
        // Only the loading dialog is closed; whatever the list holds stays on screen.
        cloaseLoadDialog();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The presenter is started and stopped with the activity's visibility and is detached in
        // `onDestroy`.
        presenter.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.dettach();
    }

    @Override
    public void getRecordFilesCallBack(Boolean isFirstCallBack, RecordFileBean recordFileBean) {
        // Every callback closes the loading dialog. A first callback clears the list before a new
        // result; later ones add one file each. A later callback with a null file shows the
        // empty-file toast instead.
        cloaseLoadDialog();
        if (isFirstCallBack) {
            adapter.cleanItems();
        } else {
            if (recordFileBean != null) {
                Log.d("test", recordFileBean.toString());
                adapter.addItem(recordFileBean);
            } else {
                Toast.makeText(this, R.string.file_empty, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void getRecordFilesCount(int fileCount, int fileTotalCount, boolean isFirstCallBack, boolean isLoadMore) {

        // For example, a first callback with 20 of 45 shows "20/45". A load-more callback with 20
        // then gives 40, and the total only ever grows, keeping the larger of the stored and
        // reported values.
        if (isFirstCallBack) {
            currentCount = fileCount;
            currentTotalCount = fileTotalCount;
            Log.d("test", "---isFirstCallBack---" + currentCount);
        } else if (isLoadMore) {
            currentCount = currentCount + fileCount;
            if (currentTotalCount < fileTotalCount) {
                currentTotalCount = fileTotalCount;
            }
            Log.d("test", "---isLoadMore---" + fileCount);
        }

        Log.d("test", "fileCoun=" + currentCount);


        tvVideo.setText(getResources().getString(R.string.file_count) + " " + currentCount + "/"
                + currentTotalCount);
    }


    @Override
    public void startDownLoadFileStateCallBack(String did, String fileName, boolean state, int fileSize) {

        // On success the dialog title uses the file name, and the message gives the size formatted
        // by SystemUtils. Any exception while opening it is printed, so no dialog appears in that
        // case. On failure only a toast is shown.
        if (state) {
            try {
                openDownloadProgressDialog(fileName, getResources().getString(R.string.file_length)
                        + SystemUtils.getLengthBySize(fileSize));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, R.string.download_faile, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void downLoadPercentCallBack(double position, boolean isEnd) {
        if (pDialog != null) {
            // The cast truncates, so 57.9 shows as 57. When isEnd is set, closing the dialog and
            // showing the toast are posted to the UI thread.
            pDialog.setProgress((int) position);
            if (isEnd) {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        pDialog.dismiss();
                        Toast.makeText(getApplication(), R.string.download_success,
                                Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } else {
            Log.d("test", "downLoadPercentCallBack pDialog = null");
        }

    }

    @Override
    public void getRecordCalendarCallBack(int[] calendars) {
    }

    @Override
    public void cameraOffLineCallBack(int state) {

        try {
            // Closes any download dialog, records the reported state in cameraBean so later item
            // taps show the offline toast, and returns that state to the caller under "state" with
            // RESULT_OK. Exceptions are printed and the remaining steps are skipped.
            if (pDialog != null) {
                pDialog.dismiss();
            }

            cameraBean.setOnLineState(state);
            Toast.makeText(this, R.string.camera_off_line, Toast.LENGTH_SHORT).show();
            cloaseLoadDialog();
            Intent intent = new Intent();
            intent.putExtra("state", state);
            setResult(RESULT_OK, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
