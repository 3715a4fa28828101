/*
 * Lays out patients as a vertical stack of rows, with three fixed-width CustomAudio cells per row.
 * setData rebuilds every row from the list and tags each cell with its PatientInfo, so the checked
 * cell's tag yields the current patient id. The grid listens to every cell's checked-state changes
 * and unchecks the previous choice when another cell is checked. Instance state stores the list
 * and the chosen id rather than the child views, and restoring replays setData with them.
 */
package com.valdania.lzbaseapp.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valdania.dap.metadata.PatientInfo;
import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.ConvertUtil;
import com.my.androidlib.utility.SystemServiceUtil;

import java.util.ArrayList;
import java.util.List;

public class PatientGridView extends LinearLayout implements CustomAudio.OnCheckedStateChangedListener {

	/**
	 * Vertical padding in pixels, put above and below each cell's content; initView converts 6 dp
	 * once.
	 */
	private int itemPadding;
	private int colCount = 0;
	/**
	 * Cells created by the latest setData, in data order; cleared at the start of each call.
	 */
	private List<View> itemViews;
	/**
	 * The checked cell, or null. Its tag is the PatientInfo that getCurPatientId and
	 * onSaveInstanceState read.
	 */
	private View selectedView;
	private List<PatientInfo> patientInfoList;

	/**
	 * Parcelable state holding the patient list and the checked patient's id, so the grid can be
	 * rebuilt after the view is recreated.
	 */
	public static class SavedState extends BaseSavedState {
		private List<PatientInfo> mPatientInfoList;
		/**
		 * Starts empty rather than null, and stays empty when nothing is checked at save time.
		 */
		private String mCurPatientId = "";

		/**
		 * Reads fields in the order writeToParcel wrote them: the list first, then the id.
		 * Changing one side without the other scrambles the restore.
		 */
		public SavedState(Parcel parcel) {
			super(parcel);

			mPatientInfoList = new ArrayList<>();
			parcel.readList(mPatientInfoList, PatientInfo.class.getClassLoader());
			mCurPatientId = parcel.readString();
		}

		public SavedState(Parcelable superState) {
			super(superState);
		}

		public String getCurPatientId() {
			return mCurPatientId;
		}

		public List<PatientInfo> getPatientInfoList() {
			return mPatientInfoList;
		}

		public void setCurPatientId(String value) {
			mCurPatientId = value;
		}

		public void setPatientInfoList(List<PatientInfo> value) {
			mPatientInfoList = value;
		}

		@Override
		public void writeToParcel(Parcel parcel, int flags) {
			super.writeToParcel(parcel, flags);

			parcel.writeList(this.mPatientInfoList);
			parcel.writeString(this.mCurPatientId);
		}

		/**
		 * Required by Parcelable so the framework can recreate SavedState from a parcel.
		 */
		public static final Creator<SavedState> CREATOR = new SavedStateCreator();
	}

	private void initView(Context context) {
		this.setOrientation(LinearLayout.VERTICAL);
		itemViews = new ArrayList<View>();
		this.itemPadding = ConvertUtil.dip2px(context, 6);
	}

