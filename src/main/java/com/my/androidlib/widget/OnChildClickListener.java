package com.my.androidlib.widget;

import android.view.View;

/**
 * 组合控件中子控件的点击事件监听器
 */
public interface OnChildClickListener {

	/**
	 * @param parent 组合控件
	 * @param child 被点击的子控件
	 * @param id 组合控件定义的子控件编号
	 */
	void onClick(View parent, View child, int id);
}
