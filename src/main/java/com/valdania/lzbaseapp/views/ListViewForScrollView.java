/*
 * Lets a ListView sit inside a scrolling parent by always measuring it tall enough to hold every
 * row, so the outer view does the scrolling.
 */
package com.valdania.lzbaseapp.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 可滚动的作为外部scrollview滚动部分的listview
 *
 */

public class ListViewForScrollView extends ListView {
    @SuppressLint("NewApi")
    public ListViewForScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //wrap_content
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 is 536870911, which fits in the 30 size bits of a MeasureSpec.
        // With AT_MOST, ListView measures its rows and takes their total height up to that bound,
        // whatever height the parent offered.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    public ListViewForScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ListViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewForScrollView(Context context) {
        super(context);
    }
}
