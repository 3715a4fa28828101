/*
 * Shows a waiting overlay inflated from wait_widget2, with no message text. show makes it visible
 * and raises it above its siblings, while hide uses INVISIBLE, so unlike WaitWidget the view keeps
 * its space in the layout when hidden.
 */
package com.my.androidlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.my.androidlib.R;
import com.my.androidlib.utility.SystemServiceUtil;

public class WaitWidget2 extends FrameLayout {

	public WaitWidget2(Context context) {
		super(context);
		init();
	}

	public WaitWidget2(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public WaitWidget2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		SystemServiceUtil.inflate(R.layout.wait_widget2, getContext(), this);
	}

	public void hide() {
		setVisibility(View.INVISIBLE);
	}

	public void show() {
		setVisibility(View.VISIBLE);
		bringToFront();
	}
}
