/*
 * Clears the InputWidget's value field and gives it focus, so the user can type a new value at
 * once.
 */
package com.valdania.lzbaseapp.views;

import android.view.View;

class InputWidgetClearClickListener implements View.OnClickListener {
    final InputWidget inputWidget;

    InputWidgetClearClickListener(InputWidget widget) {
        this.inputWidget = widget;
    }

    @Override
    public void onClick(View v) {
        this.inputWidget.fieldValueView.setText("");
        this.inputWidget.fieldValueView.requestFocus();
    }
}
