/*
 * Toggles InputView's delete button only from afterTextChanged, so the button follows typing,
 * pasting and setText alike.
 */
package com.valdania.lzbaseapp.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

// 如果输入框里面有内容，右侧删除按钮出现
class InputViewTextWatcher implements TextWatcher {
    final InputView inputView;

    InputViewTextWatcher(InputView view) {
        this.inputView = view;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            this.inputView.delView.setVisibility(View.VISIBLE);
        } else {
            // Uses GONE rather than INVISIBLE, so an empty field gives the button's space back to
            // the layout.
            this.inputView.delView.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
