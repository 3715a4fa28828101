/*
 * Adapts the platform OverScroller to the fling scroller interface by passing each call straight
 * through, so flings can carry over-scroll ranges. Callers start a fling, then poll
 * computeScrollOffset and read the current position until it reports false or isFinished is true.
 */
package com.valdania.photoview.scroller;

import android.annotation.TargetApi;
import android.content.Context;
import android.widget.OverScroller;

@TargetApi(9)
public class GingerbreadFlingScroller extends ScrollerBase {

    protected final OverScroller scroller;
    private boolean pendingRestart = false;

    public GingerbreadFlingScroller(Context context) {
        scroller = new OverScroller(context);
    }

    @Override
    public boolean computeScrollOffset() {
        if (pendingRestart) {
            scroller.computeScrollOffset();
            pendingRestart = false;
        }
        return scroller.computeScrollOffset();
    }

    @Override
    public int getCurrX() {
        return scroller.getCurrX();
    }

    @Override
    public int getCurrY() {
        return scroller.getCurrY();
    }

    @Override
    public boolean isFinished() {
        return scroller.isFinished();
    }

    @Override
    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY) {
        // overX and overY let the position run past the min and max bounds by that many pixels
        // before it settles back.
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, overX, overY);
    }

    @Override
    public void forceFinished(boolean finished) {
        scroller.forceFinished(finished);
    }
}
