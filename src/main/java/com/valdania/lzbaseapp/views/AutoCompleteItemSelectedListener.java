/*
 * Item-selection listener for a ViewAutoCompleteTextView, which it keeps as a field. Selecting an
 * item only writes a debug log entry, and clearing the selection does nothing.
 */
package com.valdania.lzbaseapp.views;

import android.view.View;
import android.widget.AdapterView;

import com.my.androidlib.utility.LogUtil;

class AutoCompleteItemSelectedListener implements AdapterView.OnItemSelectedListener{
	final ViewAutoCompleteTextView autoCompleteView;

	AutoCompleteItemSelectedListener(ViewAutoCompleteTextView autoCompleteView) {
		this.autoCompleteView = autoCompleteView;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		LogUtil.d("ItemSelectedListener", "我被选中了");
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
