/*
 * Relative layout holding popup menu items. It keeps their entries, a menu size, a split line
 * color and a checked index. It also creates one click and one touch listener per instance, both
 * built with this container. Callers register an OnMenuItemClickListener whose callback takes the
 * anchor view, parent view and position.
 */
package com.valdania.lzbaseapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class PopupMenuContainer extends RelativeLayout {
	public interface OnMenuItemClickListener {

		public void onClick(View anchorView, View parentView, int position);
	}
	/**
	 * Pairs an item's position with its view. As an inner class, each entry holds a reference to
	 * its container.
	 */
	public class MenuItemEntry {
		int position;
		View anchorView;
	}
	int menuWidth;
	int menuHeight;
	private int splitLineColor;
	private int checkedIndex;
	ArrayList<MenuItemEntry> menuItems;
	/**
	 * Both listeners are created when the instance is built, before initView runs, and are shared
	 * by every item.
	 */
	private View.OnClickListener clickListener = new PopupItemClickListener(this);
	OnMenuItemClickListener onItemClickListener;
	private View.OnTouchListener touchListener = new PressBackgroundListener(this);

	private void initView() {
		menuItems = new ArrayList<MenuItemEntry>();
		checkedIndex = 0;
		menuWidth = 0;
		menuHeight = 0;
		// An ARGB value whose leading FF alpha makes it fully opaque.
		splitLineColor = 0xFFE5E5E5;
	}

	public PopupMenuContainer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		initView();
	}

	public PopupMenuContainer(Context context, AttributeSet attrs) {
		super(context, attrs);

		initView();
	}

	public PopupMenuContainer(Context context) {
		super(context);

		initView();
	}

	/**
	 * Only records the menu size; sets no background.
	 */
	public void setMenuSize(int menuWidth, int menuHeight) {
		this.menuWidth = menuWidth;
		this.menuHeight = menuHeight;
	}

	public void setOnItemClickListener(OnMenuItemClickListener listener) {
		onItemClickListener = listener;
	}

	public void setSplitLineColor(int value) {
		splitLineColor = value;
	}

}
