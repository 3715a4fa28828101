/*
 * Builds a fixed-height white input row: a black label and a single-line EditText that fills the
 * rest of the width. Label and hint come from the map under "label" and "hint". Callers read the
 * typed text through getEditText and can change the keyboard with setInputType.
 */
package com.fenbetor.ylzpayment.sdk.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import sdklib.support.internal.common.util.DensityUtil;

import java.util.HashMap;

/**
 * Input row: the "label" text, then an input field with the "hint" text.
 */
public class NormalItemView extends LinearLayout {
	private final EditText editText;

	public NormalItemView(Context context, HashMap<String, Object> map, AttributeSet attrs) {
		super(context, attrs);
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(context, 50)));
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		setBackgroundColor(Color.parseColor("#ffffff"));
		TextView label = new TextView(context);
		LayoutParams labelParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		labelParams.leftMargin = DensityUtil.dpToPx(context, 28);
		label.setLayoutParams(labelParams);
		label.setTextColor(Color.parseColor("#000000"));
		label.setText((String) map.get("label"));
		editText = new EditText(context);
		// Width 0 with weight 1 fills the space after the label, and MATCH_PARENT height stretches
		// the field over the whole row height.
		LayoutParams editParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
		editParams.leftMargin = DensityUtil.dpToPx(context, 10);
		editText.setLayoutParams(editParams);
		// A transparent background replaces the EditText's default background, so the field blends
		// into the white row.
		editText.setBackgroundColor(Color.TRANSPARENT);
		editText.setSingleLine(true);
		editText.setTextSize(15);
		editText.setHint((String) map.get("hint"));
		addView(label);
		addView(editText);
	}

	/**
	 * Passes the type straight to the EditText, replacing the plain text type it starts with.
	 */
	public void setInputType(int type) {
		editText.setInputType(type);
	}

	public EditText getEditText() {
		return editText;
	}
}
