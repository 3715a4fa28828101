/*
 * Reads an input stream to its end into a byte array.
 */
package app.pay.cashier;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 流工具类
 */

public class StreamUtil {

    /**
     * 读取输入流，返回byte数组
     *
     * @param is 要读取的输入流
     * @return byte数组
     * @throws IOException
     */
    public static byte[] readStream(InputStream is) throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int len;
        // Reads up to 4096 bytes per call until read returns -1. The stream is left open for the
        // caller to close, and an empty stream yields a zero-length array.
        while ((len = is.read(buf, 0, 4096)) != -1) {
            os.write(buf, 0, len);
        }
        return os.toByteArray();
    }

}
