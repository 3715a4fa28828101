/*
 * Relays a tap on one action-sheet row to the sheet's item listener with that row's fixed
 * position. It then dismisses the dialog held in the owning ActionSheetDialog's dialog field,
 * after the listener has run.
 */
package com.valdania.lzbaseapp.views;

import android.view.View;

// 子视图事件监听对象
class ActionSheetItemClickListener implements View.OnClickListener {
    final ActionSheetDialog dialog;
    final ActionSheetDialog.OnSheetItemClickListener sheetListener;
    final int position;

    ActionSheetItemClickListener(ActionSheetDialog dialog, ActionSheetDialog.OnSheetItemClickListener listener, int position) {
        this.dialog = dialog;
        this.sheetListener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.sheetListener.onClick(this.position);
        this.dialog.dialog.dismiss();
    }
}
