package com.valdania.genuserclient_np.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows InputView's delete button while the edit field has text, and hides it when empty.
 */
class EditTextWatcher implements TextWatcher {
    final InputView owner;

    EditTextWatcher(InputView owner) {
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            owner.delView.setVisibility(View.VISIBLE);
        } else {
            owner.delView.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
