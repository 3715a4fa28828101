/*
 * Shows an icon above a text label as one clickable, centred, vertical block with a press-state
 * background. Each constructor inflates the child views first. When attributes are given, it then
 * applies the icon and text from them, because that step writes into the views just found.
 */
package com.valdania.lzbaseapp.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.SystemServiceUtil;

public class HomeActionButton extends LinearLayout{
	private ImageView iconView;
	private TextView textView;

	/**
	 * Gives an empty string rather than null when no text is set, because a TextView's text is
	 * never null.
	 */
	public String getTextStr() {
		return textView.getText().toString();
	}

	public HomeActionButton(Context context) {
		super(context);
		initView(context);
	}

	@SuppressLint("NewApi")
	public HomeActionButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
		applyAttributes(context, attrs);
	}

	@SuppressLint("NewApi")
	public HomeActionButton(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		initView(context);
		applyAttributes(context, attrs);
	}

	public HomeActionButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
		applyAttributes(context, attrs);
	}

	private void initView(Context context) {
		setGravity(Gravity.CENTER);
		setOrientation(LinearLayout.VERTICAL);
		setClickable(true);
		setBackgroundResource(R.drawable.general_press_selector);
		SystemServiceUtil.inflate2(R.layout.view_home_action_button, context,this);

		iconView = (ImageView) findViewById(R.id.iv_icon);
		textView = (TextView) findViewById(R.id.tv_text);
	}

	public void setIcon(int resId) {
		iconView.setImageResource(resId);
	}

	public void setText(String text) {
		textView.setText(text);
	}

	/**
	 * If the icon attribute is absent, the image from the inflated layout stays. The text is
	 * always set, so a missing text attribute gives an empty label. The typed array is recycled in
	 * finally, so it is released even if reading throws.
	 */
	private void applyAttributes(Context context, AttributeSet attrs) {
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HomeActionButton);
		try {
			Drawable icon = typedArray.getDrawable(R.styleable.HomeActionButton_hab_icon_src);
			if(icon != null) {
				iconView.setImageDrawable(icon);
			}

			String text = typedArray.getString(R.styleable.HomeActionButton_hab_text);
			setText(text);
		} finally {
			typedArray.recycle();
		}
	}

}
