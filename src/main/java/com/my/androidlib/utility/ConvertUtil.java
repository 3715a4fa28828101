/*
 * Converts dp and sp to pixels using the screen's density and font scale, rounding to the nearest
 * pixel.
 */
package com.my.androidlib.utility;

import android.content.Context;

/**
 * 单位换算工具类
 */
public final class ConvertUtil {

	private ConvertUtil() {

	}

	/** dp转px（四舍五入） */
	public static int dip2px(Context ctx, float dp) {
		float density = ctx.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds the result: 5dp at density 1.5 is 7.5, which gives
		// 8.
		return (int) (dp * density + 0.5f);
	}

	/** sp转px（四舍五入） */
	public static int sp2px(Context ctx, float sp) {
		float scaledDensity = ctx.getResources().getDisplayMetrics().scaledDensity;
		return (int) (sp * scaledDensity + 0.5f);
	}
}
