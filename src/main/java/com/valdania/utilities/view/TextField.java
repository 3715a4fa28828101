/*
 * Shows a label and a value side by side in a horizontal row. Each setter changes only one of the
 * two TextViews, except setWrapContent and setBothTextSize, which change both.
 */
package com.valdania.utilities.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.SystemServiceUtil;

public class TextField extends LinearLayout{
	private TextView labelView;
	private TextView valueView;
	
	@SuppressLint("NewApi")
	public TextField(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
		super(context, attrs, defStyleAttr, defStyleRes);
		initViews(context);
	}
	
	@SuppressLint("NewApi")
	public TextField(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		initViews(context);
	}
	
	public TextField(Context context, AttributeSet attrs){
		super(context, attrs);
		initViews(context);
	}
	
	public TextField(Context context){
		super(context);
		initViews(context);
	}
	
	/**
	 * The inflated layout must contain tv_label and tv_value, or the setters throw on null views.
	 */
	private void initViews(Context context){
		setOrientation(HORIZONTAL);
		
		SystemServiceUtil.inflate2(R.layout.view_text_field_lz_base, context, this);
		labelView = (TextView)findViewById(R.id.tv_label);
		valueView = (TextView)findViewById(R.id.tv_value);
	}
	
	public void setWrapContent(){
		// Fresh wrap_content params replace the ones from the layout, dropping any weight or
		// margins set there.
		LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		labelView.setLayoutParams(lp1);
		LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		valueView.setLayoutParams(lp2);
	}
	
	public void setBothTextSize(int dimension){
		// dimension is taken as raw pixels, such as a value from getDimensionPixelSize.
		labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension);
		valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension);
	}
	
	public void setLabelTextColor(int color){
		labelView.setTextColor(color);
	}
	
	public void setTextColor(int color){
		valueView.setTextColor(color);
	}
	
	/**
	 * The label takes a string resource id, while the value takes text.
	 */
	public void setLabel(int resourceID){
		labelView.setText(resourceID);
	}
	
	public void setText(CharSequence text){
		valueView.setText(text);
	}
	
	public void setText(String text){
		valueView.setText(text);
	}
	
	public void setMtvLabelRight(){
		// Aligns the label to the end of its text direction, which is the right side in
		// left-to-right text.
		labelView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
	}
}
