/*
 * Builds a grid of home buttons as a vertical stack of horizontal rows, sized from the screen
 * width. Each constructor sets two columns and one click listener shared by all buttons, then
 * calls buildLayout. buildLayout first asks the subclass, through loadButtonData, for parallel
 * arrays of ids, icons, texts and descriptions, and only then reads the style fields. So column
 * count, colours, sizes and the pressed drawable must be set inside loadButtonData. The setters
 * only store values, so calls made after construction do not change buttons already built.
 */
package com.valdania.lzbaseapp.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.SystemServiceUtil;

public abstract class HomeButtonPanel2 extends LinearLayout {
	private int columnCount;
	private int countBackgroundColor;
	private int countTextColor;
	private float countTextSize;
	private android.view.View.OnClickListener clickListener;
	private float buttonTextSize;
	private int buttonTextColor;
	/**
	 * The four arrays are read by the same index. textIds sets the button count, so the other
	 * three must be at least as long, and all four must be set before buildLayout loops.
	 */
	int[] textIds = null;
	int[] textDesIds = null;
	int[] iconIds = null;
	int[] buttonIds = null;
	private int selectedDrawable;
	
	@SuppressLint("NewApi")
	public HomeButtonPanel2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		columnCount = 2;
		clickListener = new HomeButtonPanel2ClickListener(this);
		buildLayout();
	}

	private LinearLayout getContainer() {
		LinearLayout linearlayout = new LinearLayout(getContext());
		linearlayout.setOrientation(LinearLayout.HORIZONTAL);
		return linearlayout;
	}

	void buildLayout() {
		// This runs inside the superclass part of construction, before any subclass field
		// initializers run. The subclass must therefore supply its arrays through the setters
		// here, not from its own initialized fields.
		loadButtonData();
		setOrientation(LinearLayout.VERTICAL);
		Point point = new Point();
		SystemServiceUtil.getScreenWH(getContext(), point);
		int scrwidth = point.x;
		LinearLayout linearlayout = null;
		// Each button gets an equal share of the screen width, and 45 percent of that as its
		// height. For a 1080 px screen with two columns that is 540 by 243 px. setColumnCount
		// keeps columnCount at least 1, so this division is never by zero.
		int width = scrwidth / columnCount;
		int height = (int)((float) width * 0.45f);
		for (int i = 0; i < textIds.length; i++) {
			// A new row starts at every multiple of columnCount. With 5 buttons and 2 columns, the
			// rows hold indexes 0–1, 2–3 and 4, and the last row is half filled.
			if (i % columnCount == 0) {
				linearlayout = getContainer();
				addRow(linearlayout);
			}
			android.widget.LinearLayout.LayoutParams layoutparams = createRowParams(width, height);
			LinearLayout relativelayout = createButton(buttonIds[i], iconIds[i], textIds[i], textDesIds[i]);
			relativelayout.setOnClickListener(clickListener);
			// The button id becomes both the view id, which setNewCount searches for, and the tag.
			relativelayout.setTag(buttonIds[i]);
			linearlayout.addView(relativelayout, layoutparams);
		}

	}
	
	public int getButtonTextColor() {
		return buttonTextColor;
	}

	public float getButtonTextSize() {
		return buttonTextSize;
	}

	public int getCountTextColor() {
		return countTextColor;
	}

	public float getCountTextSize() {
		return countTextSize;
	}

	protected abstract void loadButtonData();

	public void setButtonTextColor(int color) {
		buttonTextColor = color;
	}

	public void setButtonTextSize(float textSize) {
		buttonTextSize = textSize;
	}

	public void setColumnCount(int count) {
		if (count < 1)
			columnCount = 1;
		else
			columnCount = count;
	}

	public void setCountBackgroundColor(int color) {
		countBackgroundColor = color;
	}

	public void setCountTextColor(int color) {
		countTextColor = color;
	}

	public void setCountTextSize(float size) {
		countTextSize = size;
	}

	public HomeButtonPanel2(Context context, AttributeSet attrs) {
		super(context, attrs);
		columnCount = 2;
		clickListener = new HomeButtonPanel2ClickListener(this);
		buildLayout();
	}


	private void addRow(LinearLayout linearlayout) {
		// Full width, natural height.
		android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		addView(linearlayout, layoutparams);
	}

	public HomeButtonPanel2(Context context) {
		super(context);
		columnCount = 2;
		clickListener = new HomeButtonPanel2ClickListener(this);
		buildLayout();
	}
	
	private android.widget.LinearLayout.LayoutParams createRowParams(int width, int height) {
		android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(width,
				height);
		return layoutparams;
	}
	
	protected abstract void onItemCountSet(int index);
	
	public void setIcon_ids(int[] ids) {
		iconIds = ids;
	}
	
	public void setIds(int[] ids) {
		buttonIds = ids;
	}
	
	public void setNewCount(int buttonId, int count) {
		// buttonId must be an id given in createButton; an id no child has leaves every count
		// unchanged.
		HomeButton2 button = (HomeButton2) findViewById(buttonId);
		if (button != null)
			button.setNewCount(count);
	}
	
	public void setSelectedDrawable(int resId) {
		selectedDrawable = resId;
	}
	
	public void setTextDes_ids(int[] ids) {
		textDesIds = ids;
	}


	public void setText_ids(int[] ids) {
		textIds = ids;
	}
	
	private HomeButton2 createButton(int buttonId, int iconResId,int textId, int textdesresId) {
		HomeButton2 homebutton = new HomeButton2(getContext());
		homebutton.setOnClickListener(clickListener);
		homebutton.setButtonText(textId);
		homebutton.setButtonTextDes(textdesresId);
		// A zero colour or a non-positive size counts as not configured, so the button keeps its
		// own default.
		if (buttonTextColor != 0)
			homebutton.setButtonTextColor(buttonTextColor);
		if (buttonTextSize > 0f)
			homebutton.setButtonTextSize(buttonTextSize);
		homebutton.setButtonImageResource(iconResId);
		homebutton.setId(buttonId);
		homebutton.setClickable(true);
		homebutton.setBackgroundResource(R.drawable.general_press_selector);
		if (countTextColor != 0)
			homebutton.setCountTextColor(countTextColor);
		if (countTextSize > 0f)
			homebutton.setCountTextSize(countTextSize);
		if (countBackgroundColor > 0)
			homebutton.setCountBackgroundColor(countBackgroundColor);
		
		// This replaces the press selector set above. A state list uses the first entry that
		// matches, so the not-pressed entry shows the transparent drawable. The empty state set
		// matches anything, so it must come last; it shows the selected drawable while the button
		// is pressed.
		if(selectedDrawable>0) {
			StateListDrawable sltdrawable = new StateListDrawable();
			Drawable d0 = getResources().getDrawable(selectedDrawable);
			Drawable d1 = getResources().getDrawable(R.drawable.transparent_drawable2);
			sltdrawable.addState(new int[] { -android.R.attr.state_pressed }, d1);
			sltdrawable.addState(new int[] { }, d0);
			homebutton.setBackgroundDrawable(sltdrawable);
		}
		
		return homebutton;
	}
	
}
