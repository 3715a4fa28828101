/*
 * LinearLayout item that inflates view_tab_item into itself with a press selector background and
 * keeps references to its name and count text views; getArea returns the stored Area field.
 */
package com.valdania.lzbaseapp.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdania.lzbaseapp.R;
import com.valdania.lzbaseapp.metadata.Area;
import com.my.androidlib.utility.SystemServiceUtil;

public class TabViewItem extends LinearLayout {
	private TextView nameText;
	private TextView countText;
	private Area area;

	public TabViewItem(Context context) {
		super(context);
		initView(context);
	}

	public TabViewItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	@SuppressLint("NewApi")
	public TabViewItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	public void initView(Context context){
		SystemServiceUtil.inflate2(R.layout.view_tab_item, context, this);
		// The background is set after inflation, so it applies to this container rather than to
		// the inflated children.
		setBackgroundResource(R.drawable.general_press_selector);
		nameText = (TextView) findViewById(R.id.tv_file_name);
		countText = (TextView) findViewById(R.id.tv_file_count);
	}
	
	public Area getArea(){
		return area;
	}
}
