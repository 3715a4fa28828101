/*
 * A pager of image pages with a row of indicator dots in the bottom-right corner, plus optional
 * timed auto-advance. initView adds the ViewPager as the first child and wires a page listener,
 * and readAttributes reads both dot drawables and the scroll interval (default 6000 ms) from XML.
 * setImageCount builds one BarImageView page per image, plus one dot per page when there is more
 * than one image, then gives the pages to a pager adapter and marks the selected dot; setBitmap
 * fills in a page image later. startAutoScroll posts AutoScrollTask on a Handler, and the task
 * moves to the next page and posts itself again; attaching to a window restarts it and detaching
 * removes it.
 */
package com.valdania.genuserclient_np.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.valdania.dap.metadata.AdsImageData;
import com.valdania.genuserclient_np.R;
import com.valdania.lzbaseapp.views.BarImageView;
import com.my.androidlib.adapter.GeneralPagerAdapter_v4;
import com.my.androidlib.utility.ConvertUtil;
import com.my.androidlib.utility.ImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片滚动显示条, 上面显示图片, 右下角显示小圆点
 */
public class ImageListBar extends RelativeLayout {
	private ViewPager viewPager;

	Drawable selectedDot;
	Drawable normalDot;
	/**
	 * Each new dot is inserted at the front of this list, so index k is the k-th dot from the left
	 * and matches page k.
	 */
	List<View> dotViews;
	private List<View> pageViews;
	ArrayList<AdsImageData> adsImageList;
	private Handler handler;
	private AutoScrollTask autoScrollTask;
	private int intervalMillis;
	private boolean autoScrollStarted;
	/**
	 * This is the shown page index, -1 before any page is set. setImageCount sets it and
	 * AutoScrollTask reads it, and it is package-private, so other classes in this package can
	 * update it.
	 */
	int currentIndex;

	@SuppressLint("NewApi")
	public ImageListBar(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		initView(context);
		readAttributes(context, attrs);
	}

	public void setAdsImageList(ArrayList<AdsImageData> list) {
		adsImageList = list;
	}

	public void setBitmap(int index, Bitmap bitmap) {
		if (pageViews!=null && index>=0 && index<pageViews.size()) {
			BarImageView iv = (BarImageView) pageViews.get(index);
			iv.setBitmap(bitmap);
		}
	}

	@SuppressLint("NewApi")
	public void setImageCount(int count, int selectedIndex) {
		if (count > 0) {
			// Drops the dots of an earlier call; the pager, added first in initView, stays.
			removeViews(1, getChildCount() - 1);
			currentIndex = selectedIndex;
			Context context = getContext();
			int right = ConvertUtil.dip2px(context, 10f);
			int bottom = ConvertUtil.dip2px(context, 8f);
			int margin = ConvertUtil.dip2px(context, 3f);
			pageViews = new ArrayList<View>();
			dotViews = new ArrayList<View>();
			// Dot ids start at 100 and go up by one per dot, so each later dot can anchor to the
			// one before it through id-1. For example, with three images the dots get ids 100, 101
			// and 102; 101 sits left of 100, and 102 sits left of 101.
			int id = 100;
			for (int i = 0; i < count; i++) {
				BarImageView iv = new BarImageView(context);
				iv.setBackgroundColor(Color.BLACK);
				pageViews.add(iv);
				ImageView dotView = null;
				// With a single image no dot is created, so the layout params built below go
				// unused for it.
				if (count > 1) {
					dotView = new ImageView(context);
					dotView.setId(id);
					ImageUtil.setBackground(normalDot, dotView);
				}

				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				// The first dot anchors to the parent's bottom-right corner with a 10dp right
				// margin and an 8dp bottom margin. Each later dot sits left of the previous one,
				// aligned to its top and bottom, with a 3dp gap.
				if (i==0) {
					lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					lp.bottomMargin = bottom;
					lp.rightMargin = right;
				}else{
					lp.addRule(RelativeLayout.LEFT_OF, id-1);
					lp.addRule(RelativeLayout.ALIGN_TOP, id-1);
					lp.addRule(RelativeLayout.ALIGN_BOTTOM, id-1);
					lp.rightMargin = margin;
				}
				if (dotView!=null) {
					addView(dotView, lp);					
					id++;
					dotViews.add(0, dotView);
				}
			}

			GeneralPagerAdapter_v4 pagerAdater = new GeneralPagerAdapter_v4(pageViews);
			pagerAdater.setOnChildClickListener(new ImageListBarClickListener(this, context));
			viewPager.setAdapter(pagerAdater);
			// The bounds check uses the dot count, so with one image (no dots) or an index out of
			// range, no dot is highlighted.
			if (selectedIndex>=0 && selectedIndex<dotViews.size()) {
				ImageUtil.setBackground(selectedDot, dotViews.get(selectedIndex));
			}
		}
	}
	
	private void initView(Context context) {
		autoScrollTask = new AutoScrollTask();
		handler = new Handler();
		currentIndex = -1;
		
		viewPager = new ViewPager(context);	
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// The pager is added first, so it is child 0 and lies beneath the dots; setImageCount
		// relies on that position when it removes old dots.
		addView(viewPager, lp);
		
		viewPager.setOnPageChangeListener(new ImageListBarPageListener(this));
	}

	public ImageListBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
		readAttributes(context, attrs);
	}

	public ImageListBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
		readAttributes(context, attrs);
	}

	/**
	 * This constructor does not call readAttributes, so both dot drawables stay null and
	 * intervalMillis stays 0.
	 */
	public ImageListBar(Context context) {
		super(context);
		initView(context);
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.ImageListBar, 0, 0);

		// Calling recycle in finally returns the TypedArray even if a lookup throws.
		try {
			selectedDot = typedArray.getDrawable(R.styleable.ImageListBar_selectedDot);
			normalDot = typedArray.getDrawable(R.styleable.ImageListBar_normalDot);
			intervalMillis = typedArray.getInteger(R.styleable.ImageListBar_scrollInterval, 6000);
		} finally {
			typedArray.recycle();
		}
	}

	private class AutoScrollTask implements Runnable {
		
		@Override
		public void run() {
			int index=0;
			// After the last page it wraps to the first, and it also starts at the first when no
			// page has been recorded. For example, with 3 dots, currentIndex 2 gives index 0 and
			// currentIndex 1 gives index 2.
			if (currentIndex<0 || currentIndex==dotViews.size()-1) {
				index = 0;
			}else {
				index = currentIndex+1;
			}
			viewPager.setCurrentItem(index);
			// The task posts itself again, so paging repeats every intervalMillis until the
			// callback is removed.
			handler.postDelayed(autoScrollTask, intervalMillis);
		}
		
	}
	
	public void startAutoScroll() {
		// Nothing happens until setImageCount has built the dot list.
		if (dotViews!=null) {
			autoScrollStarted = true;
			// Removing any pending task first means repeated calls leave only one task queued
			// instead of several.
			handler.removeCallbacks(autoScrollTask);
			handler.postDelayed(autoScrollTask, intervalMillis);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// autoScrollStarted stays true after a detach, so when the view is attached to a window
		// again, scrolling resumes.
		if (autoScrollStarted) {
			startAutoScroll();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Removing the pending task stops the handler from moving the pager while the view is off
		// the window.
		handler.removeCallbacks(autoScrollTask);
		super.onDetachedFromWindow();
	}
}
