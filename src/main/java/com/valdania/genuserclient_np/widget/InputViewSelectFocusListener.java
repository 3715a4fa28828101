/*
 * On gaining focus, puts the cursor at the end of the InputView's text; every focus change, gained
 * or lost, is then passed to the InputView's event listener.
 */
package com.valdania.genuserclient_np.widget;

import android.view.View;

class InputViewSelectFocusListener implements View.OnFocusChangeListener {
    final InputView owner;
    InputViewSelectFocusListener(InputView owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            owner.editView.setSelection(owner.getText().length());  //避免有文字就选中
        }
        if (owner.eventListener != null) {
            owner.eventListener.onFocusChanged(owner, hasFocus);
        }
    }
}
