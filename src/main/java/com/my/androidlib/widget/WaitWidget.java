/*
 * Shows a prompt above its siblings while work runs. init inflates wait_widget into this layout
 * and keeps its prompt TextView; showMessage sets the text, makes the view visible and brings it
 * to the front, and hide uses GONE, so the view also leaves the layout.
 */
package com.my.androidlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.my.androidlib.R;
import com.my.androidlib.utility.SystemServiceUtil;

public class WaitWidget extends RelativeLayout {
	private TextView mPromptView;

	public WaitWidget(Context context) {
		super(context);
		init();
	}

	public WaitWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public WaitWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		SystemServiceUtil.inflate(R.layout.wait_widget, getContext(), this);
		mPromptView = (TextView) findViewById(R.id.wait_widget_prompt);
	}

	public void hide() {
		setVisibility(View.GONE);
	}

	public void showMessage(String message) {
		mPromptView.setText(message);
		setVisibility(View.VISIBLE);
		bringToFront();
	}
}
