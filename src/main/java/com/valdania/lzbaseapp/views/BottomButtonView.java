/*
 * Builds a bottom-bar button with an icon, a label and a count badge, inflated from one layout in
 * initView, which each constructor runs first. The setters take resource ids for images, colors
 * and label text.
 */
package com.valdania.lzbaseapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.SystemServiceUtil;

public class BottomButtonView extends RelativeLayout {

	private ImageView iconView;
	private TextView nameView;
	private TextView newFlagView;

	public BottomButtonView(Context context) {
		super(context);
		initView(context);
	}

	public BottomButtonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public BottomButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	public void initView(Context context) {
		SystemServiceUtil.inflate2(R.layout.view_bottom_button, context, this);

		this.iconView = (ImageView) this.findViewById(R.id.iv_conversation);
		this.nameView = (TextView) this.findViewById(R.id.tv_name);
		this.newFlagView = (TextView) this.findViewById(R.id.new_flag);

	}

	/**
	 * textcolor is a color resource id resolved through getResources, not a packed color value.
	 */
	public void setCheckedImg(int imgId, int textcolor) {
		iconView.setImageResource(imgId);
		nameView.setTextColor(getResources().getColor(textcolor));
	}

	public void setColor(int textcolor) {
		nameView.setTextColor(getResources().getColor(textcolor));
	}

	/**
	 * Only positive counts show the badge: setCount(3) displays "3", while 0 or a negative count
	 * hides it as INVISIBLE, keeping its space.
	 */
	public void setCount(int count) {
		if (count > 0) {
			newFlagView.setVisibility(View.VISIBLE);
			newFlagView.setText(count + "");
		} else {
			newFlagView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * text is a string resource id, so the int overload of setText is used.
	 */
	public void setTextAndIcon(int text, int imgId) {
		nameView.setText(text);
		iconView.setImageResource(imgId);
	}

}
