/*
 * Runs inside the attacher's GestureDetector and waits until a tap cannot be the start of a double
 * tap, then passes the tap position in view pixels to the listener.
 */
package com.valdania.photoview;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Reports a confirmed single tap to the attacher's tap listener.
 */
class PhotoTapListener extends GestureDetector.SimpleOnGestureListener {

    final PhotoViewAttacher attacher;

    PhotoTapListener(PhotoViewAttacher attacher) {
        this.attacher = attacher;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (attacher.viewTapListener != null) {
            attacher.viewTapListener.onViewTap(attacher.imageView, e.getX(), e.getY());
            return true;
        }
        return false;
    }
}
