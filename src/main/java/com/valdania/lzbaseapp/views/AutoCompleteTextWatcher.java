/*
 * Connects the EditText's TextWatcher callbacks to ViewAutoCompleteTextView's listener and
 * forwards only afterTextChanged; the two earlier callbacks are left empty.
 */
package com.valdania.lzbaseapp.views;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Passes text changes on to the widget's listener, read at each event.
 */
class AutoCompleteTextWatcher implements TextWatcher {
  final ViewAutoCompleteTextView autoCompleteView;

  AutoCompleteTextWatcher(ViewAutoCompleteTextView autoCompleteView) {
    this.autoCompleteView = autoCompleteView;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    // With a null listener the change is dropped, not queued for a listener set later.
    if (this.autoCompleteView.listener != null) {
      this.autoCompleteView.listener.afterTextChanged(s);
    }
  }
}
