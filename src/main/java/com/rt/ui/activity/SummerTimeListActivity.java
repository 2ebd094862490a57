/*
 * Lists the summer-time options and returns the index of the one the user taps. onCreate sets up a
 * vertical RecyclerView and loads the strSummerTime array, but only when the "activity" extra is
 * "TimeSetActivity". It marks the caller's current choice from the "openStatus" extra. Tapping a
 * row returns its position as "selectIndexSummer" with RESULT_OK and closes the screen; the back
 * button closes it without setting a result.
 */
package com.rt.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rt.other.adapter.CameraSummerTimeAdapter;
import com.rt.other.adapter.TimeZoneAdapter;
import com.rtp2p.R;

public class SummerTimeListActivity extends BaseActivity
{

    @Bind(R.id.btn_back)
    ImageView btnBack;

    @Bind(R.id.titleLayout)
    RelativeLayout titleLayout;

    @Bind(R.id.recycleView)
    RecyclerView recyclerView;

    CameraSummerTimeAdapter adapter;
    String[] summerTimes;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summer_time_list);
        ButterKnife.bind(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The orientation is set after the manager is attached, which is still before the first
        // layout pass.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Passes VERTICAL to DividerItemDecoration, the orientation of the list it divides.
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new CameraSummerTimeAdapter(this);
        // A missing "activity" extra throws here. For any caller other than TimeSetActivity,
        // summerTimes stays null and is passed to the adapter as is.
        if (getIntent().getStringExtra("activity").equals("TimeSetActivity"))
        {
            summerTimes = getResources().getStringArray(R.array.strSummerTime);
        }
        adapter.setList(summerTimes);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The click listener type comes from TimeZoneAdapter.
        adapter.setOnItemClickListener(new TimeZoneAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(View view, int position)
            {
                Intent data = new Intent();
                // The position is the row's index in the list passed to setList, so 0 is the first
                // entry of strSummerTime.
                data.putExtra("selectIndexSummer", position);
                setResult(RESULT_OK, data);
                finish();

            }
        });
        // -1 means the caller sent no current choice, so no index is set; for example, openStatus
        // 2 passes 2 to setCurrentIndex.
        int openStatus = getIntent().getIntExtra("openStatus", -1);
        if (openStatus != -1)
        {
            Log.d("test", "openStatus=" + openStatus);
            adapter.setCurrentIndex(openStatus);
        }
    }

    @OnClick(R.id.btn_back)
    public void onClick()
    {
        // With no setResult call, the caller gets RESULT_CANCELED.
        finish();
    }
}
