/*
 * On gaining focus, places the cursor after the InputView's last character; for example, text
 * "abc" puts it at 3. Every focus change, gained or lost, is then reported to onEventListener with
 * the InputView.
 */
package com.valdania.lzbaseapp.views;

import android.view.View;

class InputViewSelectionFocusListener implements View.OnFocusChangeListener {

    final InputView inputView;

    InputViewSelectionFocusListener(InputView view) {
        this.inputView = view;
    }

    @Override
    public void onFocusChange(View preFocus, boolean focused) {
        if (focused) {
            this.inputView.editView.setSelection(this.inputView.getText().length());
        }

        if (this.inputView.onEventListener != null) {
            this.inputView.onEventListener.onFocusChanged(this.inputView, focused);
        }
    }
}
