/*
 * Pre-draw hook that, on the first pass only, sets dialogView's width to 80% of screen width and
 * leaves the height as laid out.
 */
package com.valdania.lzbaseapp.activity;

import android.graphics.Point;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.my.androidlib.utility.SystemServiceUtil;

class DialogWidthListener implements ViewTreeObserver.OnPreDrawListener{

    final NewBaseDialogActivity activity;
    private boolean laidOut;

    DialogWidthListener(NewBaseDialogActivity activity){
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
            // For example, a 1080px-wide screen gives (int)(1080 * 0.8) = 864px.
            lp.width = (int)(point.x * 0.8);
            activity.dialogView.setLayoutParams(lp);
            // False cancels this first drawing pass so the resized view is drawn on the next one.
            // The laidOut flag makes every later call return true.
            return false;
        }
        return true;
    }
}
