/*
 * Vertical index bar. It draws each entry of the static data array in its own slot, each slot one
 * twenty-seventh of the view height, and maps touch positions back to the same slots. As a finger
 * moves, each new slot index reports its entry to the listener and shows it in an optional overlay
 * TextView. Lifting the finger clears the highlight and hides the overlay. Nothing is drawn unless
 * data holds more than minDataLength entries.
 */
package com.valdania.lzbaseapp.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.valdania.lzbaseapp.R;

/**
 * 侧边栏
 *
 */
public class SideBar extends View {
    /**
     * Static, so every SideBar instance shares one array; setData changes it for all of them.
     */
    public static String[] data;

    private Paint paint = new Paint();
    private TextView textView;

    /**
     * Index of the highlighted slot, or -1 when none is highlighted.
     */
    private int currentIndex = -1;
    /**
     * Drawing needs strictly more entries than this value, so the default of 5 needs at least 6
     * entries.
     */
    private int minDataLength = 5;

    private OnTouchingLetterChangedListener listener;

    public interface OnTouchingLetterChangedListener {
        public void onTouchingLetterChanged(String s);
    }

    public static void setData(String[] strings) {
        data = strings;
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int newIndex = currentIndex;
        final OnTouchingLetterChangedListener listener = this.listener;
        // Slot index from the touch height: y 100 on a 540 px view gives 100/540*27 = 5. Indices
        // outside the array are ignored by the bounds check below.
        final int c = (int) (y / getHeight() * 27);
        switch (action) {
            // Only ACTION_UP resets; every other action, including down, move and cancel, goes
            // through the default branch.
            case MotionEvent.ACTION_UP:
                setBackgroundDrawable(new ColorDrawable(0x00000000));
                currentIndex = -1;
                invalidate();
                if (textView != null) {
                    textView.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                setBackgroundDrawable(new ColorDrawable(0x00000000));
                // The listener and the overlay update only when the slot changes, so moving within
                // one slot reports just once.
                if (newIndex != c) {
                    if (data != null && c >= 0 && c < data.length) {
                        if (listener != null) {
                            listener.onTouchingLetterChanged(data[c]);
                        }
                        if (textView != null) {
                            textView.setText(data[c]);
                            textView.setVisibility(View.VISIBLE);
                        }

                        currentIndex = c;
                        invalidate();
                    }
                }
                break;
        }
        // Returning true consumes every event, so the view keeps receiving the whole gesture.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.length <= minDataLength) {
            return;
        }
        int height = getHeight();
        int width = getWidth();
        // Uses the same divisor of 27 as the touch code, so each drawn entry lines up with its
        // touch slot.
        int singleHeight = height / 27;
        for (int i = 0; i < data.length; i++) {
            paint.setColor(getResources().getColor(R.color.item_split_line_color));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            paint.setTextSize(40);
            if (i == currentIndex) {
                paint.setColor(getResources().getColor(R.color.view_bg_blueandgreen));
                paint.setFakeBoldText(true);
            }
            float xPos = width / 2 - paint.measureText(data[i]) / 2;
            // The baseline sits at the bottom of slot i, so slot 0 draws at y = singleHeight.
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(data[i], xPos, yPos, paint);
            // Reset clears the highlight color and fake bold, which is why every paint setting is
            // applied again at the top of each pass.
            paint.reset();
        }

    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    public void setMinDataLength(int minDataLength) {
        this.minDataLength = minDataLength;
    }
}
