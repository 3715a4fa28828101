/*
 * Forwards each focus change to the listener field of the given ViewAutoCompleteTextView, read
 * afresh on every event, and does nothing while it is null.
 */
package com.valdania.lzbaseapp.views;

import android.view.View;

class AutoCompleteFocusListener implements View.OnFocusChangeListener {
  final ViewAutoCompleteTextView autoCompleteView;

  AutoCompleteFocusListener(ViewAutoCompleteTextView autoCompleteView) {
    this.autoCompleteView = autoCompleteView;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    if (this.autoCompleteView.listener != null) {
      this.autoCompleteView.listener.onFocusChange(v, hasFocus);
    }
  }
}