	@SuppressLint("NewApi")
	public PatientGridView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		initView(context);
	}

	@SuppressLint("NewApi")
	public PatientGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public PatientGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public PatientGridView(Context context) {
		super(context);
		initView(context);
	}
	
	/**
	 * Only this view's own state is kept. The cells are rebuilt by setData from SavedState, so
	 * their own per-child state is not stored.
	 */
	@Override
	protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
		dispatchThawSelfOnly(container);
	}

	@Override
	protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
		dispatchFreezeSelfOnly(container);
	}
	
	public String getCurPatientId() {
		if(selectedView == null) {
			return null;
		}
		// Relies on bindItem having tagged every cell with a PatientInfo.
		return ((PatientInfo)selectedView.getTag()).getId();
	}
	
	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		// The cast assumes the state came from onSaveInstanceState below. Restoring rebuilds all
		// cells through setData with the saved list and id.
		SavedState ss = (SavedState) state;
		super.onRestoreInstanceState(ss.getSuperState());
		
		setData(ss.getPatientInfoList(), ss.getCurPatientId());
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		SavedState ss = new SavedState(super.onSaveInstanceState());
		if(selectedView != null) {
			// Only the id is stored; setData finds the matching cell again by comparing ids.
			ss.setCurPatientId(((PatientInfo)selectedView.getTag()).getId());
		}
		ss.setPatientInfoList(patientInfoList);
		
		return ss;
	}

	/**
	 * Shows the name and keeps the PatientInfo as the tag, which selection and saving later read
	 * back.
	 */
	private void bindItem(PatientInfo patientInfo, View view) {
		((CustomAudio) view).setText(patientInfo.getName());
		view.setTag(patientInfo);
	}

	@Override
	public void onCheckedStateChanged(View checkableView, boolean checked) {
		// 已单选化
		PatientInfo patientInfo = (PatientInfo) checkableView.getTag();
		// Checking a different cell unchecks the old one first and then records the new one. If
		// that uncheck reports back here and clears selectedView, the later assignment still
		// records the new cell. Unchecking any cell clears the selection.
		if(checked) {
			if (selectedView != null && selectedView != checkableView) {
				((CustomAudio)selectedView).setChecked(false);
			}
			selectedView = checkableView;
		} else {
			selectedView =null;
		}
	}
	
	/**
	 * Replaces the whole grid. A null or empty list leaves it blank, and curPatientId may be null.
	 */
	public void setData(List<PatientInfo> data, String curPatientId) {
		patientInfoList = data;
		// The rows of an earlier call go, so a refresh or a restore shows each patient once.
		removeAllViews();
		itemViews.clear();
		// Cleared along with the old cells; a cell is recorded again only through
		// onCheckedStateChanged.
		selectedView = null;
		
		if(patientInfoList == null || patientInfoList.size() <= 0) {
			return;
		}
		
		Context context = getContext();
		Resources res = context.getResources();
		Point point = new Point();
		SystemServiceUtil.getScreenWH(context, point);
		int colPadding = res.getDimensionPixelSize(R.dimen.act_h_margin);
		int itemSpacing = ConvertUtil.dip2px(context, 6);
		// Three columns share the screen width minus the margin on both sides and two gaps.
		// Example: width 1080, margin 48 and gap 18 give (1080 - 96 - 36) / 3 = 316 px per column.
		int colWidth = (point.x - colPadding * 2 - itemSpacing * 2)/3;
		int dataCount = patientInfoList.size();
		// Rounds up: 7 patients give 7 / 3 = 2 full rows plus one for the remainder, so 3 rows.
		int rowCount = dataCount / 3;
		int curIndex;
		
		if(dataCount%3 > 0) {
			++rowCount;
		}
		int rowPadding = ConvertUtil.dip2px(context, 16);
		RelativeLayout rowView;
		LinearLayout.LayoutParams rowLp;
		PatientInfo patientInfo;
		CustomAudio audio;
		RelativeLayout.LayoutParams params;
		// Cells get consecutive ids from 9000 across the whole grid. Within a row, id - 1 is
		// therefore always the cell just before, which the END_OF or RIGHT_OF rule anchors to.
		int audioId = 9000;
		for(int i = 0; i < rowCount; i++) {
			rowView = new RelativeLayout(context);
			rowLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			rowLp.bottomMargin = rowPadding;
			this.addView(rowView, rowLp);
			
			 for(int j = 0; j < 3; j++) {
				curIndex = i* 3 + j;
				 patientInfo = patientInfoList.get(curIndex);
				 audio = new CustomAudio(context);
				 audio.setPadding(0, itemPadding, 0, itemPadding);
				 audio.setOnCheckedStateChangedListener(this);
				 audio.setId(audioId);
				 bindItem(patientInfo, audio);
				 params = new RelativeLayout.LayoutParams(colWidth, LayoutParams.WRAP_CONTENT);
				 // The first cell is pinned to the row's start. API 17 and later use start/end
				 // rules so right-to-left layouts mirror; older versions use left/right.
				 if(j == 0) {
						if (Build.VERSION.SDK_INT >= 17) {
							params.addRule(RelativeLayout.ALIGN_PARENT_START);
						} else{
							params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
						}
					} else {
						if (Build.VERSION.SDK_INT >= 17) {
							params.addRule(RelativeLayout.END_OF,
									audioId - 1);
						} else {
							params.addRule(RelativeLayout.RIGHT_OF, audioId - 1);
						}
						// The gap goes only before the second and third cells, matching the two
						// gaps subtracted for colWidth.
						params.leftMargin = itemSpacing;
					}
				 params.addRule(RelativeLayout.CENTER_VERTICAL);
				 rowView.addView(audio, params);
				 // Uses equals on the cell's id, so a null curPatientId checks no cell.
				 if(patientInfo.getId().equals(curPatientId)) {
					 audio.setChecked(true);
				 }
				 ++audioId;
				 itemViews.add(audio);
				 // Stops after the last patient so a partial final row does not read past the
				 // list. With 7 patients, the third row ends after index 6.
				 if(curIndex == dataCount - 1) {
					 return;
				 }
			}
		}
	}
	
	public void setmColCount(int value) {
		this.colCount = value;
	}
}
