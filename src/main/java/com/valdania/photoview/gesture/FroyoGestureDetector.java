/*
 * Adds pinch-scale detection on top of multi-pointer dragging by feeding every touch event to a
 * platform ScaleGestureDetector before the drag and fling handling.
 */
package com.valdania.photoview.gesture;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

@TargetApi(8)
public class FroyoGestureDetector extends MultiPointerGestureDetector {

    protected final ScaleGestureDetector scaleDetector;

    public FroyoGestureDetector(Context context) {
        super(context);
        ScaleGestureListener mScaleListener = new ScaleGestureListener(this);
        scaleDetector = new ScaleGestureDetector(context, mScaleListener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The scale detector sees each event first; its return value is ignored and the drag
        // result is returned.
        scaleDetector.onTouchEvent(ev);
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean isScaling() {
        // Reports scaling only while the scale detector has a gesture in progress.
        return scaleDetector.isInProgress();
    }

}
