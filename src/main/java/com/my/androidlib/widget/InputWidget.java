/*
 * A captioned text field. Construction inflates the input_widget layout into this RelativeLayout
 * and then looks up the EditText and caption view. After that, every setter and getValue work on
 * those two views.
 */
package com.my.androidlib.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.my.androidlib.R;
import com.my.androidlib.utility.SystemServiceUtil;

public class InputWidget extends RelativeLayout{
	protected EditText mInputEdit;
	protected TextView mCaptionView;
	
	public InputWidget(Context context,AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		init();
	}
	
	public InputWidget(Context context,AttributeSet attrs) {	  
	      super(context, attrs);
	      init();
	}
	
	public InputWidget(Context context) {	  
	      super(context);
	      init();
	}
	
	/**
	 * Order matters: findChildViews needs the inflated children. A subclass that overrides
	 * inflateLayout must still supply input_widget_value and input_widget_caption, or also
	 * override findChildViews.
	 */
	private void init(){
		inflateLayout();
		findChildViews();
	}
	
	protected  void findChildViews(){
		mInputEdit = (EditText)findViewById(R.id.input_widget_value);
		mCaptionView = (TextView)findViewById(R.id.input_widget_caption);
	}
	
	/**
	 * With trim true, e.g. " 12 " comes back as "12"; with false the spaces are kept.
	 */
	public String getValue(boolean trim){
		if (trim){
			return mInputEdit.getText().toString().trim();
		}
		return mInputEdit.getText().toString();
	}

	protected void inflateLayout() {
		SystemServiceUtil.inflate(R.layout.input_widget, getContext(), this);
	}
	
	public void setCaption(String caption){
		mCaptionView.setText(caption);
	}
	
	public void setHint(int stringResId){
		mInputEdit.setHint(stringResId);
	}
	
	public void setHint(String hint){
		mInputEdit.setHint(hint);
	}
	
	public void setInputMaxLength(int len) {
	    // Replaces every filter on the field with this one length limit.
	    InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(len)};
        mInputEdit.setFilters(filters);
	}
	
	public void setInputNumberType(){
		setInputType(InputType.TYPE_CLASS_NUMBER);
	}
	
	public void setInputPasswordType(){
		setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
	}
	
	/**
	 * InputType.TYPE_CLASS_PHONE
	 * InputType.TYPE_CLASS_DATETIME
	 * InputType.TYPE_CLASS_TEXT
	 * InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE
	 * InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD 
	 * @param type
	 */
	public void setInputType(int type){
		mInputEdit.setInputType(type);
	}
	
	public void setValue(String value){
		// A null value clears the field instead of being passed to setText.
		if (value != null){
			mInputEdit.setText(value);
		}else{
			mInputEdit.setText("");
		}
	}
	
}
