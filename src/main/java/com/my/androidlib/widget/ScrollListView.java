package com.my.androidlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * ListView that reports when a scroll stops at the top or bottom, and whether it is the first stop
 * at that spot. An outside OnScrollListener is chained behind the internal one instead of
 * replacing it.
 */
public class ScrollListView extends ListView {

	// 是否滑动到底部的监听器
	private OnScrollCompletedListener onScrollCompletedListener;
	private OnScrollListener onOutScrollListener;
	private OnScrollListener onScrollListener;

	// scroll down就是往下滑动的意思
	private boolean isScrollDown;
	private float lastMoveRowY = 0.0f;
	private int lastFirstVisibleItemPosY = -1;
	private boolean scrollPosChanged = false;

	private int lastVisiblePos = -1;
	private int lastVisiblePosY = -1;

	public ScrollListView(Context context) {
		super(context);
		init();
	}

	public ScrollListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ScrollListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		onScrollListener = new OnScrollListener() {
			/**
			 * Callback method to be invoked when the list or grid has been
			 * scrolled. This will be called after the scroll has completed.
			 * This callback will also be called if visible item range changes
			 * after a layout event.
			 * 
			 * @param view
			 *            The view whose scroll state is being reported.
			 * @param firstVisibleItem
			 *            the index of the first visible cell (ignore if
			 *            visibleItemCount == 0).
			 * @param visibleItemCount
			 *            the number of visible cells.
			 * @param totalItemCount
			 *            the number of items in the list adaptor.
			 */
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// 如果滑到底部
				if (visibleItemCount > 0 && visibleItemCount == totalItemCount) {
					// Runs only when every item fits on screen. scrollPosChanged records whether
					// the last child's screen Y differs from the previous callback; despite its
					// name, lastFirstVisibleItemPosY stores that last child's Y.
					int[] location = new int[2];
					View lastView = view.getChildAt(view.getChildCount() - 1);
					lastView.getLocationOnScreen(location);
					int lastViewPosY = location[1];
					// 对于listview,平移结束之后,再平移,该项的坐标y值不会改变，所以listview滚到底加载更多不够灵活，有时候会没反应
					// 如果对应position的控件的y值与上一次不同的话，重新加载数据，不否则不做处理。
					if (lastViewPosY != lastFirstVisibleItemPosY) {
						scrollPosChanged = true;
						lastFirstVisibleItemPosY = lastViewPosY;
					}
					else {
						scrollPosChanged = false;
					}
				}

				if (onOutScrollListener != null) {
					onOutScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
				}
			}

			/**
			 * Callback method to be invoked while the list view or grid view is
			 * being scrolled. If the view is being scrolled, this method will
			 * be called before the next frame of the scroll is rendered. In
			 * particular, it will be called before any calls to
			 * {@link AbsListView.OnScrollListener#onScroll(AbsListView, int, int, int)}.
			 * 
			 * @param view
			 *            The view whose scroll state is being reported
			 * @param scrollState
			 *            The current scroll state. One of
			 *            {@link AbsListView.OnScrollListener#SCROLL_STATE_TOUCH_SCROLL}
			 *            or
			 *            {@link AbsListView.OnScrollListener#SCROLL_STATE_IDLE}.
			 */
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (scrollState == SCROLL_STATE_IDLE) {// 当不滚动时
					// Clearing lastMoveRowY to 0 makes the next gesture's first ACTION_MOVE set a
					// new reference point.
					lastFirstVisibleItemPosY = -1;
					lastMoveRowY = 0f;

					// 判断滚动到底部
					if (view.getLastVisiblePosition() == view.getCount() - 1 && isScrollDown) {
						// Bottom case: the last item is visible and the last drag moved the finger
						// upward.
						int[] location = new int[2];
						View lastView = view.getChildAt(view.getChildCount() - 1);
						lastView.getLocationOnScreen(location);
						int lastViewPosY = location[1];
						// First stop at a new position and Y reports isCompleted true, then
						// passes this idle state to the outside listener and returns with the
						// position kept.
						if (view.getLastVisiblePosition() != lastVisiblePos && lastViewPosY != lastVisiblePosY) {
							lastVisiblePos = view.getLastVisiblePosition();
							lastVisiblePosY = lastViewPosY;
							if (onScrollCompletedListener != null) {
								onScrollCompletedListener.onCompleted(false, true, scrollPosChanged);
							}
							scrollPosChanged = false;
							if (onOutScrollListener != null) {
								onOutScrollListener.onScrollStateChanged(view, scrollState);
							}
							return;
						}
						else if (view.getLastVisiblePosition() == lastVisiblePos && lastViewPosY == lastVisiblePosY) {
							if (onScrollCompletedListener != null) {
								onScrollCompletedListener.onCompleted(false, false, scrollPosChanged);
							}
						}
					}
					// 判断滚动到顶部
					else if (view.getFirstVisiblePosition() == 0 && !isScrollDown) {
						// Top case mirrors the bottom case, using the first child instead of the
						// last.
						int[] location = new int[2];
						View lastView = view.getChildAt(0);
						lastView.getLocationOnScreen(location);
						int firstViewPosY = location[1];
						if (view.getFirstVisiblePosition() != lastVisiblePos && firstViewPosY != lastVisiblePosY) {
							lastVisiblePos = view.getFirstVisiblePosition();
							lastVisiblePosY = firstViewPosY;
							if (onScrollCompletedListener != null) {
								onScrollCompletedListener.onCompleted(true, true, scrollPosChanged);
							}
							scrollPosChanged = false;
							if (onOutScrollListener != null) {
								onOutScrollListener.onScrollStateChanged(view, scrollState);
							}
							return;
						}
						else if (view.getFirstVisiblePosition() == lastVisiblePos && firstViewPosY == lastVisiblePosY) {
							if (onScrollCompletedListener != null) {
								onScrollCompletedListener.onCompleted(true, false, scrollPosChanged);
							}
						}
					}
					// Any other idle outcome forgets the remembered position, so the next edge
					// stop counts as new.
					lastVisiblePos = -1;
					lastVisiblePosY = -1;
					scrollPosChanged = false;
				}
				if (onOutScrollListener != null) {
					onOutScrollListener.onScrollStateChanged(view, scrollState);
				}
			}
		};
		// Registered through super because the override below only stores the outside listener.
		// Later calls to setOnScrollListener never replace this one.
		super.setOnScrollListener(onScrollListener);
	}

	// 记录手指拖动的方向
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if (e.getAction() == MotionEvent.ACTION_MOVE) {
			float moveRawY = e.getRawY();
			if (lastMoveRowY != moveRawY) {
				// The reference Y is set only once per gesture, so direction compares against the
				// gesture's first move point. For example, a first move at 500 then 480 gives
				// isScrollDown true, and 520 gives false. A raw Y of exactly 0 counts as having no
				// reference.
				if (lastMoveRowY == 0.0f) {
					lastMoveRowY = moveRawY;
				}
				else {
					if (moveRawY < lastMoveRowY) {
						isScrollDown = true;
					}
					else {
						isScrollDown = false;
					}
				}
			}
		}
		return super.onTouchEvent(e);
	}

	public void setOnScrollCompletedListener(OnScrollCompletedListener onScrollCompletedListener) {
		this.onScrollCompletedListener = onScrollCompletedListener;
	}

	@Override
	public void setOnScrollListener(OnScrollListener outOnScrollListener) {
		this.onOutScrollListener = outOnScrollListener;
	}

	public interface OnScrollCompletedListener {
		void onCompleted(boolean isTop, boolean isCompleted, boolean posChanged);
	}
}
