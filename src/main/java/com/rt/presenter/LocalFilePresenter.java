/*
 * Lists the recordings and snapshots saved on the phone and hands them to the view, either as one
 * list or grouped by camera. Each load runs on a new thread, and the view's loadData is called
 * from that thread. onStart runs the grouped load, and deleteFiles reloads it after removing
 * files. Within each group, files are sorted newest first by last-modified time. Grouping takes
 * the text before the first "_" in a file name as the device id, and each group is headed by a
 * type -1 entry named from the database.
 */
package com.rt.presenter;

import android.database.Cursor;
import android.util.Log;

import com.rt.model.DataBaseHelper;
import com.rt.other.bean.MediaBean;
import com.rt.other.utils.UtilCommon;
import com.rt.presenter.view.LocalFileView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class LocalFilePresenter extends BasePresenter<LocalFileView> {
    private String TAG = "LocalFilePresenter";

    /**
     * Holds only the most recent load thread; each load overwrites it.
     */
    Thread loadDataThread;

    DataBaseHelper dataBaseHelper;


    public LocalFilePresenter(LocalFileView mView) {
        super(mView);
        dataBaseHelper = DataBaseHelper.getInstance(mView.getMyContext());
    }

    @Override
    public void onStart() {
        loadAndGroupMediaData();
    }

    public void loadMediaData() {
        loadDataThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Recordings get type 0 and snapshots type 1, with the full path, the file name
                // and the last-modified time.
                ArrayList<MediaBean> fileList = new ArrayList<>(100);
                MediaBean fileBean;
                File sd0 = new File(UtilCommon.PHONE_RECORD_PATH);
                File[] videoLists = sd0.listFiles();
                // listFiles returns null for a missing directory or one that cannot be read, in
                // which case that source adds nothing.
                if (videoLists != null) {
                    for (int i = 0; i < videoLists.length; i++) {
                        File f = videoLists[i];
                        fileBean = new MediaBean(0, "", f.getAbsolutePath(), f.getName(), f.lastModified());
                        // Directories are skipped; only plain files enter the list.
                        if (f.isFile()) {
                            fileList.add(fileBean);
                        }
                    }
                }

                File sd1 = new File(UtilCommon.PHONE_SNAPSHOT_PATH);
                File[] imageList = sd1.listFiles();
                if (imageList != null) {
                    for (int i = 0; i < imageList.length; i++) {
                        File f = imageList[i];
                        fileBean = new MediaBean(1, "", f.getAbsolutePath(), f.getName(), f.lastModified());
                        if (f.isFile()) {
                            fileList.add(fileBean);
                        }
                    }
                }

                // 时间排序
                Collections.sort(fileList, new Comparator<MediaBean>() {
                    @Override
                    public int compare(MediaBean o1, MediaBean o2) {
                        // Newest first; equal timestamps compare as equal.
                        return Long.compare(o2.getLastModified(), o1.getLastModified());
                    }
                });

                // Called on the worker thread, not the main thread.
                mView.loadData(fileList);
            }
        });
        loadDataThread.start();
    }

    public void loadAndGroupMediaData() {
        loadDataThread = new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, ArrayList<MediaBean>> fileMap = new HashMap<>();//key: did; value: 该相机的文件列表
                MediaBean fileBean;
                ArrayList<MediaBean> fileList;
                String key;

                File sd0 = new File(UtilCommon.PHONE_RECORD_PATH);
                File[] videoLists = sd0.listFiles();
                Log.d(TAG, "run: sd0 file = " + sd0 + ", videoFiles = " + videoLists);
                if (videoLists != null) {
                    for (int i = 0; i < videoLists.length; i++) {
                        File f = videoLists[i];
                        String filename = f.getName();
                        Log.d(TAG, "run: fileName = " + filename);
                        // Recordings without "_" are skipped, like snapshots below: the substring
                        // would start past the end.
                        if (!filename.contains("_")) {
                            continue;
                        }
                        // Example: "cam1_clip.mp4" gives key "cam1"; substring(4 + 1) then leaves
                        // "clip.mp4" as the displayed name.
                        key = filename.split("_")[0];//获取did
                        fileBean = new MediaBean(0, "", f.getAbsolutePath(), filename.substring(key.length() + 1), f.lastModified());
                        if (f.isFile()) {
                            // A group list is created the first time its device id is seen.
                            if (!fileMap.containsKey(key)) {
                                fileList = new ArrayList<>(100);
                                fileMap.put(key, fileList);
                            }
                            fileMap.get(key).add(fileBean);
                            Log.d("test", "fileName=" + filename);
                        }
                    }
                }

                File sd1 = new File(UtilCommon.PHONE_SNAPSHOT_PATH);
                File[] imageList = sd1.listFiles();
                if (imageList != null) {
                    for (int i = 0; i < imageList.length; i++) {
                        File f = imageList[i];
                        String filename = f.getName();
                        // Snapshots without "_" are skipped, which avoids an out-of-range
                        // substring.
                        if (!filename.contains("_")) {
                            continue;
                        }
                        key = filename.split("_")[0];
                        fileBean = new MediaBean(1, "", f.getAbsolutePath(), filename.substring(key.length() + 1), f.lastModified());
                        if (f.isFile() && filename.contains("_")) {
                            if (!fileMap.containsKey(key)) {
                                fileList = new ArrayList<>(100);
                                fileMap.put(key, fileList);
                            }
                            fileMap.get(key).add(fileBean);
                        }
                    }
                }

                // 相机分组File文件降序排序
                Iterator<Map.Entry<String, ArrayList<MediaBean>>> iterator = fileMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, ArrayList<MediaBean>> entry = iterator.next();
                    // Uses the same newest-first order as loadMediaData.
                    Collections.sort(entry.getValue(), new Comparator<MediaBean>() {
                        @Override
                        public int compare(MediaBean o1, MediaBean o2) {
                            return Long.compare(o2.getLastModified(), o1.getLastModified());
                        }
                    });
                }

                ArrayList<MediaBean> listGroup = new ArrayList<>(200);
                // HashMap iteration order is unspecified, so the order of the camera groups
                // follows no rule.
                Iterator<Map.Entry<String, ArrayList<MediaBean>>> iteratorGroup = fileMap.entrySet().iterator();
                while (iteratorGroup.hasNext()) {
                    Map.Entry<String, ArrayList<MediaBean>> entry = iteratorGroup.next();
                    String did = entry.getKey();
                    // Looks the device id up and reads column index 5 as the camera name.
                    Cursor cursor = dataBaseHelper.fetchCamera(did);
                    if (cursor != null) {
                        if (cursor.getCount() > 0) {
                            String cameraName = cursor.getString(5);
                            Log.d("cameraName", "where: " + cameraName);
                            // An empty name keeps the device id as the header title; otherwise the
                            // camera name replaces it.
                            if (cameraName.equals("")) {
                                did = "" + did;
                            } else {
                                did = cameraName;
                            }
                        }
                        cursor.close();
                    }
                    // The header entry has type -1 and comes just before that camera's files in
                    // the flat list.
                    listGroup.add(new MediaBean(-1, "", "", did));
                    listGroup.addAll(entry.getValue());
                }

                mView.loadData(listGroup);
            }
        });
        loadDataThread.start();
    }


    @Override
    public void onStop() {

    }

    /**
     * Deletes the selected files on a new thread, skipping any path that no longer exists. It does
     * not check the result of each delete. Any exception is only printed.
     */
    public void deleteFiles(final ArrayList<MediaBean> selectItem) {
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File f;
                    for (MediaBean mediaBean : selectItem) {
                        f = new File(mediaBean.getFilePath());
                        if (f.exists()) {
                            f.delete();
                        }
                    }
                    // Starts another load thread, so the view receives the regrouped list after
                    // the deletions.
                    loadAndGroupMediaData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        t.start();
    }
}
