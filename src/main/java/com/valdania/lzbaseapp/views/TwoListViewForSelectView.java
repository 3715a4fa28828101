/*
 * A region selection panel built from two lists. It inflates a layout with a left and a right list
 * view, a "more" button, a count label and a no-data label for each side. It keeps a Region list
 * for each side, with the index of the checked entry. selectRightRegion moves the check mark on
 * the right list, refreshes that list's adapter and reports the entry to the
 * OnItemOrButtonListener. The view saves and restores its flags, indexes and both lists through
 * MyViewSavedState. Child view state is stored inside that object rather than through the normal
 * per-id dispatch.
 */
package com.valdania.lzbaseapp.views;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valdania.dap.metadata.Region;
import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.SystemServiceUtil;
import com.my.androidlib.widget.ViewSavedState;

import java.util.ArrayList;

/**
 * 地区选择的控件
 */
public class TwoListViewForSelectView extends LinearLayout {
	/**
	 * Set in init from the constructor's context.
	 */
	protected Context context;
	private ListView leftListView, rightListView;
	private TextView moreButton,countText;
	private TextView rightNoDataText;
	private TextView leftNoDataText;
	/**
	 * Starts as an empty list in init. onRestoreInstanceState replaces it with the restored list
	 * object, so keep no long-lived references to it.
	 */
	protected ArrayList<Region> leftRegions;
	protected LeftRegionAdapter leftAdapter;
	protected ArrayList<Region> rightRegions;
	protected RightRegionAdapter rightAdapter;
	/**
	 * These flags are only carried through save and restore in this class.
	 */
	private boolean leftShow, rightShow;
	/**
	 * Positions of the checked entry in each list. Restore uses them as indexes into the restored
	 * lists, so they must be in range whenever a list is not empty.
	 */
	private int leftIndex, rightIndex;
	protected OnItemOrButtonListener listener;
	/**
	 * Like the show flags, this value is only saved and restored here.
	 */
	protected boolean prohibitClick;
	
	public static interface OnItemOrButtonListener {
		// when a item click
		public abstract void onItemClick(Region region);
		// and when select button click
		public abstract void onButtonClick();
	}
	public TwoListViewForSelectView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	public TwoListViewForSelectView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
 		init(context);
	}
	public TwoListViewForSelectView(Context context) {
		super(context);
		init(context);
	}

	/**
	 * The layout is inflated into this view first, so every findViewById lookup below depends on
	 * that call coming first.
	 */
	private void init(Context context) {
		SystemServiceUtil.inflate2(R.layout.view_twolistview_forselect,
				context, this);
		this.context = context;
		moreButton = (TextView) findViewById(R.id.tv_more);
		leftListView = (ListView) findViewById(R.id.lv_left);
		rightListView = (ListView) findViewById(R.id.lv_right);
		countText=(TextView)findViewById(R.id.tv_count_text);
		leftNoDataText=(TextView)findViewById(R.id.tv_leftnodata);
		rightNoDataText=(TextView) findViewById(R.id.tv_rightnodata);

		// 点击事件
		moreButton.setOnClickListener(new TwoListViewClickListener(this));

		// Both lists start empty, so a save before any data arrives parcels two empty lists.
		leftRegions = new ArrayList<Region>();
		rightRegions = new ArrayList<Region>();
	}
	// 左边无数据时的提示
	public void setLeftNodataText(String nodata){
		leftNoDataText.setText(nodata);
	}
