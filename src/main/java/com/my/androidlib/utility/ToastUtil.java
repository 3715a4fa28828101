/*
 * Shows a short or long toast from a string resource or from text; each call makes and shows a new
 * Toast.
 */
package com.my.androidlib.utility;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast提示工具类
 */
public final class ToastUtil {

	private ToastUtil() {

	}

	public static void shortShow(Context ctx, int resId) {
		Toast.makeText(ctx, resId, Toast.LENGTH_SHORT).show();
	}

	public static void shortShow(Context ctx, String text) {
		Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show();
	}

	public static void longShow(Context ctx, String text) {
		Toast.makeText(ctx, text, Toast.LENGTH_LONG).show();
	}
}
