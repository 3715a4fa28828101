/*
 * Forwards a popup window's dismiss event to the owning view's event listener when one is set, and
 * ignores it otherwise.
 */
package com.valdania.lzbaseapp.views;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener
{

	final ViewAutoCompleteTextView owner;
	
	PopupDismissListener(ViewAutoCompleteTextView view)
	{
		owner = view;
	}
	@Override
	public void onDismiss() 
	{
		if ( owner.listener != null)
		{
			owner.listener.onDismiss();
		}
	
	}

}
