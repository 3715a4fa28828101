/*
 * A row view showing one text label and an image, backed by a list of CheckItem entries. Every
 * constructor inflates the layout through init, and the bind and setter methods then fill the
 * label from the list by index or set it directly. Index-based methods need the list to be set
 * first and to hold that index.
 */
package com.my.androidlib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.my.androidlib.R;
import com.my.androidlib.utility.CheckItem;
import com.my.androidlib.utility.LogUtil;
import com.my.androidlib.utility.SystemServiceUtil;

import java.util.ArrayList;

public class FilterItem extends LinearLayout {

	private TextView mTxtItem;
	private ImageView mImage;
	private ArrayList<CheckItem> mItemList;

	/**
	 * Stores the list and shows the content of its first entry, so the list must not be empty.
	 */
	public void bindDate(ArrayList<CheckItem> itemList) {
		this.mItemList = itemList;
		LogUtil.d("textContent", mItemList.get(0).getContent());
		mTxtItem.setText(mItemList.get(0).getContent());
	}

	/**
	 * Same as bindDate but shows the third entry, so the list needs at least three items.
	 */
	public void bindDate2(ArrayList<CheckItem> itemList) {
		this.mItemList = itemList;
		LogUtil.d("textContent", mItemList.get(2).getContent());
		mTxtItem.setText(mItemList.get(2).getContent());
	}

	public CheckItem getSelectedItemName(int i) {
		return mItemList.get(i);
	}

	public ArrayList<CheckItem> getmItemList() {
		return mItemList;
	}

	/**
	 * Inflates the row layout into this view and caches the label and image; everything else here
	 * depends on these references.
	 */
	public void init() {
		Context context = getContext();
		SystemServiceUtil.inflate(R.layout.filter_itme, context, this);
		mTxtItem = (TextView) findViewById(R.id.txt_filter);
		mImage = (ImageView) findViewById(R.id.selectImg);
	}

	/**
	 * Takes a color resource id, not a color value, and resolves it before applying.
	 */
	public void setBackground(int rid) {
		setBackgroundColor(getResources().getColor(rid));
	}

	public void setImage(int id) {
		mImage.setImageResource(id);
	}

	public void setImgVisible(boolean isVisible) {
		if (!isVisible) {
			mImage.setVisibility(View.GONE);
		} else {
			mImage.setVisibility(View.VISIBLE);
		}
	}

	public void setSelectedItemName(String name) {
		mTxtItem.setText(name);
	}

	/**
	 * Also takes a color resource id and resolves it through the resources.
	 */
	public void setTextItemColor(int id) {
		mTxtItem.setTextColor(getResources().getColor(id));
	}

	/**
	 * Uses TextView's default unit, scaled pixels.
	 */
	public void setTextItemSize(int textSize) {
		mTxtItem.setTextSize(textSize);
	}

	public void setmItemList(ArrayList<CheckItem> mItemList) {
		this.mItemList = mItemList;
	}

	/**
	 * Shows the content of the entry at index i of the stored list.
	 */
	public void setmSelectedItemName(int i) {
		mTxtItem.setText(mItemList.get(i).getContent());
	}

	public FilterItem(Context context) {
		super(context);
		init();
	}

	public FilterItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	@SuppressLint("NewApi")
	public FilterItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	@SuppressLint("NewApi")
	public FilterItem(Context context, AttributeSet attrs, int defStyleAttr,
			int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

}
