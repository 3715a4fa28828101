/*
 * A checkbox made from an image and a text label. The checked flag is shown by switching the
 * image's background between two drawables. Taps on the image go to a CheckBoxClickListener
 * created with this box. setCheckedState only changes the drawable and the flag and does not call
 * eventListener.
 */
package com.valdania.lzbaseapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.SystemServiceUtil;

public class ViewCheckBox extends LinearLayout
{
	private TextView checkText;
	private ImageView checkImage;
	/**
	 * Starts false, but init sets no drawable, so the image shows the layout's background until
	 * setCheckedState is first called.
	 */
	private boolean checked;
	/**
	 * Package-private so the click listener class in this package can read it. It may be null.
	 */
	CheckBoxEventListener eventListener; 
	
	public boolean getCheckedState()
	{
		return checked;
	}
	
	public void setCheckBoxText(String text)
	{
		checkText.setText(text);
	}
	
	/**
	 * TextView.setText(int) resolves a string resource id.
	 */
	public void setCheckBoxText(int textResId)
	{
		checkText.setText(textResId);
	}
	
	public void setCheckedState(boolean state)
	{
		if (state)
			checkImage.setBackgroundResource(R.drawable.doblechose_all);
		else
			checkImage.setBackgroundResource(R.drawable.doblechose_all_empty);
		this.checked = state; 
	}
	
	public void setEventListener(CheckBoxEventListener listener)
	{
		this.eventListener = listener;
	}
	
	public ViewCheckBox(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init(context);
	}
	
	public ViewCheckBox(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}
	
	public ViewCheckBox(Context context)
	{
		super(context);
		init(context);
	}
	
	private void init(Context context)
	{
		// The layout is inflated into this view before the image and text lookups below.
		SystemServiceUtil.inflate2(R.layout.view_checkbox, context, this);
		this.setGravity(Gravity.LEFT);
		
		checkImage = (ImageView)findViewById(R.id.cbx_image);
		checkText = (TextView)findViewById(R.id.cbx_text);
		
		checkImage.setOnClickListener(new CheckBoxClickListener(this));
		

	}
	
	
	
	public interface CheckBoxEventListener
	{
		void onImageClick(ViewCheckBox box, ImageView image);
	}
}
