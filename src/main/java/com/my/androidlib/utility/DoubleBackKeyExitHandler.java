/*
 * Decides on each back press whether to exit, comparing it with the time of the previous press
 * kept in lastPressTime.
 */
package com.my.androidlib.utility;

import android.content.Context;

/**
 * 连按两次返回键退出：第一次提示，间隔内再按一次才退出
 */
public class DoubleBackKeyExitHandler {

	/** 两次按键的最大间隔（毫秒） */
	private static final long EXIT_INTERVAL = 2000;

	private final Context context;
	private final String toastText;
	private long lastPressTime;

	public DoubleBackKeyExitHandler(Context context, String toastText) {
		this.context = context;
		this.toastText = toastText;
	}

	/**
	 * 处理一次返回键
	 *
	 * @return true：间隔内第二次按下，应退出；false：已提示再按一次
	 */
	public boolean onBackPress() {
		long now = System.currentTimeMillis();
		if (lastPressTime != 0 && now - lastPressTime < EXIT_INTERVAL) {
			// Resetting to 0 makes the next press start over: presses at 0ms and 1500ms exit, but
			// a press at 2500ms only shows the toast again.
			lastPressTime = 0;
			return true;
		}
		lastPressTime = now;
		ToastUtil.shortShow(context, toastText);
		return false;
	}
}
