/*
 * Empties the owning InputView's text. Only when the view is editable does it also move focus to
 * the edit field, so typing can resume.
 */
package com.valdania.lzbaseapp.views;

import android.view.View;

// 清空按钮响应处理句柄
class InputViewClearClickListener implements View.OnClickListener {
    final InputView inputView;

    InputViewClearClickListener(InputView view) {
        this.inputView = view;
    }

    @Override
    public void onClick(View preFocus) {
        this.inputView.setText("");

        if (this.inputView.editable) {
            this.inputView.editView.requestFocus();
        }
    }
}
