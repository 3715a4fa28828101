/*
 * Turns clicks on an EmptyView's children into codes for its onChildClickListener: promptView
 * gives 0 and f5View gives 1. Other views, or a missing listener, produce no callback.
 */
package com.valdania.lzbaseapp.views;

import android.view.View;

// 子视图事件监听对象
class EmptyViewClickListener implements View.OnClickListener {
    final EmptyView emptyView;

    EmptyViewClickListener(EmptyView view) {
        this.emptyView = view;
    }

    @Override
    public void onClick(View v) {
        if (v == this.emptyView.promptView) {
            if (this.emptyView.onChildClickListener != null) {
                this.emptyView.onChildClickListener.onClick(this.emptyView, v, 0);
            }
        } else if (v == this.emptyView.f5View) {
            if (this.emptyView.onChildClickListener != null) {
                this.emptyView.onChildClickListener.onClick(this.emptyView, v, 1);
            }
        }
    }
}
