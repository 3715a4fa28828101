/*
 * Replaces the parent's height limit with a very large AT_MOST spec, so the grid measures all of
 * its rows and takes their full height, leaving all scrolling to an enclosing view.
 */
package com.valdania.lzbaseapp.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 可作为外部scrollview滚动部分的gridview，高度随内容全部展开
 */
public class MyGridView extends GridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //wrap_content
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 fits in the size bits of a MeasureSpec, whose top two bits hold
        // the mode.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
