package com.valdania.photoview;

import android.graphics.RectF;

import com.valdania.photoview.scroller.ScrollerBase;

/**
 * Moves the image one scroller step per frame until the fling ends. The scroller runs in
 * "scroll offset" coordinates, so velocities arrive negated and each step moves the image back by
 * the offset change.
 */
class FlingRunnable implements Runnable {

    final PhotoViewAttacher attacher;
    private final ScrollerBase scroller;
    private int currentX, currentY;

    FlingRunnable(PhotoViewAttacher attacher, RectF rect, int velocityX, int velocityY) {
        this.attacher = attacher;
        this.scroller = ScrollerBase.getScroller(attacher.imageView.getContext());
        final int viewWidth = attacher.getImageViewWidth(), viewHeight = attacher.getImageViewHeight();
        final int startX = Math.round(-rect.left), startY = Math.round(-rect.top);
        final int maxX = Math.max(0, Math.round(rect.width() - viewWidth));
        final int maxY = Math.max(0, Math.round(rect.height() - viewHeight));
        currentX = startX;
        currentY = startY;
        scroller.fling(startX, startY, velocityX, velocityY, 0, maxX, 0, maxY, 0, 0);
    }

    void cancel() {
        scroller.forceFinished(true);
    }

    @Override
    public void run() {
        if (scroller.isFinished()) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            final int newX = scroller.getCurrX(), newY = scroller.getCurrY();
            attacher.suppMatrix.postTranslate(currentX - newX, currentY - newY);
            attacher.applyMatrix();
            currentX = newX;
            currentY = newY;
            attacher.imageView.postOnAnimation(this);
        }
    }
}
