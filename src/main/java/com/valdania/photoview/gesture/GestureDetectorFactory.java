/*
 * Picks a gesture detector by the platform API level and attaches the listener before returning
 * it.
 */
package com.valdania.photoview.gesture;

import android.content.Context;
import android.os.Build;

public final class GestureDetectorFactory {

    public static GestureDetector2 create(Context context, OnPhotoGestureListener listener) {
        GestureDetector2 detector;
        final int version = Build.VERSION.SDK_INT;
        // Below level 5 only single-pointer dragging is handled, from 5 to 7 multi-pointer
        // dragging, and from 8 up dragging plus scaling.
        if (version < 5) {
            detector = new BasicGestureDetector(context);
        } else if (version < 8) {
            detector = new MultiPointerGestureDetector(context);
        } else {
            detector = new FroyoGestureDetector(context);
        }
        detector.setOnGestureListener(listener);
        return detector;
    }

}
