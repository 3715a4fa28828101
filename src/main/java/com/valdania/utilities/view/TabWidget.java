/*
 * A tab bar: addTab places tab views with equal weight in childContainer, and setCurrentTabIndex
 * slides a strip under the chosen tab and recolours the tabs. The slide is a TranslateAnimation
 * whose TabSlideListener, once it finishes, moves the strip for real through its left margin.
 * Until tabWidth is above zero, selection changes are ignored. Tab clicks go to a
 * TabWidgetClickListener and draw passes to a TabWidgetPreDrawListener, both built around this
 * widget, and the current index is saved and restored through a Bundle.
 */
package com.valdania.utilities.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdania.lzbaseapp.R;
import com.my.androidlib.widget.StateSaveAndRestore;

import java.util.ArrayList;
import java.util.List;

/**
 * A TabWidget
 */
public class TabWidget extends FrameLayout implements StateSaveAndRestore {

	int currentTabIndex;
	int tabWidth;
	int lastTabWidth;
	int startOffset;

	LinearLayout childContainer;
	View strip;
	List<View> tabViews;
	OnTabSelectedListener tabSelectedListener;
	boolean disabled;
	private TextView fullStrip;

	private View.OnClickListener clickListener = new TabWidgetClickListener(this);

	public int getCurrentTabIndex() {
		return currentTabIndex;
	}

	@SuppressLint("NewApi")
	public TabWidget(Context context, AttributeSet attrs, int defStyle1, int defStyle2) {
		super(context, attrs, defStyle1, defStyle2);

		initViews(context);
	}

	public TabWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		initViews(context);
	}

	/**
	 * @param context
	 *            - the context to used
	 * @param attrs
	 *            - the attributes of the tag
	 */
	public TabWidget(Context context, AttributeSet attrs) {
		super(context, attrs);

		initViews(context);
	}

	/**
	 * @param context
	 *            - the context to used
	 */
	public TabWidget(Context context) {
		super(context);

		initViews(context);
	}


	@Override
	public void onRestoreInstanceStateEx(Parcelable state) {
		Bundle bundle = (Bundle) state;
		currentTabIndex = bundle.getInt("currentTabIndex");
	}

	@Override
	public Parcelable onSaveInstanceStateEx() {
		Bundle bundle = new Bundle();
		bundle.putInt("currentTabIndex", currentTabIndex);
		return bundle;
	}

	@Override
	public void removeAllViews() {
		childContainer.removeAllViews();
		tabViews.clear();
	}

	/**
	 * set the current selected tab
	 * @param currentTabIndex - the new value
	 */
	public void setCurrentTabIndex(int currentTabIndex) {
		// Ignores an out-of-range index, the index already selected, and any call made while
		// tabWidth is not positive.
		if (currentTabIndex >= 0 && currentTabIndex < tabViews.size() &&
				this.currentTabIndex != currentTabIndex &&
				tabWidth > 0) {

			// Example with tabWidth 100 and startOffset 0, moving from tab 0 to tab 2: offset is
			// 200 and left ends at 200. With startOffset 16, left is 216. right is left plus
			// lastTabWidth, or plus tabWidth when lastTabWidth is 0.
			int offset = (currentTabIndex - this.currentTabIndex) * tabWidth;
			int left = startOffset > 0 ? startOffset + this.currentTabIndex * tabWidth : this.currentTabIndex * tabWidth;
			left += offset;

			int top = strip.getTop();
			int right = left + (lastTabWidth > 0 ? lastTabWidth : tabWidth);
			int bottom = top + strip.getHeight();

			// The animation only shifts where the strip is drawn, by offset pixels over 200 ms;
			// the listener fixes its layout position afterwards.
			TranslateAnimation animation = new TranslateAnimation(0, offset, 0, 0);
			animation.setDuration(200);
			animation.setStartOffset(0);

			animation.setAnimationListener(new TabSlideListener(left, top, right, bottom));
			strip.startAnimation(animation);

			this.currentTabIndex = currentTabIndex;

			// Every tab is cast to TextView here, so tabs passed to addTab must be TextViews. All
			// tabs turn black, and then the selected one gets the emphasis colour.
			for (int i = 0; i < tabViews.size(); i++) {
				((TextView) tabViews.get(i)).setTextColor(getContext().getResources().getColor(R.color.black));
			}
			int index = 0;
			while (index < tabViews.size()) {
				if (this.currentTabIndex == index) {
					((TextView) tabViews.get(index)).setTextColor(getContext().getResources().getColor(R.color.emphasize_color));
				}
				index += 1;
			}
		}
	}

	/**
	 * set if the tab is disabled
	 * @param disbled - the new value
	 */
	public void setDisable(boolean disbled) {
		this.disabled = disbled;
	}
	/**
	 * set the Listener be trigger when a tab is selected
	 * @param listener - the Listener
	 */
	public void setOnTabClickListener(OnTabSelectedListener listener) {
		tabSelectedListener = listener;
	}

	private void initViews(Context context) {
		// Inflating with attachToRoot true returns this widget itself, so the later lookups on
		// layout search the whole frame.
		View layout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_tab_widget, this, true);

		fullStrip = (TextView) findViewById(R.id.bottom_full_strip);
		strip = layout.findViewById(R.id.bottom_strip);
		childContainer = (LinearLayout) layout.findViewById(R.id.child_container);
		childContainer.getViewTreeObserver().addOnPreDrawListener(new TabWidgetPreDrawListener(this));
		tabViews = new ArrayList<>();
	}

	public void addTab(View view) {
		if (view != null) {
			view.setId(tabViews.size() + 1);
			view.setOnClickListener(clickListener);

			// Zero width with weight 1 splits the container width evenly among the tabs.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);
			childContainer.addView(view, params);
			tabViews.add(view);
		}
	}

	/**
	 * INVISIBLE keeps the full strip's space, so hiding it does not shift the layout.
	 */
	public void setFullStripVisible(boolean visible) {
		if (visible) {
			fullStrip.setVisibility(View.VISIBLE);
		} else {
			fullStrip.setVisibility(View.INVISIBLE);
		}
	}

	public interface OnTabSelectedListener {
		void onTabSelected(TabWidget tabWidget, int currentTabIndex);
	}

	private class TabSlideListener implements Animation.AnimationListener {

		private int left, top, right, bottom;

		public TabSlideListener(int left, int top, int right, int bottom) {
			this.left = left;
			this.top = top;
			this.right = right;
			this.bottom = bottom;
		}

		@Override
		public void onAnimationStart(Animation animation) {

		}

		@Override
		public void onAnimationEnd(Animation animation) {
			// The finished animation is removed and the strip is moved through its left margin;
			// the cast requires the strip's parent in the layout to be a RelativeLayout.
			strip.clearAnimation();
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) strip.getLayoutParams();
			params.leftMargin = left;
			strip.setLayoutParams(params);
		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}
	}
}
