/*
 * Forwards AdapterView item clicks to the listener field of a ViewAutoCompleteTextView. The field
 * is read anew on each click, so a listener set later still gets clicks, and clicks are dropped
 * while it is null.
 */
package com.valdania.lzbaseapp.views;

import android.view.View;
import android.widget.AdapterView;

class AutoCompleteItemClickForwarder implements AdapterView.OnItemClickListener {
	final ViewAutoCompleteTextView autoCompleteTextView;

	AutoCompleteItemClickForwarder(ViewAutoCompleteTextView textView) {
		autoCompleteTextView = textView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		if (autoCompleteTextView.listener != null) {
			autoCompleteTextView.listener.onItemClick(parent, view, position,
					id);
		}
	}
}
