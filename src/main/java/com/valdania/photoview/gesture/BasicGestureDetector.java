/*
 * Turns single-pointer touch events into drag and fling callbacks on an OnPhotoGestureListener. A
 * down event starts a VelocityTracker and records the touch point. Move events report deltas only
 * after the finger has travelled at least the touch slop. An up event after dragging feeds the
 * tracker and reports a fling if either axis reaches the platform minimum velocity.
 * setOnGestureListener must be called before events arrive, because the drag and fling paths call
 * the listener directly. Subclasses change which pointer is read by overriding getActiveX and
 * getActiveY.
 */
package com.valdania.photoview.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import com.valdania.photoview.logging.LoggerProvider;

public class BasicGestureDetector implements GestureDetector2 {
    /**
     * Both thresholds come from ViewConfiguration, so they are already scaled for screen density:
     * the slop is in pixels and the minimum fling velocity in pixels per second.
     */
    final float minimumFlingVelocity;
    final float touchSlop;
    /**
     * Reference point for the next delta: the down position until dragging starts, then the last
     * position reported to onDrag; subclasses also move it when the tracked pointer changes.
     */
    float lastTouchX;
    float lastTouchY;
    private VelocityTracker velocityTracker;
    /**
     * Set once the slop is crossed and stays set until the next down event clears it.
     */
    private boolean dragging;
    protected OnPhotoGestureListener listener;

    public BasicGestureDetector(Context context) {
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        minimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public void setOnGestureListener(OnPhotoGestureListener listener) {
        this.listener = listener;
    }

    /**
     * Hook for subclasses that track a specific pointer; the base reads the event's first pointer.
     */
    float getActiveX(MotionEvent ev) {
        return ev.getX();
    }

    float getActiveY(MotionEvent ev) {
        return ev.getY();
    }

    @Override
    public boolean isDragging() {
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The raw action is compared without masking, so pointer down and pointer up actions,
        // which can carry a pointer index, match no case and go straight to the return.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture gets a fresh tracker, which is recycled on up or cancel.
                velocityTracker = VelocityTracker.obtain();
                if (null != velocityTracker)
                    velocityTracker.addMovement(ev);
                else
                    LoggerProvider.getLogger().info("CupcakeGestureDetector", "Velocity tracker is null");
                lastTouchX = getActiveX(ev);
                lastTouchY = getActiveY(ev);
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                final float x = getActiveX(ev);
                final float y = getActiveY(ev);
                // Deltas are measured from the reference point, so before dragging starts they
                // accumulate from the down point. With a slop of 8, moves to 3,3 and then 6,6 from
                // the down point give distances of about 4.2 and then about 8.5. Dragging
                // therefore starts on the second move, and onDrag receives 6,6.
                final float dx = x - lastTouchX, dy = y - lastTouchY;

                if (!dragging) {
                    // Use Pythagoras to see if drag length is larger than
                    // touch slop
                    dragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }

                // Deltas are reported and the reference advanced only after the slop is crossed,
                // so each later onDrag gets the movement since the previous one; moves below the
                // slop are never added to the tracker.
                if (dragging) {
                    listener.onDrag(dx, dy);
                    lastTouchX = x;
                    lastTouchY = y;

                    if (null != velocityTracker) {
                        velocityTracker.addMovement(ev);
                    }
                }
                break;
            }
            // Cancel discards the tracker without a fling; dragging keeps its value until the next
            // down.
            case MotionEvent.ACTION_CANCEL:
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A fling needs both a drag in progress and a tracker, so a tap that never crossed
                // the slop ends with no callback.
                if (dragging) {
                    if (null != velocityTracker) {
                        lastTouchX = getActiveX(ev);
                        lastTouchY = getActiveY(ev);

                        // Compute velocity in pixels per second
                        velocityTracker.addMovement(ev);
                        // The argument 1000 sets the units to pixels per second, matching
                        // minimumFlingVelocity.
                        velocityTracker.computeCurrentVelocity(1000);

                        final float vX = velocityTracker.getXVelocity(), vY = velocityTracker.getYVelocity();

                        // If the velocity is greater than minVelocity,
                        // perform a fling
                        if ((Math.max(Math.abs(vX), Math.abs(vY)) >= minimumFlingVelocity)) {
                            // Velocities are negated before reporting, with the up point as the
                            // start. For example, vX = -300 and vY = 40 with a minimum of 50
                            // passes because 300 >= 50, and onFling gets 300 and -40.
                            listener.onFling(lastTouchX, lastTouchY, -vX, -vY);
                        }
                    }
                }

                // Recycle Velocity Tracker
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
        }
        // Every event is reported as consumed, including those that match no case.
        return true;
    }

    @Override
    public boolean isScaling() {
        return false;
    }

}
