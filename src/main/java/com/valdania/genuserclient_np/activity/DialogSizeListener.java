/*
 * Pre-draw hook that resizes BaseDialogActivity2's dialogView a single time, on the first frame,
 * when the view's measured height is known.
 */
package com.valdania.genuserclient_np.activity;

import android.graphics.Point;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.my.androidlib.utility.SystemServiceUtil;

class DialogSizeListener implements ViewTreeObserver.OnPreDrawListener
{
    final BaseDialogActivity2 activity;

    /**
     * Set on the first call, so that every later pre-draw pass lets drawing go ahead untouched.
     */
    private boolean sizeApplied;

    DialogSizeListener(BaseDialogActivity2 activity)
    {
        this.activity = activity;
        this.sizeApplied = false;
    }

    @Override
    public boolean onPreDraw()
    {
        if(!sizeApplied)
        {
            sizeApplied = true;
            // Resize dialog view
            Point screen = new Point();
            SystemServiceUtil.getScreenWH(activity, screen);
            ViewGroup.LayoutParams layoutParams = activity.dialogView.getLayoutParams();
            // Width is always 80% of the screen, while height is capped at 80% only when the
            // measured height already reaches that limit. Example: on a 1080x1920 screen the width
            // becomes 864, and a 1700-px-tall view is cut to 1536.
            layoutParams.width = (int)(screen.x * 0.8);
            if(activity.dialogView.getHeight() >= screen.y * 0.8)
            {
                layoutParams.height = (int)(screen.y * 0.8);
            }
            activity.dialogView.setLayoutParams(layoutParams);
            // Returning false cancels this frame, so the view is drawn again at its new size.
            return false;
        }
        return true;
    }
}
