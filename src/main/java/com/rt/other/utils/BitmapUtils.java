/*
 * Decodes image bytes and saves them to a file as a full-quality JPEG on a shared five-thread
 * pool, so the caller returns at once. An optional listener receives the file path after the
 * write.
 */
package com.rt.other.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BitmapUtils {
    public interface IoListener{
        void ioFinsh(String filePath);
    }
    public static void IOBitmap(String name, byte[] buf, int len){
        IOBitmap(name,buf,len,null);
    }
    public static void IOBitmap(final String name, final byte[] buf, final int len, final IoListener mIoListener){
        Log.d("test","-----IOBitmap-------"+name);
        // The task captures buf by reference, so the caller must not reuse or change the array
        // until the task has run.
        pool.submit(new Runnable() {
            @Override
            public void run() {
                FileOutputStream fileOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(name);
                    // Only the first len bytes of buf are decoded.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(buf, 0, len);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.close();
                    // The listener runs on a pool thread, not the caller's thread, and only after
                    // the file has been written and closed. It is not called when an I/O exception
                    // is caught.
                    if(mIoListener!=null){
                        mIoListener.ioFinsh(name);
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            };
        });
    }

    /**
     * Five worker threads are shared by every IOBitmap call, and further tasks wait in the pool's
     * queue.
     */
    static  ExecutorService pool = Executors.newFixedThreadPool(5);
}
