/*
 * Builds storage paths under the app's external files directory when the class loads. It copies a
 * private snapshot or recording into the shared DCIM folder, or hands it to other apps through a
 * share chooser. PrivateCopyToPublic picks the route by Android version: from Q it inserts a
 * MediaStore entry and streams the file into it, and earlier it copies into a folder on external
 * storage and asks the media scanner to index it. Each copy reports its outcome with a Toast
 * rather than returning it to the caller.
 */
package com.rt.other.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.Toast;

import com.rt.P2PApp;
import com.rtp2p.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UtilCommon {

    public static final String TAG = "IPCam";
    /**
     * These constants are computed once, on first use of the class, so P2PApp.context must already
     * be set by then.
     */
    public static final String FILE_FOLDER = P2PApp.context.getExternalFilesDir("") + "";
    public static final String PHONE_SNAPSHOT_PATH = P2PApp.context.getExternalFilesDir("ipcam_image") + "/";
    public static final String PHONE_RECORD_PATH = P2PApp.context.getExternalFilesDir("ipcam_video") + "/";
    public static final String PHONE_DEVICE_Thumbnail_PAHT = P2PApp.context.getExternalFilesDir("ipcam_device") + "/";
    /**
     * 程序异常文本存放路径
     **/
    public static final String ERROR_LOG_PATH = P2PApp.context.getExternalFilesDir("ipcam_errorLog") + "/";
    public static final String PHONE_AUDIO_PATH = P2PApp.context.getExternalFilesDir("ipcam_audio") + "/";

    /**
     * 公有路径，创建公有目录DCIM
     */
    public static final String PUBLIC_PATH = "DCIM/com.rtp2p.tinycam";


    public static final String MEDIA_TYPE_JPEG = "image/jpeg";
    public static final String MEDIA_TYPE_VIDEO = "video/mp4";

    /**
     * 获取扩展私有路径路径图片保存在公有路径中
     * 公有路径，创建公有目录DCIM
     */
    public static void PrivateCopyToPublic(Context context, String orgFilePath, String displayName, String mimeType) {
        // From Q onward, writes to shared storage go through MediaStore, so the direct file path
        // is used only on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            copyPhotoPrivateToDCIM(context, orgFilePath, displayName, mimeType, PUBLIC_PATH);
        } else {
            String newPath = Environment.getExternalStorageDirectory() + "/" + PUBLIC_PATH + "/";
            Log.d(TAG, "PrivateCopyToPublic: newPath = " + newPath);
            File publicDir = new File(newPath);
            // Copies only when the folder already exists or mkdirs succeeds; otherwise nothing
            // happens and no Toast is shown.
            if (publicDir.exists() || publicDir.mkdirs()) {
                String newFilePath = newPath + displayName;
                CopyPhotoFile(context, orgFilePath, newFilePath);
                // Asks the media scanner to index the new file so it appears in the gallery.
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.parse("file://" + newFilePath)));
            }
        }
    }

    /**
     * 复制文件，成功返回0，失败返回-1
     */
    private static int CopyPhotoFile(Context context, String fromFile, String toFile) {
        int ret = 0;
        try {
            InputStream is = new FileInputStream(fromFile);
            OutputStream os = new FileOutputStream(toFile);
            // Copies in 1024-byte chunks until read returns no more data.
            byte[] bt = new byte[1024];
            int len = 0;
            while ((len = is.read(bt)) > 0) {
                os.write(bt, 0, len);
            }
            os.close();
            is.close();
            // Shows the result directly, so callers must run on a thread that can show a Toast,
            // normally the main thread. The returned 0 or -1 is ignored by PrivateCopyToPublic.
            Toast.makeText(context, context.getString(R.string.download_success), Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            Toast.makeText(context, context.getString(R.string.download_faile), Toast.LENGTH_SHORT).show();
            ret = -1;
        }
        return ret;
    }


    /**
     * 通过MediaStore把私有文件复制到公有目录
     */
    private static void copyPhotoPrivateToDCIM(Context context, String fromFile, String displayName, String mimeType, String targetPath) {
        // 创建内容的值对象
        ContentValues values = new ContentValues();
        // 设置文件名
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
        // 设置文件类型
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        // RELATIVE_PATH exists only from Q, which is why this method is reached only from the Q
        // branch.
        values.put(MediaStore.MediaColumns.TITLE,displayName);
        // 设置保存的相对路径
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, targetPath);

        Uri external = null;
        // Only exactly "image/jpeg" goes to the images collection; every other MIME type is
        // inserted as video.
        if (mimeType.equals(MEDIA_TYPE_JPEG)) {
            external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else {
            external = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        }

        ContentResolver resolver = context.getContentResolver();
        // 使用insert方法才会返回uri
        Uri insertUri = resolver.insert(external, values);

        InputStream ist = null;
        OutputStream ost = null;
        try {
            ist = new FileInputStream(new File(fromFile));
            // If insert returns null or no stream opens, nothing is copied and the failure toast
            // shows.
            if (insertUri != null) {
                ost = resolver.openOutputStream(insertUri);
            }
            if (ost != null) {
                byte[] buffer = new byte[4096];
                int byteCount = 0;
                while ((byteCount = ist.read(buffer)) != -1) {
                    ost.write(buffer, 0, byteCount);
                }
            }
            // Shows success only when an output stream was opened, even if the source file was
            // empty.
            Toast.makeText(context, context.getString(ost != null ? R.string.download_success : R.string.download_faile), Toast.LENGTH_SHORT).show();
        }
        catch (IOException ex){
            Toast.makeText(context, context.getString(R.string.download_faile), Toast.LENGTH_SHORT).show();
        }
        finally {
            // Closes both streams regardless of outcome, and swallows close failures so they
            // cannot replace the Toast already shown.
            try{
                if(ist != null){
                    ist.close();
                }
                if(ost != null){
                    ost.close();
                }
            }catch (IOException ex){}
        }
    }

    /**
     * A type of 0 shares a video; any other value shares an image. A null path does nothing.
     */
    public static void shareVideo(Context context, int type, String videoFilePath) {
        if (videoFilePath != null) {
            File file = new File(videoFilePath);
            Intent share_intent = new Intent(Intent.ACTION_SEND);
            // The grant flags let the receiving app open the content URI produced by FileProvider.
            share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri = null;
            ApplicationInfo info = context.getApplicationInfo();
            // Passes a plain file URI when either the app targets a version below N or the device
            // runs below N. Otherwise it uses a FileProvider content URI, whose authority must
            // match a provider declared by the app.
            if (info.targetSdkVersion < Build.VERSION_CODES.N || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                uri = Uri.fromFile(file);
            } else {
                uri = FileProvider.getUriForFile(context,
                        "com.rtp2p.tinycam.fileprovider", file);
            }

            share_intent.putExtra(Intent.EXTRA_STREAM, uri);
            if (type == 0) {
                share_intent.setType("video/*");//此处可发送多种文件
            } else {
                share_intent.setType("image/*");//此处可发送多种文件
            }
            // NEW_TASK lets the chooser start even when context is not an Activity.
            share_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(Intent.createChooser(share_intent, context.getString(R.string.share)));
        }
    }
}
