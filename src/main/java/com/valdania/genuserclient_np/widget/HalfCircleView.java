/*
 * Draws an anti-aliased outline arc over the view's full bounds, sweeping from 0 to 180 degrees,
 * which on Android's clockwise canvas is the lower half of the oval. The paint is created on the
 * first draw and reset and set up again on every later draw, and measuring is left unchanged from
 * View.
 */
package com.valdania.genuserclient_np.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class HalfCircleView extends View {
    private Paint paint;

    public HalfCircleView(Context context) {
        super(context);
    }

    public HalfCircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HalfCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    private void initPaint() {
        if (paint == null) {
            paint = new Paint();
        } else {
            // Resetting clears any earlier settings before the same style, colour and
            // anti-aliasing are applied again.
            paint.reset();
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(getResources().getColor(2131099896));
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        initPaint();
        // The oval uses the full width and height, so a view twice as wide as it is tall draws a
        // flattened half-ellipse; with the Paint default stroke width of 0 the line is a one-pixel
        // hairline.
        RectF rectF = new RectF(0, 0, getWidth(), getHeight());
        canvas.drawArc(rectF, 0, 180, false, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
