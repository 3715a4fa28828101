/*
 * Wraps a pull-to-refresh list and an empty-state view, both inflated from one layout, and shows
 * whichever fits the current data. addData, showData, refresh and state restore each call
 * updateEmptyState after the list changes, so the two views stay in step. The children's saved
 * state is kept inside this view's own ViewSavedState rather than the window's id-keyed container.
 */
package com.valdania.lzbaseapp.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.ConvertUtil;
import com.my.androidlib.utility.SystemServiceUtil;
import com.my.androidlib.widget.PullToRefreshListViewEx;
import com.my.androidlib.widget.ViewSavedState;

import java.util.ArrayList;
import java.util.List;

public class AppBaseListView<T extends Parcelable> extends RelativeLayout {
	private EmptyView emptyView;
	private PullToRefreshListViewEx<T> innerListView;

	public AppBaseListView(Context context) {
		super(context);
		initView();
	}

	public AppBaseListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public AppBaseListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public AppBaseListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initView();
	}

	/**
	 * Returns whatever addDataList reports. The empty check runs after the append, so appending to
	 * an empty list hides the empty view.
	 */
	public boolean addData(ArrayList<T> data, boolean mayHasMore) {
		boolean addData = innerListView.addDataList(data, mayHasMore);
		updateEmptyState();
		return addData;
	}

	/**
	 * Only this view is thawed from the shared container. Its children come back in
	 * onRestoreInstanceState from its own saved state, so two instances whose children share ids
	 * don't overwrite each other.
	 */
	@Override
	protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
		dispatchThawSelfOnly(container);
	}

	/**
	 * Freezes only this view; onSaveInstanceState packs the children's states into the returned
	 * ViewSavedState.
	 */
	@Override
	protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
		dispatchFreezeSelfOnly(container);
	}

	public EmptyView getEmptyView() {
		return emptyView;
	}

	public PullToRefreshListViewEx getInnerListView() {
		return innerListView;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		// Expects the ViewSavedState produced by onSaveInstanceState; any other Parcelable fails
		// this cast.
		ViewSavedState savedState = (ViewSavedState) state;
		super.onRestoreInstanceState(savedState.getSuperState());

		// Restore the state of the children
		savedState.restoreChildrenStates(this);
		// Runs after the children are restored, so visibility follows the data the inner list
		// holds at that point.
		updateEmptyState();
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		ViewSavedState saveState = new ViewSavedState(superState);

		// Save the state of the children
		saveState.saveChildrenStates(this);
		return saveState;
	}

	/**
	 * Updates visibility before asking the inner list to refresh its adapter.
	 */
	public void refresh() {
		updateEmptyState();
		innerListView.refreshAdapter();
	}

	/**
	 * colorId is a color resource id resolved through getResources, not a packed color value.
	 */
	public void setDividerColor(int colorId) {
		final ListView listView = innerListView.getRefreshableView();
		final ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(colorId));
		listView.setDivider(colorDrawable);
	}

	/**
	 * Negative heights are ignored and keep the current divider. Other values go through
	 * ConvertUtil.dip2px before being set.
	 */
	public void setDividerHeight(float height) {
		if (height >= 0) {
			final ListView listView = innerListView.getRefreshableView();
			listView.setDividerHeight(ConvertUtil.dip2px(getContext(), height));
		}
	}

	public void setEmptyPrompt(int resId) {
		emptyView.setPrompt(resId);
	}

	public void setItemViewClassName(String className) {
		innerListView.setItemViewClassName(className);
	}

	public void setMevPrompt(String prompt) {
		emptyView.setPrompt(prompt);
	}

	public void setOnEventListener(final PullToRefreshListViewEx.OnEventListener onEventListener) {
		innerListView.setOnEventListener(onEventListener);
	}

	public void showData(final ArrayList<T> data, boolean mayHasMore) {
		innerListView.showDataList(data, mayHasMore);
		updateEmptyState();
	}

	/**
	 * Every constructor calls this, so both child fields are set before any public method runs.
	 */
	private void initView() {
		SystemServiceUtil.inflate2(R.layout.view_base_list, getContext(), this);

		emptyView = (EmptyView) findViewById(R.id.empty_text);
		innerListView = (PullToRefreshListViewEx) findViewById(R.id.lv_data);

	}

	private void updateEmptyState() {
		List data = innerListView.getDataList();
		// A null list counts as empty. The hidden view is made INVISIBLE rather than GONE, so it
		// keeps its place in the layout.
		if (data == null || data.size() == 0) {
			emptyView.setVisibility(VISIBLE);
			innerListView.setVisibility(INVISIBLE);
		} else {
			innerListView.setVisibility(VISIBLE);
			emptyView.setVisibility(INVISIBLE);
		}
	}

}
