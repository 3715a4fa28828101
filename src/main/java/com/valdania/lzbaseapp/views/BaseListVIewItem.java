/*
 * Builds a list row with an icon, a name and a container whose background marks selection.
 * initView inflates it from one layout, and every constructor calls it before the setters can be
 * used. The row also exposes a Region through getRegion.
 */
package com.valdania.lzbaseapp.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdania.dap.metadata.Region;
import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.SystemServiceUtil;

public class BaseListVIewItem extends RelativeLayout {
	private ImageView iconView;
	private TextView nameView;
	private RelativeLayout container;

	private Region region;

	public BaseListVIewItem(Context context) {
		super(context);
		initView(context);
	}

	public BaseListVIewItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	@SuppressLint("NewApi")
	public BaseListVIewItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	public Region getRegion() {
		return region;
	}

	

	public void initView(Context context) {
		SystemServiceUtil.inflate2(R.layout.view_base_listview_item, context, this);

		this.iconView = (ImageView) this.findViewById(R.id.iv_icon);
		this.nameView = (TextView) this.findViewById(R.id.tv_name);
		this.container = (RelativeLayout) this.findViewById(R.id.rl_container);

	}

	public void setIconImage(int resId) {
		iconView.setImageResource(resId);
	}

	/**
	 * false uses GONE, so the icon frees its space instead of leaving a blank gap.
	 */
	public void setIconVisble(boolean state) {
		if (state) {
			iconView.setVisibility(View.VISIBLE);
		} else {
			iconView.setVisibility(View.GONE);
		}
	}

	public void setNameText(String text) {
		nameView.setText(text);
	}

	/**
	 * size goes to TextView.setTextSize(float), which reads it as scaled pixels (sp).
	 */
	public void setNameTextSize(int size) {
		nameView.setTextSize(size);
	}

	/**
	 * Both branches take color resource ids: checked rows get msg_detail_top and unchecked rows
	 * get text_color_white.
	 */
	public void setViewBackgroud(boolean ckecked) {
		if (ckecked) {
			container.setBackgroundColor(getResources().getColor(R.color.msg_detail_top));
		} else {
			container.setBackgroundColor(getResources().getColor(R.color.text_color_white));
		}
	}

}
