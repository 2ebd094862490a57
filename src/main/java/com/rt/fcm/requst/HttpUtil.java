/*
 * Runs one blocking HTTP GET on a new thread per call, reads the whole response as text and hands
 * it to the listener, or hands any exception to onError instead. Nothing is returned to the caller
 * and no thread pool is used, so each call costs one thread. Both callbacks run on the worker
 * thread, so a listener that touches views must switch threads itself.
 */
package com.rt.fcm.requst;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A GET on a worker thread; the listener hears the body or the error on that thread.
 */
public class HttpUtil {

    public static void sendHttpRequest(final String address, final HttpCallbackListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(address).openConnection();
                    connection.setRequestMethod("GET");
                    // 8000 ms each for connecting and for every read, so a stalled server ends in
                    // onError after about 8 s rather than hanging the thread.
                    connection.setConnectTimeout(8000);
                    connection.setReadTimeout(8000);
                    // readLine drops the line breaks, so a body of "a\nb" reaches onFinish as
                    // "ab".
                    BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    StringBuilder response = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        response.append(line);
                    }
                    reader.close();
                    // onFinish is inside the try, so an exception thrown by the listener itself is
                    // also passed to onError.
                    listener.onFinish(response.toString());
                } catch (Exception e) {
                    listener.onError(e);
                } finally {
                    // Runs on success and on failure; connection stays null only when the URL or
                    // openConnection threw.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }
}
