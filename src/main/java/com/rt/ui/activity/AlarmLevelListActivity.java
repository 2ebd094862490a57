/*
 * The caller passes the list kind in "activity" and the marked row in "openStatus". A tap sends
 * back RESULT_OK with the row's position and closes; the back button closes with no result set.
 */
package com.rt.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rt.other.adapter.CameraSecurityAdapter;
import com.rt.other.adapter.TimeZoneAdapter;
import com.rtp2p.R;

/**
 * Lists the motion alarm levels (strLevel, for CameraMoveAlarmActivity) or the sensor alarm states
 * (strAlarmState, for CameraIoAlarmActivity), as the "activity" extra names the caller, and returns
 * the picked position as "selectIndex".
 */
public class AlarmLevelListActivity extends BaseActivity {

    @Bind(R.id.btn_back)
    ImageButton btnBack;

    @Bind(R.id.titleLayout)
    RelativeLayout titleLayout;

    @Bind(R.id.recycleView)
    RecyclerView recyclerView;

    CameraSecurityAdapter adapter;
    String[] level;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_level_list);
        ButterKnife.bind(this);
        // A vertical list with dividers between rows.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new CameraSecurityAdapter(this);
        // Only the exact caller name CameraIoAlarmActivity selects the sensor states; any other
        // value, or no extra at all, falls back to the motion levels.
        if ("CameraIoAlarmActivity".equals(getIntent().getStringExtra("activity"))) {
            level = getResources().getStringArray(R.array.strAlarmState);
        } else {
            level = getResources().getStringArray(R.array.strLevel);
        }
        adapter.setList(level);
        // -1 means the caller has no current value yet, so no row is marked.
        int openStatus = getIntent().getIntExtra("openStatus", -1);
        Log.d("test", "openStatus=" + openStatus);
        // The adapter marks this row, so the screen opens with the caller's current choice shown.
        adapter.setCurrentIndex(openStatus);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new TimeZoneAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent data = new Intent();
                // The position is an index into level, e.g. tapping the third row returns 2; the
                // caller maps it back to its own value.
                data.putExtra("selectIndex", position);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    @OnClick(R.id.btn_back)
    public void onClick() {
        // No setResult is called here, so the caller receives RESULT_CANCELED and keeps its value.
        finish();
    }
}
