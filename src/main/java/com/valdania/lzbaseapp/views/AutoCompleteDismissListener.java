/*
 * Forwards the autocomplete dropdown's dismiss event to the owning view's event listener, and does
 * nothing while that listener is null.
 */
package com.valdania.lzbaseapp.views;

import android.widget.AutoCompleteTextView;

class AutoCompleteDismissListener implements AutoCompleteTextView.OnDismissListener
{
	final ViewAutoCompleteTextView owner;
	
	AutoCompleteDismissListener(ViewAutoCompleteTextView view)
	{
		owner = view;
	}

	@Override
	public void onDismiss() {
		if (owner.listener != null)
			owner.listener.onDismiss();
	}	
}
