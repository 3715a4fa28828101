package com.valdania.utilities.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A two-segment toggle: the first two children given in the layout are the left and right
 * segments, the left one selected at start. Only one segment is selected at a time.
 */
public class SegmentView extends LinearLayout {

	View leftView;
	View rightView;
	OnSegmentChangedListener onSegmentChangedListener;

	public interface OnSegmentChangedListener {
		/**
		 * @param view the newly selected segment
		 * @param index 0 for the left segment, 1 for the right one
		 */
		void onSegmentChanged(View view, int index);
	}

	public SegmentView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		leftView = getChildAt(0);
		rightView = getChildAt(1);
		leftView.setSelected(true);
		leftView.setOnClickListener(new SegmentViewLeftClickListener(this));
		rightView.setOnClickListener(new SegmentViewRightClickListener(this));
	}

	public void setOnSegmentChangedListener(OnSegmentChangedListener listener) {
		onSegmentChangedListener = listener;
	}
}
