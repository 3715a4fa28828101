/*
 * Builds a fixed-height white choice row: a black label, then a text view that fills the rest of
 * the width and shows the hint until text is set. Both strings come from the map under "label" and
 * "hint". The text view is handed out through getiEditTextView so the screen can fill it or react
 * to taps.
 */
package com.fenbetor.ylzpayment.sdk.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import sdklib.support.internal.common.util.DensityUtil;

import java.util.HashMap;

/**
 * Choice row: the "label" text, then a text field (not typed in) showing the "hint" text.
 */
public class NormalItemTextView extends LinearLayout {
	private final TextView textView;

	public NormalItemTextView(Context context, HashMap<String, Object> map, AttributeSet attrs) {
		super(context, attrs);
		// Height is 50dp converted to pixels, and the row spans the parent's width.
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
		textView = new TextView(context);
		// Width 0 with weight 1 lets the field take all the space left after the label and its
		// margins.
		LayoutParams textParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
		textParams.leftMargin = DensityUtil.dpToPx(context, 10);
		textView.setLayoutParams(textParams);
		textView.setTextSize(15);
		textView.setHint((String) map.get("hint"));
		addView(label);
		addView(textView);
	}

	public View getiEditTextView() {
		return textView;
	}
}
