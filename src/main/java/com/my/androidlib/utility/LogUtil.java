/*
 * Forwards to android.util.Log only while sDebug is true.
 */
package com.my.androidlib.utility;

import android.util.Log;

/**
 * 日志工具类，仅在sDebug为true时输出
 */
public final class LogUtil {

	/** 调试开关，由应用配置设置 */
	public static boolean sDebug = false;

	private LogUtil() {

	}

	public static void d(String tag, String msg) {
		if (sDebug) {
			// String.valueOf turns a null message into "null" before it reaches Log.
			Log.d(tag, String.valueOf(msg));
		}
	}

	public static void i(String tag, String msg) {
		if (sDebug) {
			Log.i(tag, String.valueOf(msg));
		}
	}

	public static void e(String tag, String msg) {
		if (sDebug) {
			Log.e(tag, String.valueOf(msg));
		}
	}
}
