/*
 * One popup menu row. initView inflates a layout holding a divider line and a text view; callers
 * set the text and whether the divider shows.
 */
package com.valdania.lzbaseapp.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.SystemServiceUtil;

public class PopupMenuItem extends FrameLayout {
	private TextView lineView;
	private TextView textView;

	/**
	 * Must run before any setter, since they all use the views found here.
	 */
	private void initView() {
		SystemServiceUtil.inflate(R.layout.popup_menu_item_base, getContext(),
				this);
		lineView = (TextView) findViewById(R.id.item_line);
		textView = (TextView) findViewById(R.id.item_text);
	}

	@SuppressLint("NewApi")
	public PopupMenuItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		initView();
	}

	public PopupMenuItem(Context context, AttributeSet attrs) {
		super(context, attrs);

		initView();
	}

	public PopupMenuItem(Context context) {
		super(context);

		 initView();
	}

	/**
	 * Same as setText.
	 */
	public void setMenuItem(String value) {
		setText(value);
	}

	public void setText(String text) {
		textView.setText(text);
	}

	/**
	 * Hidden lines use GONE, so they also take no space in the row.
	 */
	public void setmLineIsVisible(boolean value) {
		if (value) {
			lineView.setVisibility(View.VISIBLE);
		} else {
			lineView.setVisibility(View.GONE);
		}
	}

}
