/*
 * Row widget that inflates a fixed layout into itself and exposes a label, a value text, a
 * right-side select image, a round photo and a bottom line through setters. Constructors that get
 * an AttributeSet then read the SelectLabelWidget styleable attributes and apply them through the
 * same public setters, so XML and code change the row the same way. The value text and the photo
 * share one slot, and setLableImgVisible shows one and hides the other.
 */
package com.my.androidlib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.my.androidlib.R;
import com.my.androidlib.utility.SystemServiceUtil;

public class SelectLabelWidget extends RelativeLayout {

	private TextView mTvLableName;

	private TextView mTvLableValue;

	private ImageView mIvSelect;

	// 病人头像
	private CircleImageView mIvPhoto;

	private TextView mLine;

	public SelectLabelWidget(Context context) {
		super(context);
		init(context);
	}

	public SelectLabelWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
		initCustomAttrs(context, attrs);
	}

	public SelectLabelWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
		initCustomAttrs(context, attrs);
	}

	@SuppressLint("NewApi")
	public SelectLabelWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
		initCustomAttrs(context, attrs);
	}

	private void init(Context context) {
		// The views are looked up by id after inflating into this layout; every setter below
		// assumes the layout holds all five ids.
		SystemServiceUtil.inflate2(R.layout.view_select_widget, context, this);

		mTvLableName = (TextView) findViewById(R.id.tv_label);
		mTvLableValue = (TextView) findViewById(R.id.tv_value);
		mIvSelect = (ImageView) findViewById(R.id.iv_del);
		mLine = (TextView) findViewById(R.id.input_field_bottom_line);
		mIvPhoto = (CircleImageView) findViewById(R.id.iv_paitent_image);
	}

	/**
	 * Defaults when an attribute is absent: TYPE_CLASS_TEXT input, a null hint and name, and the
	 * select image shown. The TypedArray is recycled in finally, so it is returned even if a
	 * setter throws.
	 */
	private void initCustomAttrs(Context context, AttributeSet attrs) {
		TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SelectLabelWidget, 0,
				0);
		try {
			int inputTextTypeId = typedArray.getInteger(R.styleable.SelectLabelWidget_input_text_type,
					InputType.TYPE_CLASS_TEXT);
			String hintValueText = typedArray.getString(R.styleable.SelectLabelWidget_text_hint);
			String lableName = typedArray.getString(R.styleable.SelectLabelWidget_text_name);
			boolean showRightSelectImage = typedArray.getBoolean(R.styleable.SelectLabelWidget_right_arrow, true);
			setInputType(inputTextTypeId);
			setHint(hintValueText);
			setFieldName(lableName);
			setSelectImgVisible(showRightSelectImage);
		}
		finally {
			typedArray.recycle();
		}
	}

	public String getInputText() {
		// Trimmed value text, for example "  abc " gives "abc"; getLableValue and getTvLableValue
		// return the same text untrimmed.
		return mTvLableValue.getText().toString().trim();
	}

	public String getLableValue() {
		return mTvLableValue.getText() + "";
	}

	public String getTvLableValue() {
		return mTvLableValue.getText().toString();
	}

	public CircleImageView getmIvPhoto() {
		return mIvPhoto;
	}

	public void setFieldName(String fieldName) {
		mTvLableName.setText(fieldName);
	}

	public void setFieldName(CharSequence fieldName) {
		mTvLableName.setText(fieldName);
	}

	public void setFieldName(int resId) {
		mTvLableName.setText(resId);
	}

	public void setHint(int hintId) {
		mTvLableValue.setHint(hintId);
	}

	public void setHint(String hint) {
		mTvLableValue.setHint(hint);
	}

	public void setInputText(CharSequence text) {
		mTvLableValue.setText(text);
	}

	public void setInputText(int resId) {
		mTvLableValue.setText(resId);
	}

	public void setInputTextColor(int color) {
		mTvLableValue.setTextColor(color);
	}

	public void setInputType(int type) {
		mTvLableValue.setInputType(type);
	}

	public void setLableImgVisible(boolean visible) {
		// Photo and value text exclude each other: showing one sets the other GONE, so it takes no
		// layout space.
		if (visible) {
			mIvPhoto.setVisibility(View.VISIBLE);
			mTvLableValue.setVisibility(View.GONE);
		}
		else {
			mIvPhoto.setVisibility(View.GONE);
			mTvLableValue.setVisibility(View.VISIBLE);
		}
	}

	public void setSelectImgVisible(boolean visible) {
		// A hidden arrow is INVISIBLE rather than GONE, so it still takes its space and the views
		// placed around it keep their positions.
		if (visible) {
			mIvSelect.setVisibility(View.VISIBLE);
		}
		else {
			mIvSelect.setVisibility(View.INVISIBLE);
		}
	}

	public void setTvLableValueColor(int color) {
		mTvLableValue.setTextColor(color);
	}

	public void setmIvSelectRes(int mIvSelectRes) {
		mIvSelect.setImageResource(mIvSelectRes);
	}

	public void setmLine(boolean visible) {
		// Like the select arrow, a hidden line stays INVISIBLE and keeps its space in the layout.
		if (visible) {
			mLine.setVisibility(View.VISIBLE);
		}
		else {
			mLine.setVisibility(View.INVISIBLE);
		}
	}
}
