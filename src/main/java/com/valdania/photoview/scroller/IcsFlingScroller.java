/*
 * Reuses the OverScroller adapter but advances the scroller exactly once per computeScrollOffset
 * call, with no pending-restart step.
 */
package com.valdania.photoview.scroller;

import android.annotation.TargetApi;
import android.content.Context;

@TargetApi(14)
public class IcsFlingScroller extends GingerbreadFlingScroller {

    public IcsFlingScroller(Context context) {
        super(context);
    }

    @Override
    public boolean computeScrollOffset() {
        return scroller.computeScrollOffset();
    }

}
