/*
 * Shows the files of a local folder in a three-column grid and lets the user open, export, share
 * or view one, or mark several and delete them. The presenter is started and stopped with the
 * activity and hands lists back through loadData, which replaces the adapter's list. A tap either
 * marks the item (in select mode, entered by a long press) or opens a per-file option dialog. The
 * select-all, delete and close controls share onClick, and both close and a confirmed delete
 * return to browse mode by resetting the same flags, icon, label and button visibility.
 */
package com.rt.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rt.other.adapter.LocalFileAdapter;
import com.rt.other.bean.MediaBean;
import com.rt.other.utils.UtilCommon;
import com.rt.presenter.LocalFilePresenter;
import com.rt.presenter.view.LocalFileView;
import com.rtp2p.R;

import java.io.File;
import java.util.ArrayList;

public class LocalFileActivity extends BaseActivity implements LocalFileView {
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.layout_select)
    RelativeLayout layoutSelect;
    @Bind(R.id.layout_delete)
    RelativeLayout layoutDelete;
    @Bind(R.id.layout_control)
    LinearLayout layoutControl;
    @Bind(R.id.recycleView)
    RecyclerView recycleView;
    @Bind(R.id.btn_select)
    ImageView btnSelect;
    @Bind(R.id.tv_select)
    TextView tvSelect;
    @Bind(R.id.btn_close)
    ImageButton btnClose;
    @Bind(R.id.tv_path)
    TextView tvPath;

    /**
     * Decides what an item tap does; set by a long press and cleared by close or a confirmed
     * delete.
     */
    boolean isSelectModel = false;
    /**
     * Tracks the select-all toggle and picks its icon and label; flipped on each select-all tap
     * and forced back to false when select mode ends.
     */
    boolean isSelectAll = false;
    LocalFilePresenter presenter;
    LocalFileAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_file);
        ButterKnife.bind(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        tvPath.setText(UtilCommon.FILE_FOLDER);
        // Built here, before onStart runs, so presenter.onStart and onStop always have an instance
        // to call.
        presenter = new LocalFilePresenter(this);
        adapter = new LocalFileAdapter(this);
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new LocalFileAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // In select mode a tap only passes the position to the adapter's selection and
                // opens no dialog.
                if (isSelectModel) {//选择模式
                    adapter.selectItem(position);
                } else {
                    Log.d("test", "position=" + position);
                    openOptionDialog(getMyContext(), position);
                }
            }
        });

        adapter.setmOnItemLongClickListener(new LocalFileAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                // A long press enters select mode, marks the pressed item, shows the control bar
                // and swaps the back button for the close button.
                isSelectModel = true;
                adapter.selectItem(position);
                layoutControl.setVisibility(View.VISIBLE);
                btnBack.setVisibility(View.GONE);
                btnClose.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onStop();
    }


    @Override
    public void onTimeOut() {

    }

    @Override
    public void loadData(ArrayList<MediaBean> fileList) {
        // The adapter list is replaced on the UI thread with its redraw, so the view never lays
        // out a list it was not told of.
        cloaseLoadDialog();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.setList(fileList);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public Context getMyContext() {
        return this;
    }

    @OnClick({R.id.btn_back, R.id.layout_select, R.id.layout_delete, R.id.btn_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.layout_select://全选
                // The first tap sets the flag to true, so the icon shows selected and the label
                // offers to cancel; the second tap sets it to false and restores both. The adapter
                // gets the new flag either way.
                isSelectAll = !isSelectAll;
                if (isSelectAll) {
                    btnSelect.setImageResource(R.mipmap.selected);
                    tvSelect.setText(R.string.select_all_cancel);
                } else {
                    btnSelect.setImageResource(R.mipmap.selected_wireframe);
                    tvSelect.setText(R.string.select_all);
                }
                adapter.selectItemAll(isSelectAll);
                Log.d("test", "selectItemAll =" + isSelectAll);
                break;
            case R.id.layout_delete://删除
                openOptionDialog();
                break;
            case R.id.btn_close://取消
                // Leaves select mode by clearing both flags, resetting the toggle's look and all
                // marks, and bringing back the back button.
                layoutControl.setVisibility(View.GONE);
                isSelectAll = false;
                isSelectModel = false;
                btnSelect.setImageResource(R.mipmap.selected_wireframe);
                tvSelect.setText(R.string.select_all);
                adapter.selectItemAll(isSelectAll);
                btnBack.setVisibility(View.VISIBLE);
                btnClose.setVisibility(View.GONE);
                break;
        }
    }


    private void openOptionDialog(final Context context, final int position) {
        // The bean is read from the adapter's list at the tapped position; the dialog is built
        // only when that entry is non-null.
        final MediaBean mediaBean = adapter.getList().get(position);
        if (mediaBean != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            final AlertDialog alertDialog = builder.create();
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_media, null);
            TextView tv_message = view.findViewById(R.id.tv_message);
            tv_message.setText(mediaBean.getFilePath());
            view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                }
            });

            view.findViewById(R.id.btn_save_public).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The name is the text after the last slash, so "/a/b/clip.mp4" gives
                    // "clip.mp4" with "video/mp4". Any other ending keeps "image/jpeg". A path
                    // with no slash gives index 0 and uses the whole path as the name.
                    String path = mediaBean.getFilePath();
                    String mime = "image/jpeg";
                    String name = path.substring(path.lastIndexOf("/") + 1);
                    if (path.endsWith(".mp4")) {
                        mime = "video/mp4";
                        UtilCommon.PrivateCopyToPublic(context, path, name, mime);
                    } else {
                        UtilCommon.PrivateCopyToPublic(context, path, name, mime);
                    }
                    alertDialog.dismiss();
                }
            });
            view.findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the item at position again from the adapter's list at tap time, not
                    // the bean captured when the dialog opened.
                    MediaBean mediaBean1 = adapter.getList().get(position);
                    UtilCommon.shareVideo(getMyContext(), mediaBean1.getType(), mediaBean1.getFilePath());
                    alertDialog.dismiss();
                }
            });
            view.findViewById(R.id.btn_check).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getApplication(), MediaShowActivity.class);
                    // The viewer gets the position, the file name and the whole current list, so
                    // it can show the tapped file within its neighbours.
                    intent.putExtra("position", position);
                    intent.putExtra("fileName", mediaBean.getFilename());
                    intent.putExtra("list", adapter.getList());
                    startActivity(intent);
                    alertDialog.dismiss();
                }
            });
            alertDialog.show();
            // The custom layout is set on the window after show, because the alert's own layout is
            // installed when it is first shown and would replace one set earlier.
            alertDialog.getWindow().setContentView(view);
        }
    }

    /**
     * shareVideo(分享视频)
     */
    public void shareVideo(int type, String videoPath) {
        File file = new File(videoPath);
        Uri videoUri = Uri.fromFile(file);
        // 由文件得到uri

        Intent share = new Intent(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_STREAM, videoUri);

        if (type == 0) {
            share.setType("video/*"); // 设置分享内容的类型
        } else {
            share.setType("image/*"); // 设置分享内容的类型
        }
        // The chooser is titled with the share string and lists the apps that accept a single
        // stream of that type.
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 添加这个标志位
        startActivity(Intent.createChooser(share, getString(R.string.share)));
    }

    /**
     * Asks for confirmation before deleting the marked items. The neutral button does nothing
     * beyond closing the dialog, and touches outside it are ignored, so only a button closes it.
     */
    private void openOptionDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(R.string.camera_delete).setMessage("")
                .setNeutralButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {

                            }
                        });

        builder.setPositiveButton(R.string.ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A loading dialog is shown here, and loadData closes it when a new list
                        // arrives. The marked items are taken before selectItemAll(false) runs, so
                        // the list given to deleteFiles holds the user's marks. The rest of this
                        // handler returns the screen to browse mode the same way the close button
                        // does.
                        showLoadDialog("");
                        ArrayList<MediaBean> beens = adapter.getSelectItem();
                        presenter.deleteFiles(beens);
                        layoutControl.setVisibility(View.GONE);
                        isSelectAll = false;
                        isSelectModel = false;
                        btnSelect.setImageResource(R.mipmap.selected_wireframe);
                        tvSelect.setText(R.string.select_all);
                        adapter.selectItemAll(isSelectAll);
                        btnBack.setVisibility(View.VISIBLE);
                        btnClose.setVisibility(View.GONE);
                    }
                });

        AlertDialog mAlertDialog = builder.show();
        mAlertDialog.setCanceledOnTouchOutside(false);
    }
}
