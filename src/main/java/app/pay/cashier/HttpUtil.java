/*
 * Fetches a URL with a plain HTTP GET and returns the body either as a String or as raw bytes.
 * Both methods use a 10 s connect timeout and a 5 s read timeout, and treat any status other than
 * 200 as failure. They return null on every failure instead of throwing, and disconnect the
 * connection in finally.
 */
package app.pay.cashier;

import android.accounts.NetworkErrorException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * http工具类
 * 获取指定url
 */

public class HttpUtil {
    /**
     * 获取指定url的返回内容，保存为String类型
     *
     * @param urlStr url地址
     * @return 返回内容
     */
    public static String httpGetString(String urlStr) {
        HttpURLConnection conn = null;
        String content = null;

        try {
            conn = (HttpURLConnection) new URL(urlStr).openConnection();
            conn.setRequestMethod("GET");
            conn.setReadTimeout(5000);
            conn.setConnectTimeout(10000);

            int responseCode = conn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream input = conn.getInputStream();
                content = readStreamToString(input);
            } else {
                // Thrown only to reach the catch block below, so a non-200 status ends the same
                // way as an I/O error: the stack trace is printed and null is returned.
                throw new NetworkErrorException("response status is " + responseCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return content;
    }

    /**
     * 获取指定url的返回内容，保存为byte数组类型
     *
     * @param urlStr url地址
     * @return 返回内容
     */
    public static byte[] httpGetBytes(String urlStr) {
        HttpURLConnection conn = null;
        byte[] content = null;

        try {
            conn = (HttpURLConnection) new URL(urlStr).openConnection();
            conn.setRequestMethod("GET");
            conn.setReadTimeout(5000);
            conn.setConnectTimeout(10000);

            int responseCode = conn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream input = conn.getInputStream();
                // StreamUtil.readStream leaves the stream open; the disconnect in finally releases
                // the connection.
                content = StreamUtil.readStream(input);
            } else {
                throw new NetworkErrorException("response status is " + responseCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return content;
    }

    /**
     * 读取输入流，返回string
     *
     * @param is 要读取的输入流
     * @return String
     * @throws IOException
     */
    private static String readStreamToString(InputStream is) throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int len;
        // Reads 1 KB at a time until read returns -1 at the end of the stream.
        while ((len = is.read(buf)) != -1) {
            os.write(buf, 0, len);
        }
        is.close();
        // The body is decoded with the platform default charset, not with a charset taken from the
        // response headers.
        String temp = os.toString();
        os.close();
        return temp;
    }
}
