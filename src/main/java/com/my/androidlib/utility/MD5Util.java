/*
 * Hashes a string's UTF-8 bytes with MD5 and writes the 16-byte digest as 32 uppercase hex
 * characters.
 */
package com.my.androidlib.utility;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5摘要工具类
 */
public final class MD5Util {

	private static final char[] HEX = "0123456789ABCDEF".toCharArray();

	private MD5Util() {

	}

	/**
	 * 取字符串（UTF-8）的MD5摘要
	 *
	 * @return 32位十六进制大写串；s为null时返回null
	 */
	public static String getMD5(String s) {
		if (s == null) {
			return null;
		}
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
			char[] out = new char[digest.length * 2];
			for (int i = 0; i < digest.length; i++) {
				// Masking with 0x0F removes the sign extension of negative bytes: byte 0xA7
				// becomes "A7".
				out[i * 2] = HEX[(digest[i] >> 4) & 0x0F];
				out[i * 2 + 1] = HEX[digest[i] & 0x0F];
			}
			return new String(out);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
