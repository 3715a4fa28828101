/*
 * String helpers: emptiness tests, cleanup of values read from JSON, masking that keeps a head and
 * a tail, and format checks by regular expression or character range.
 */
package com.my.androidlib.utility;

import java.util.regex.Pattern;

/**
 * 字符串工具类：空值判断、JSON字段值整理、掩码显示及格式校验
 */
public final class StrUtil {

	/** 大陆手机号：1开头，第二位3-9，共11位数字 */
	private static final Pattern MOBILE_PHONE = Pattern.compile("^1[3-9]\\d{9}$");

	/** 常用汉字区间 */
	private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");

	private StrUtil() {

	}

	/**
	 * 字符串是否为空
	 *
	 * @param s 字符串
	 * @return true：null或长度为0
	 */
	public static boolean isNull(String s) {
		return s == null || s.length() == 0;
	}

	/**
	 * 字符串是否为空
	 *
	 * @param s 字符串
	 * @param mode 0：仅判断null，1：null或长度为0，2：null或去掉首尾空白后长度为0
	 * @return boolean
	 */
	public static boolean IsNull(String s, int mode) {
		if (s == null) {
			return true;
		}
		// Any mode other than 0 or 1, not only 2, gets the trimmed check.
		switch (mode) {
			case 0:
				return false;
			case 1:
				return s.length() == 0;
			default:
				return s.trim().length() == 0;
		}
	}

	/**
	 * JSONObject.optString取出的值：null及JSON的null（"null"）转为""
	 */
	public static String fromJsonStr(String s) {
		// Only the exact lowercase text "null" is mapped; "NULL" is returned as is.
		if (s == null || "null".equals(s)) {
			return "";
		}
		return s;
	}

	/**
	 * 保留首尾指定位数，中间以掩码字符替换，如 ("13812345678", 3, 4, '*') 得 "138****5678"
	 *
	 * @param text 原文，null时返回""
	 * @param keepHead 保留开头字符数
	 * @param keepTail 保留末尾字符数
	 * @param mask 掩码字符
	 * @return 掩码后的文本；长度不超过保留位数之和时原样返回
	 */
	public static String formatTextByPassword(String text, int keepHead, int keepTail, char mask) {
		if (text == null) {
			return "";
		}
		int len = text.length();
		// For example, ("abc", 2, 2, '*') has 3 <= 4 characters to keep, so "abc" comes back
		// unmasked.
		if (len <= keepHead + keepTail) {
			return text;
		}
		StringBuilder sb = new StringBuilder(len);
		sb.append(text, 0, keepHead);
		// Writes len - keepHead - keepTail mask characters: ("abcdef", 1, 1, '#') gives "a####f".
		for (int i = keepHead; i < len - keepTail; i++) {
			sb.append(mask);
		}
		sb.append(text, len - keepTail, len);
		return sb.toString();
	}

	/**
	 * 是否为有效的大陆手机号码
	 */
	public static boolean validateMobilePhone(String phone) {
		return phone != null && MOBILE_PHONE.matcher(phone).matches();
	}

	/**
	 * 是否全部由数字0-9组成（空串返回false）
	 */
	public static boolean isDigit(String s) {
		if (isNull(s)) {
			return false;
		}
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			// Only ASCII 0-9 pass; full-width or other Unicode digits fail.
			if (c < '0' || c > '9') {
				return false;
			}
		}
		return true;
	}

	/**
	 * 是否包含汉字
	 */
	public static boolean isContainChinese(String s) {
		// find() matches any single such character anywhere, so "abc中" is true.
		return s != null && CHINESE.matcher(s).find();
	}
}
