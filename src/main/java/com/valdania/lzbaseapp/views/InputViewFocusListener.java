/*
 * Reports focus changes of the InputView's inner child to its onEventListener. It passes the
 * InputView itself rather than the child that gained or lost focus.
 */
package com.valdania.lzbaseapp.views;

import android.view.View;

class InputViewFocusListener implements View.OnFocusChangeListener {

    final InputView inputView;

    InputViewFocusListener(InputView view) {
        this.inputView = view;
    }

    @Override
    public void onFocusChange(View preFocus, boolean focused) {
        if (this.inputView.onEventListener != null) {
            this.inputView.onEventListener.onFocusChanged(this.inputView, focused);
        }
    }
}
