/*
 * Performs an HTTP GET on a new thread for each call and reports back through GenericsCallback on
 * the main thread via a shared Handler. The worker records the status code, message and body. One
 * posted Runnable then calls onResponse when a body was read on HTTP 200, and onError otherwise.
 */
package com.taltalio.paysdk.net;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络请求: the GET runs on its own thread and the callback is posted to the UI thread.
 */
public class NetRequest {
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void doGetRequest(final String url, final GenericsCallback<String> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                String code = null;
                String info = null;
                String body = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setRequestMethod("GET");
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    // Both timeouts are 10 seconds. getResponseCode sends the request and blocks
                    // until the headers arrive.
                    int status = conn.getResponseCode();
                    code = String.valueOf(status);
                    info = conn.getResponseMessage();
                    // Replies other than 200 are read from the error stream, which may be null
                    // when the server sent no body.
                    InputStream input = status == HttpURLConnection.HTTP_OK ? conn.getInputStream() : conn.getErrorStream();
                    if (input != null) {
                        body = read(input);
                    }
                    if (status != HttpURLConnection.HTTP_OK) {
                        // The server's text, if any, goes to onError.
                        info = body;
                        body = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // An exception after getResponseCode keeps the code, so onError may get a
                    // status with null text; an earlier failure gives null for both.
                    info = null;
                    body = null;
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                final String resultCode = code;
                final String resultInfo = info;
                final String response = body;
                sHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A 200 reply with no stream also ends up here, with the status message as
                        // resultInfo.
                        if (response == null) {
                            callback.onError(resultCode, resultInfo);
                        } else {
                            callback.onResponse(resultCode, resultInfo, response);
                        }
                    }
                });
            }
        }).start();
    }

    private static String read(InputStream input) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int len;
        while ((len = input.read(buf)) != -1) {
            out.write(buf, 0, len);
        }
        input.close();
        // Decoding once, after all bytes are in, keeps multi-byte UTF-8 characters whole across
        // buffer boundaries.
        return out.toString("UTF-8");
    }
}
