/*
 * Picks a fling scroller by the running API level and declares the fling, progress and position
 * calls that every subclass must supply, so callers can drive a fling without knowing which
 * scroller sits underneath.
 */
package com.valdania.photoview.scroller;

import android.content.Context;
import android.os.Build;

/**
 * Fling scroller over Scroller or OverScroller, whichever the API level offers.
 */
public abstract class ScrollerBase {

    /**
     * Below Gingerbread this returns LegacyScroller, from Gingerbread up to just before Ice Cream
     * Sandwich GingerbreadFlingScroller, and otherwise IcsFlingScroller; a new instance is built
     * on each call.
     */
    public static ScrollerBase getScroller(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            return new LegacyScroller(context);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return new GingerbreadFlingScroller(context);
        } else {
            return new IcsFlingScroller(context);
        }
    }

    public abstract boolean computeScrollOffset();

    public abstract void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY);

    public abstract void forceFinished(boolean finished);

    public abstract boolean isFinished();

    public abstract int getCurrX();

    public abstract int getCurrY();
}
