/*
 * Swaps a touched item's background to one resource on press and to another on release, reading
 * both resource ids from a shared container.
 */
package com.valdania.lzbaseapp.views;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class PressBackgroundListener implements View.OnTouchListener {

    final PopupMenuContainer container;

    PressBackgroundListener(PopupMenuContainer container) {
        this.container = container;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View itemLayout, MotionEvent event) {
        // A value of zero leaves the background unchanged. Returning false leaves the event
        // unconsumed, so click handling still runs.
        if (event.getAction() == MotionEvent.ACTION_DOWN && container.menuHeight != 0) {
            itemLayout.setBackgroundResource(container.menuHeight);
        } else if (event.getAction() == MotionEvent.ACTION_UP && container.menuWidth != 0) {
            itemLayout.setBackgroundResource(container.menuWidth);
        }
        return false;
    }
}
