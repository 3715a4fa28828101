/*
 * A horizontal label-value pair: init inflates text_field into this LinearLayout and caches the
 * label and value TextViews, and the setters style or fill either side. The float size setters use
 * TextView.setTextSize(float), which takes sp, while setBothTextSize takes raw pixels.
 */
package com.valdania.genuserclient_np.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdania.genuserclient_np.R;
import com.my.androidlib.utility.SystemServiceUtil;

public class TextField extends LinearLayout {
	
	private TextView labelView;
	
	private TextView valueView;
	
	public TextField(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	public TextField(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public TextField(Context context) {
		super(context);
		init(context);
	}

    @SuppressLint("NewApi")
    public TextField(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context);
    }

    private void init(Context context) {
		setOrientation(HORIZONTAL);
		SystemServiceUtil.inflate2(R.layout.text_field, context, this);
		labelView = (TextView) findViewById(R.id.tv_label);
		valueView = (TextView) findViewById(R.id.tv_value);

	}

	public TextView getTvValue() {
		return valueView;
	}

	/**
	 * The int is applied as pixels, so pass a resolved dimension rather than an sp value; 30 means
	 * 30 px on every screen density.
	 */
	public void setBothTextSize(int dimemsion){
		labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimemsion);
		valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimemsion);
	}

	public void setLabel(int resId) {
		labelView.setText(resId);
	}

	public void setLabelSize(float f) {
		labelView.setTextSize(f);
	}

	public void setLabelTextColor(int color) {
		labelView.setTextColor(color);
	}

	/**
	 * TEXT_ALIGNMENT_TEXT_END follows the text direction, so the label aligns right in
	 * left-to-right text and left in right-to-left text.
	 */
	public void setMtvLabelRight(){
		labelView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
	}

	public void setText(String text) {
		valueView.setText(text);
	}

	public void setTextColor(int color) {
		valueView.setTextColor(color);
	}

	public void setValueSize(float f) {
		valueView.setTextSize(f);
	}

	/**
	 * Gives each view its own new wrap-content params, which drops any weight or margins the
	 * layout gave them.
	 */
	public void setWrapContent()
	{
		LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		labelView.setLayoutParams(layoutParams);
		layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		valueView.setLayoutParams(layoutParams);
	}

    public void setLabel(String label) {
        labelView.setText(label);
    }

    /**
     * A String argument picks setText(String) above as the more specific overload, so this one
     * serves other CharSequence values such as styled text.
     */
    public void setText(CharSequence value) {
        valueView.setText(value);
    }
}
