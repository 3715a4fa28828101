/*
 * An autocomplete text field that sends its focus, item click, item selection, text change and
 * dropdown dismiss events to a single AutoCompleteEventListener. Each constructor calls
 * initListeners, which attaches small forwarder objects that hold this view. The dismiss
 * forwarders read the listener field at event time, so the listener can be set or replaced after
 * construction. On API 17 and above the dismiss hook uses the public setter. Below that, it
 * reaches the internal popup through reflection.
 */
package com.valdania.lzbaseapp.views;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import android.widget.ListPopupWindow;

import com.my.androidlib.utility.LogUtil;

import java.lang.reflect.Field;

public class ViewAutoCompleteTextView extends AppCompatAutoCompleteTextView
{

	/**
	 * Package-private so the forwarder classes in this package can read it. The dismiss forwarders
	 * skip the call while it is null.
	 */
	AutoCompleteEventListener listener;
	
	public ViewAutoCompleteTextView(Context context)
	{
		super(context);
		
		initListeners();
	}
	
	public interface AutoCompleteEventListener
	{
		void onFocusChange(View v, boolean hasFocus);
		void onItemClick(AdapterView<?> parent, View view, int position, long id);
		void afterTextChanged(Editable s);
		void onDismiss();
	}
	
	public void setOnEventListener(AutoCompleteEventListener listener)
	{
		this.listener = listener;
	}
	
	private void initListeners()
	{
		// set focus change listener
		this.setOnFocusChangeListener(new AutoCompleteFocusListener(this));
		
		// set item click listener
		this.setOnItemClickListener(new AutoCompleteItemClickForwarder(this));
		this.setOnItemSelectedListener(new AutoCompleteItemSelectedListener(this));
		
		this.addTextChangedListener(new AutoCompleteTextWatcher(this));
		
		// AutoCompleteTextView.setOnDismissListener was added in API 17 (JELLY_BEAN_MR1).
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
		{
			setOnDismissListener(new AutoCompleteDismissListener(this));
		}
		else
		{
			try
			{
				// Reads the private mPopup field of AutoCompleteTextView. If this fails, the
				// exception is logged, and dismiss events are then not forwarded on that device.
				Field popup = AutoCompleteTextView.class.getDeclaredField("mPopup");
				popup.setAccessible(true);
				ListPopupWindow list_popup = (ListPopupWindow)popup.get(this);	

				((ListPopupWindow)list_popup).setOnDismissListener(new PopupDismissListener(this));
			}
			catch(Exception e)
			{
				LogUtil.e("ViewAutoCompleteTextView", e.getMessage());
			}
		}		
	}
	
	public ViewAutoCompleteTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		initListeners();
	}
	public ViewAutoCompleteTextView(Context context, AttributeSet attrs,
			int defStyle) 
	{
		super(context, attrs, defStyle);
		
		initListeners();
	}
	
}
