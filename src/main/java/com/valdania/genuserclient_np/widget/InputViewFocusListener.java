/*
 * Relays focus changes on an InputView's inner view to the InputView's event listener, reporting
 * the InputView itself rather than the child view.
 */
package com.valdania.genuserclient_np.widget;

import android.view.View;

class InputViewFocusListener implements View.OnFocusChangeListener {
    final InputView owner;

    InputViewFocusListener(InputView owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (owner.eventListener != null) {
            owner.eventListener.onFocusChanged(owner, hasFocus);
        }
    }
}
