package com.valdania.photoview.gesture;

import android.view.ScaleGestureDetector;

/**
 * Forwards pinch steps of the scale detector to the detector's gesture listener.
 */
class ScaleGestureListener implements ScaleGestureDetector.OnScaleGestureListener {

    final FroyoGestureDetector detector;

    ScaleGestureListener(FroyoGestureDetector detector) {
        this.detector = detector;
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleDetector) {
        float scaleFactor = scaleDetector.getScaleFactor();
        // A zero span can give NaN or infinity; such a step is skipped.
        if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
            return false;
        }
        detector.listener.onScale(scaleFactor, scaleDetector.getFocusX(), scaleDetector.getFocusY());
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleDetector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector scaleDetector) {
    }
}
