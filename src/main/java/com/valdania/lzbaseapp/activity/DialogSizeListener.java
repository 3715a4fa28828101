/*
 * Pre-draw hook that sizes a dialog activity's dialogView once, using the screen size. Width
 * becomes 80% of screen width, and height is capped at 80% of screen height.
 */
package com.valdania.lzbaseapp.activity;

import android.graphics.Point;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.my.androidlib.utility.SystemServiceUtil;

class DialogSizeListener implements ViewTreeObserver.OnPreDrawListener{

    final NewBaseDialogActivity activity;
    private boolean laidOut;

    DialogSizeListener(NewBaseDialogActivity activity){
        this.activity = activity;
        laidOut = false;
    }

    @Override
    public boolean onPreDraw() {
        if (!laidOut) {
            laidOut = true;
            Point point = new Point();
            SystemServiceUtil.getScreenWH(activity, point);
            ViewGroup.LayoutParams lp = activity.dialogView.getLayoutParams();
            lp.width = (int)(point.x * 0.8);

            // The height is capped only when the view already reaches 80%. For example, on a
            // 1080x1920 screen a 1600px view becomes 1536px, while a 900px view keeps its own
            // height.
            if (activity.dialogView.getHeight() >= point.y * 0.8) {
                lp.height = (int)(point.y * 0.8);
            }
            activity.dialogView.setLayoutParams(lp);
            // Returning false cancels this first draw so the new size applies first. Every later
            // pass returns true.
            return false;
        }
        return true;
    }
}
