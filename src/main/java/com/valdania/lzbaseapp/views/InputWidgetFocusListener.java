/*
 * Aligns the InputWidget's value field according to focus. While editing, the text is centered
 * with the cursor after the last character; once focus leaves, the text aligns to the end edge.
 */
package com.valdania.lzbaseapp.views;

import android.os.Build;
import android.view.Gravity;
import android.view.View;

class InputWidgetFocusListener implements View.OnFocusChangeListener {
    final InputWidget inputWidget;

    InputWidgetFocusListener(InputWidget widget) {
        this.inputWidget = widget;
    }

    @Override
    public void onFocusChange(View arg0, boolean focused) {
        if (focused) {
            this.inputWidget.fieldValueView.setGravity(Gravity.CENTER_HORIZONTAL);
            this.inputWidget.fieldValueView.setSelection(this.inputWidget.fieldValueView.getText()
                    .toString().length());
        } else {
            // Gravity.END exists only from API 14, so older releases fall back to RIGHT.
            if (Build.VERSION.SDK_INT >= 14) {
                this.inputWidget.fieldValueView.setGravity(Gravity.END);
            } else {
                this.inputWidget.fieldValueView.setGravity(Gravity.RIGHT);
            }
        }
    }
}
