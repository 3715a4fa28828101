/*
 * Passes a click to the widget's buttonClickListener, with code 1, only when the clicked view is
 * the delete button and that listener is set.
 */
package com.valdania.lzbaseapp.views;

import android.view.View;

class UploadImageClickListener implements View.OnClickListener {
  final UploadImageWidget widget;

  UploadImageClickListener(UploadImageWidget widget) {
    this.widget = widget;
  }

  @Override
  public void onClick(View v) {
    if (this.widget.buttonClickListener != null
        && v == widget.deleteButton) {
      this.widget.buttonClickListener.onClick(this.widget, v, 1);
    }
  }
}
