/*
 * Clears the owning InputView's text on click and, only when the view is editable, moves focus
 * back into its edit field.
 */
package com.valdania.genuserclient_np.widget;

import android.view.View;

class InputViewClickListener implements View.OnClickListener {
    final InputView owner;

    InputViewClickListener(InputView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.setText("");
        if (owner.editable) {
            owner.editView.requestFocus();
        }
    }
}
