/*
 * Draws an oval outline, a circle when the view is square, 5 pixels wide and inset 6 pixels from
 * every edge. It starts at the top and sweeps a full 360 degrees.
 */
package com.my.androidlib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.my.androidlib.R;

public class PercentCircle extends View {

    private Paint mPaint;
    private Context mContext;
    private RectF mRect;
    public PercentCircle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public PercentCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);       
        // Only this constructor reads the circleColor attribute, falling back to blue; the other
        // constructors leave the Paint's default color.
        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.PercentCircle);
        int color = array.getColor(R.styleable.PercentCircle_circleColor,
                Color.BLUE);
        mPaint.setColor(color);

        array.recycle();
    }

    public PercentCircle(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mContext = context;
        mRect = new RectF();
        // Left and top stay at 6; right and bottom are set in onDraw from the current size.
        mRect.left = 6;
        mRect.top = 6;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int cx = getWidth() / 2;
        int cy = getHeight() / 2;
        mPaint.setStrokeWidth(5);
        // For example, a 100 by 80 view gives the oval 6,6 to 94,74, an ellipse because width and
        // height differ.
        mRect.right = getWidth() - 6;
        mRect.bottom = getHeight() - 6;
        canvas.drawArc(mRect, -90, 360, false, mPaint);
    }

}
