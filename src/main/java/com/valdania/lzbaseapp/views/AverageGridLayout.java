/*
 * Resizes every child so the grid's cells share its width and height equally, recomputing in a
 * pre-draw callback whenever the grid's own size changes. Each cell is width over column count by
 * height over row count, using integer division. A 301 by 200 grid with 3 columns and 2 rows gives
 * 100 by 100 cells, leaving one pixel unused.
 */
package com.valdania.lzbaseapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.GridLayout;

public class AverageGridLayout extends GridLayout implements ViewTreeObserver.OnPreDrawListener {

    public AverageGridLayout(Context context) {
	super(context);
	registerPreDrawListener();
    }

    public AverageGridLayout(Context context, AttributeSet attrs,
	    int defStyleAttr) {
	super(context, attrs, defStyleAttr);
	registerPreDrawListener();
    }

    public AverageGridLayout(Context context, AttributeSet attrs) {
	super(context, attrs);
	registerPreDrawListener();
    }

    /**
     * Last size seen by onPreDraw. Both start at 0, so a grid still measured as 0 by 0 is skipped.
     */
    private int lastHeight;

    private int lastWidth;

    private void registerPreDrawListener() {
	getViewTreeObserver().addOnPreDrawListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
	super.onAttachedToWindow();
	// Removing before adding keeps exactly one registration on the observer of the attached tree.
	getViewTreeObserver().removeOnPreDrawListener(this);
	getViewTreeObserver().addOnPreDrawListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
	getViewTreeObserver().removeOnPreDrawListener(this);
	super.onDetachedFromWindow();
    }

    @Override
    public boolean onPreDraw() {
	int width = getWidth();
	int height = getHeight();
	if (width == lastWidth && height == lastHeight) {
	    return true;
	} else {
	    lastWidth = width;
	    lastHeight = height;
	}
	int actualWidth = width / getColumnCount();
	int actualHeight = height / getRowCount();
	for (int i = 0, childCount = getChildCount(); i < childCount; ++i) {
	    View child = getChildAt(i);
	    ViewGroup.LayoutParams params = child.getLayoutParams();
	    params.height = actualHeight;
	    params.width = actualWidth;
	    child.setLayoutParams(params);
	}
	// Returning false cancels this draw so the new child sizes are laid out before the next one;
	// an unchanged size returns true and draws normally.
	return false;
    }

}
