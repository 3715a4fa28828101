/*
 * Builds a 48dp bar that centres one white 18sp title, read from the map under "title", on the
 * theme colour.
 */
package com.fenbetor.ylzpayment.sdk.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.pay.cashier.PayConfig;

import sdklib.support.internal.common.util.DensityUtil;

import java.util.HashMap;

/**
 * 标题栏: the text under "title", centred on the theme colour.
 */
public class NormalTitleBarView extends LinearLayout {

	public NormalTitleBarView(Context context, HashMap<String, Object> map) {
		super(context);
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(context, 48)));
		setGravity(Gravity.CENTER);
		// PayConfig.themeColor is read once here, so changing it later does not recolour bars
		// already built.
		setBackgroundColor(PayConfig.themeColor);
		TextView title = new TextView(context);
		title.setTextColor(Color.parseColor("#ffffff"));
		title.setTextSize(18);
		title.setText((String) map.get("title"));
		addView(title);
	}
}
