/*
 * Builds a clickable row from the view_entry_item layout, with an icon and a name label that
 * callers fill in through resource ids. Every constructor runs the same init, which inflates the
 * layout into this view, looks up both children and sets a pressed-state background.
 */
package com.valdania.utilities.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.SystemServiceUtil;

public class EntryItemView extends RelativeLayout {
	
	private ImageView icon;
	private TextView itemName;
	
	public EntryItemView(Context context) {
		super(context);
		init(context);
	}
	
	public EntryItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public EntryItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * The four-argument View constructor exists only from API 21, so this one must not run on
	 * older platforms.
	 */
	@SuppressLint("NewApi")
	public EntryItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}

	private void init(Context context) {
		SystemServiceUtil.inflate2(R.layout.view_entry_item, context, this);
		icon = (ImageView) findViewById(R.id.iv_icon);
		itemName = (TextView) findViewById(R.id.tv_itemname);
		setBackgroundResource(R.drawable.general_press_selector);
		// Making the row clickable lets it enter the pressed state that the selector background
		// draws, even before a click listener is set.
		setClickable(true);
	}
	
	public void setIcon(int iconId) {
		icon.setImageResource(iconId);
	}
	
	public void setIconVisibility(int visibility) {
		icon.setVisibility(visibility);
	}

	public void setItemName(int nameId) {
		itemName.setText(nameId);
	}
}
