/*
 * Passes the index stored as the tapped view's tag to HomeButtonPanel2.onItemCountSet.
 */
package com.valdania.lzbaseapp.views;

import android.view.View;

// 子视图事件监听对象
class HomeButtonPanel2ClickListener implements View.OnClickListener {
    final HomeButtonPanel2 homeButtonPanel2;

    HomeButtonPanel2ClickListener(HomeButtonPanel2 panel) {
        this.homeButtonPanel2 = panel;
    }

    @Override
    public void onClick(View v) {
        // The tag must be an Integer: a missing tag fails unboxing with a NullPointerException,
        // and a tag of another type throws ClassCastException.
        int index = (Integer)v.getTag();
        this.homeButtonPanel2.onItemCountSet(index);
    }
}
