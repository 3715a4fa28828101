/*
 * A centered placeholder view with a prompt text and a second text view whose visibility can be
 * toggled. Both texts send clicks to one EmptyViewClickListener built with this view, and callers
 * register an OnChildClickListener. The prompt can come from the ev_prompt XML attribute or from
 * either setPrompt overload.
 */
package com.valdania.lzbaseapp.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.SystemServiceUtil;
import com.my.androidlib.widget.OnChildClickListener;

public class EmptyView extends RelativeLayout {
	TextView promptView;
	TextView f5View;
	OnChildClickListener onChildClickListener;
	private View.OnClickListener onClickListener = new EmptyViewClickListener(this);

	/**
	 * This constructor reads no attributes, so the prompt keeps the text from the inflated layout.
	 */
	public EmptyView(Context context) {
        super(context);
        initViews();
	}

	public void setChildIdF5(String childIdString) {
        f5View.setText(childIdString);
	}

	public void setF5Enabled(boolean enabled) {
        // GONE also removes the view's layout space, so the prompt can settle in the center.
        f5View.setVisibility(enabled ? View.VISIBLE : View.GONE);
	}

	public void setOnChildClickListener(OnChildClickListener listener) {
        onChildClickListener = listener;
	}

	public void setPrompt(String prompt) {
        promptView.setText(prompt);
	}

	public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
		initAttributes(attrs);
	}


	@SuppressLint("NewApi")
	public EmptyView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
        initViews();
		initAttributes(attrs);
	}

	/**
	 * This has to run after initViews, because setPrompt writes into promptView.
	 */
	private void initAttributes(AttributeSet attrs) {

        final TypedArray a = getContext().getTheme().obtainStyledAttributes(
				attrs, R.styleable.EmptyView, 0, 0);
		try {
			// If ev_prompt is absent, getString returns null, and TextView shows null as empty
			// text.
			setPrompt(a.getString(R.styleable.EmptyView_ev_prompt));
		} finally {

			a.recycle();
		}
	}

	private void initViews() {
        final Context context = getContext();
        SystemServiceUtil.inflate2(R.layout.view_empty_view, context, this);
		setGravity(Gravity.CENTER);
		promptView = (TextView) findViewById(R.id.tv_prompt);
		f5View = (TextView) findViewById(R.id.tv_f5);
		promptView.setOnClickListener(onClickListener);
		f5View.setOnClickListener(onClickListener);
	}


	@SuppressLint("NewApi")
	public EmptyView(Context context, AttributeSet attrs, int defStyle,
			int defStyleRes) {

        super(context, attrs, defStyle, defStyleRes);
        initViews();
		initAttributes(attrs);
	}

	/**
	 * 设置要显示的内容
	 * 
	 * @param resId
	 */
	public void setPrompt(int resId) {
        promptView.setText(resId);
	}

}
