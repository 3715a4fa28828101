/*
 * Turns a string into a digest-based name, which ImageCache uses as a cache file name; md5 encodes
 * the string with the platform default charset before hashing.
 */
package app.pay.cashier;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5工具类，计算字符串的MD5摘要
 */

public class Md5Util {

    // 获取字符串的MD5摘要字符串
    public static String md5(String str) throws NoSuchAlgorithmException {
        // 获取MD5加密算法对象
        MessageDigest digest = MessageDigest.getInstance("MD5");
        // 用字符串更新内部value
        digest.update(str.getBytes());
        // 计算摘要
        byte[] result = digest.digest();
        // 将摘要的每个字节按十进制拼接成字符串
        return toHexString(result);
    }

    // 将字节数组中的每个字节按十进制数值依次拼接
    private static String toHexString(byte b[]) {
        StringBuffer hexString = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            // For example, the bytes {-1, 16} give "-116", so the length of the result varies with
            // the byte values.
            hexString.append(b[i]);
        }
        return hexString.toString();
    }
}