//	更改右边提醒消息
	public void setRightNodataText(String nodata){
		rightNoDataText.setText(nodata);
	}
	public void setCountText(String count){
		countText.setText(count);
	}
	// 数量文字是否显示
	public void setCountTextVisible(boolean countText_visible){
		if(countText_visible){
			countText.setVisibility(View.VISIBLE);
		}else{
			countText.setVisibility(View.GONE);
		}
	}
	/**
	 * TextView.setText(int) treats the argument as a string resource id, not as a number to show;
	 * pass a String to display a count.
	 */
	public void setCountText(int count){
		countText.setText(count);
	}
	/**
	 * TextView.setTextSize(float) interprets the value in scaled pixels (sp).
	 */
	public void setCountTextSize(int textSize){
		countText.setTextSize(textSize);
	}
	public void setMoreButtonTextSize(int textSize){
		moreButton.setTextSize(textSize);
	}
	public void setMoreButtonTextColor(int textColor){
		moreButton.setTextColor(textColor);
	}
	public void setMoreButtonText(String text){
		moreButton.setText(text);
	}
	public void setMoreButtonVisible(boolean buttonVisible){
		if(buttonVisible){
			moreButton.setVisibility(View.VISIBLE);
		}else{
			moreButton.setVisibility(View.GONE);
		}
	}
	
	public void setOnItemOrButtonLisenter(OnItemOrButtonListener listener) {
		this.listener = listener;
	}

	/**
	 * 监听器
	 */
	View.OnClickListener clickListener = new RegionSelectClickListener(this);

	/**
	 * The right list must not be empty, or get(rightIndex) throws. The caller's region is matched
	 * by identity, so an equal but different object does not match.
	 */
	protected void selectRightRegion(Region region) {
		// If the region is not found, rightIndex keeps its previous value and the entry at that
		// old position gets the check instead.
		for (int i = 0; i < rightRegions.size(); i++)
			if (rightRegions.get(i) == region) {
				rightIndex = i;
				break;
			}
		// Clears every flag first, so exactly one entry ends up checked. For example, with three
		// entries and the region at position 2, entries 0 and 1 are unchecked and entry 2 is
		// checked.
		for (int i = 0; i < rightRegions.size(); i++)
			rightRegions.get(i).setCheck(false);
		rightRegions.get(rightIndex).setCheck(true);
		rightAdapter.notifyDataSetChanged();
		// The listener receives the list's entry at rightIndex, which is the passed region only
		// when it was found.
		if (listener != null) {
			listener.onItemClick(rightRegions.get(rightIndex));
		}
	}
	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		// The cast assumes the state was produced by onSaveInstanceState below; any other
		// Parcelable throws ClassCastException.
		MyViewSavedState savedState = (MyViewSavedState)state;
		
		// The superclass must get back exactly the state it produced, so the wrapped super state
		// is unwrapped here.
		super.onRestoreInstanceState(savedState.getSuperState());
		// Child states live inside savedState because dispatchRestoreInstanceState thaws only this
		// view.
		savedState.restoreChildrenStates(this);
		leftShow = savedState.ismLeftShow();
		rightShow = savedState.ismRightShow();
		prohibitClick = savedState.ismProhibitClick();
		leftIndex = savedState.getLeftIndex();
		// The restored lists replace the current ones, so check flags are reset to match the saved
		// indexes. An empty list is restored with no checked entry.
		leftRegions = savedState.getLeftList();
		{
			for (int i = 0; i < leftRegions.size(); i++) {
				leftRegions.get(i).setCheck(false);
				
			}
			if (!leftRegions.isEmpty())
				leftRegions.get(leftIndex).setCheck(true);
			// The adapter is refreshed so that the list redraws the new check flags.
			leftAdapter.notifyDataSetChanged();
			
		}
		
		rightIndex = savedState.getRightIndex();
		rightRegions = savedState.getRightList();
		{
			for (int i = 0; i < rightRegions.size(); i++) {
				rightRegions.get(i).setCheck(false);
				
			}
			if (!rightRegions.isEmpty())
				rightRegions.get(rightIndex).setCheck(true);
			rightAdapter.notifyDataSetChanged();
			
		}
	}	
	
	/**
	 * Freezes only this view. Android keys child state by view id, so two panels with the same
	 * child ids would otherwise share entries. The children are saved through saveChildrenStates
	 * instead.
	 */
	@Override
	protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
		dispatchFreezeSelfOnly(container);
	}
	
	/**
	 * Pairs with the save override above. The children are restored from MyViewSavedState in
	 * onRestoreInstanceState.
	 */
	@Override
	protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
		dispatchThawSelfOnly(container);
	}
	
	@Override
	protected Parcelable onSaveInstanceState() {
		Parcelable parcelable = super.onSaveInstanceState();
		MyViewSavedState orderRegionSaveState = new MyViewSavedState(parcelable);
		orderRegionSaveState.setmLeftShow(leftShow);
		orderRegionSaveState.setmRightShow(rightShow);
		orderRegionSaveState.setmProhibitClick(prohibitClick);
		orderRegionSaveState.setLeftIndex(leftIndex);
		orderRegionSaveState.setRightIndex(rightIndex);
		orderRegionSaveState.setLeftList(leftRegions);
		orderRegionSaveState.setRightList(rightRegions);
		orderRegionSaveState.saveChildrenStates(this);
		return orderRegionSaveState;
	}
	
	/**
	 * A Parcelable holder for the panel's flags, indexes and region lists, placed on top of the
	 * superclass state. writeToParcel and the Parcel constructor must handle the fields in the
	 * same order. Booleans travel as ints, and Region lists are read back with Region's class
	 * loader.
	 */
	public static class  MyViewSavedState extends ViewSavedState {
		private boolean mLeftShow;
		private boolean mRightShow;
		private boolean mProhibitClick;
		private int mLeftIndex;
		private int mRightIndex;
		private ArrayList<Region> mLeftList;
		private ArrayList<Region> mRightList;
		
		public int getLeftIndex() {
			return mLeftIndex;
		}
		public ArrayList<Region> getLeftList() {
			return mLeftList;
		}
		public int getRightIndex() {
			return mRightIndex;
		}
		public ArrayList<Region> getRightList() {
			return mRightList;
		}
		public boolean ismLeftShow() {
			return mLeftShow;
		}
		public boolean ismProhibitClick() {
			return mProhibitClick;
		}
		public boolean ismRightShow() {
			return mRightShow;
		}
		public void setLeftIndex(int mLeftIndex) {
			this.mLeftIndex = mLeftIndex;
		}
		public void setLeftList(ArrayList<Region> mLeftList) {
			this.mLeftList = mLeftList;
		}
		
		public void setRightIndex(int mRightIndex) {
			this.mRightIndex = mRightIndex;
		}
		public void setRightList(ArrayList<Region> mRightList) {
			this.mRightList = mRightList;
		}
		public void setmLeftShow(boolean mLeftShow) {
			this.mLeftShow = mLeftShow;
		}
		public void setmProhibitClick(boolean mProhibitClick) {
			this.mProhibitClick = mProhibitClick;
		}
		public void setmRightShow(boolean mRightShow) {
			this.mRightShow = mRightShow;
		}
			
		public MyViewSavedState(Parcelable superState) {
			super(superState);
		}
		
		/**
		 * Parcelable requires this static CREATOR so that Android can rebuild the state from a
		 * Parcel.
		 */
		public static final Parcelable.Creator<MyViewSavedState> CREATOR = new Parcelable.Creator<MyViewSavedState>() {
			@Override
			public MyViewSavedState createFromParcel(Parcel source) {
				return new MyViewSavedState(source);
			}
			@Override
			public MyViewSavedState[] newArray(int size) {
				return new MyViewSavedState[size];
			}
		};
		
		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			// Booleans are written as 1 or 0, which the Parcel constructor turns back into true or
			// false.
			out.writeInt(mLeftShow ? 1 : 0);
			out.writeInt(mRightShow ? 1 : 0);
			out.writeInt(mProhibitClick ? 1 : 0);
			out.writeInt(mLeftIndex);
			out.writeInt(mRightIndex);
			// writeList can only write elements of types a Parcel supports, so Region has to be
			// one of them.
			out.writeList(mLeftList);
			out.writeList(mRightList);
		}
		
		public MyViewSavedState(Parcel source) {
			// Reads after the superclass's own data, in the exact order used by writeToParcel.
			super(source);
			// Any stored value other than 1 reads back as false.
			mLeftShow = source.readInt() == 1 ? true : false;
			mRightShow = source.readInt() == 1 ? true : false;
			mProhibitClick = source.readInt() == 1 ? true : false;
			mLeftIndex = source.readInt();
			mRightIndex = source.readInt();
			ArrayList<Region> leftList = new ArrayList<Region>();
			// Region's class loader is passed so that readList can create Region elements.
			source.readList(leftList, Region.class.getClassLoader());
			setLeftList(leftList);
			ArrayList<Region> rightList = new ArrayList<Region>();
			source.readList(rightList, Region.class.getClassLoader());
			setRightList(rightList);
		}
	}

	/**
	 * An adapter type for the left list. It adds no members of its own to ArrayAdapter.
	 */
	public class LeftRegionAdapter extends ArrayAdapter<Region> {
		protected LeftRegionAdapter() {
			super(null, 0);
		}

		
	}

	/**
	 * An adapter type for the right list. It adds no members of its own to ArrayAdapter.
	 */
	public class RightRegionAdapter extends ArrayAdapter<Region> {
		protected RightRegionAdapter() {
			super(null, 0);
		}
		
	}
}
