package com.valdania.photoview;

import android.view.MotionEvent;

/**
 * Reads the pointer index carried in a multi-touch action.
 */
public final class PointerCompat {

    public static int getActionIndex(int action) {
        return (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    }
}
