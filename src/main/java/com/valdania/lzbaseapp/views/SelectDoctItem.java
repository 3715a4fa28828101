/*
 * RelativeLayout item that inflates select_doctitem into itself and keeps references to its clear
 * icon and name text; callers restyle it through the two setters.
 */
package com.valdania.lzbaseapp.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.SystemServiceUtil;

public class SelectDoctItem extends RelativeLayout {
	private ImageView clearIcon;
	private TextView nameBarText;

	public SelectDoctItem(Context context) {
		super(context);
		initView();
	}

	public SelectDoctItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	@SuppressLint("NewApi")
	public SelectDoctItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() {
		Context context = getContext();
		SystemServiceUtil.inflate2(R.layout.select_doctitem, context, this);
		this.clearIcon = (ImageView) findViewById(R.id.iv_clear);
		this.nameBarText = (TextView) findViewById(R.id.tv_name_bar);
	}

	/**
	 * Takes a color resource id, resolved through getResources, not a packed color value.
	 */
	public void setDoctTextColor(int id) {
		nameBarText.setTextColor(getResources().getColor(id));
	}

	/**
	 * Takes a drawable or color resource id and applies it to this container.
	 */
	public void setItemBackground(int id) {
		setBackgroundResource(id);
	}
}
