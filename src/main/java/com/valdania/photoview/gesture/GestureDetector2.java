/*
 * Defines a touch gesture detector that consumes motion events, reports drag and scale state, and
 * calls back one listener.
 */
package com.valdania.photoview.gesture;

import android.view.MotionEvent;

public interface GestureDetector2 {

    boolean onTouchEvent(MotionEvent ev);

    boolean isScaling();

    boolean isDragging();

    void setOnGestureListener(OnPhotoGestureListener listener);

}
