/*
 * Lays out a grid of checkable image-type buttons, four per row, followed by one select-all
 * button, and reports which types are checked. setImageTypeList rebuilds the buttons from a list
 * of type names and gives them ids 1, 2, 3..., which the RelativeLayout rules use to place each
 * one; the constructors build only the select-all button. getSelectedImageTypes walks the children
 * to form its result. The panel saves its own state and its children's state inside a SavedState
 * rather than through the shared per-id map.
 */
package com.valdania.utilities.view;

import android.content.Context;
import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.valdania.lzbaseapp.R;
import com.my.androidlib.utility.SystemServiceUtil;

import java.util.ArrayList;

/**
 * 影像类型按钮面板
 */
public class ImageTypePanel extends RelativeLayout {
	private ArrayList<String> imageTypes;
	private boolean selectHide;
	/**
	 * Set from the saved state on restore and read by isAllSelected2; it also decides which label
	 * the select-all button shows.
	 */
	boolean allSelected;
	ImageTypeWidget allSelectWidget;

	/**
	 * Only the panel's own state goes into the shared container. Child states travel inside
	 * SavedState instead, because two panels on one screen would both give their children the ids
	 * 1..n.
	 */
	@Override
	protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
		dispatchThawSelfOnly(container);
	}

	@Override
	protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
		dispatchFreezeSelfOnly(container);
	}

	/**
	 * Returns null when no type is checked, an empty string when every type is checked, and
	 * otherwise the checked names joined by commas. With types A, B and C, and only A and C
	 * checked, it returns "A,C". The select-all button is skipped, so it never counts as a type.
	 */
	public String getSelectedImageTypes() {
		int count = this.getChildCount();
		String selectedTypes = "";
		View child;
		ImageTypeWidget widget;
		boolean isAllSelect = true;
		for (int i = 0; i < count; i++) {
			child = getChildAt(i);
			if (child instanceof ImageTypeWidget) {
				if(child==allSelectWidget) {
					continue;
				}
				widget = (ImageTypeWidget) child;
				if (widget.isChecked()) {
					selectedTypes += widget.getImageTypeText() + ",";
				} else {
					isAllSelect = false;
				}
			}
		}
		if (selectedTypes.length() > 0) {
			// Drops the trailing comma that the loop leaves behind.
			selectedTypes = selectedTypes.substring(0, selectedTypes.length() - 1);
		}
		if ("".equals(selectedTypes)) {//无勾选类型时，检测类型为全部检测类型字段数据
			return null;
		} else if (isAllSelect) {// 全部影像
			return "";
		} else {
			return selectedTypes;
		}
	}
	
	public ImageTypeWidget getmAllSelectWidget() {
		return allSelectWidget;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		// The cast expects the state built by onSaveInstanceState. Only children that already
		// exist with matching ids get their state back.
		SavedState myState = (SavedState) state;
		super.onRestoreInstanceState(myState.getSuperState());
		SparseArray<Parcelable> children = myState.getChildrenStates();
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).restoreHierarchyState(children);
		}

		allSelected = myState.isAllSelected();
		// When all types are selected the button offers to unselect them; otherwise it offers to
		// select all.
		if (allSelected)
			allSelectWidget.setImageTypeText(R.string.button_text_all_unselect);
		else
			allSelectWidget.setImageTypeText(R.string.button_text_all_selected);
		selectHide = myState.isSelectHide();
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		SavedState myState = new SavedState(superState);
		myState.setAllSelected(allSelected);
		myState.setisSelectHide(selectHide);

		SparseArray<Parcelable> children = new SparseArray<Parcelable>();
		// Each child writes under its own id into this private array, which is then parcelled with
		// the panel's state.
		for (int i = 0; i < getChildCount(); i++)
			getChildAt(i).saveHierarchyState(children);

		myState.setChildrenStates(children);
		return myState;
	}

	public void setAllSelectHide(boolean hidden) {
		// This flag is read only when widgets are built, so it must be set before setImageTypeList
		// is called for the select-all button to be hidden.
		selectHide = hidden;
	}

	/**
	 * Field initializers run after the superclass constructor and before the constructor body, so
	 * both listeners already exist when init attaches them.
	 */
	private OnClickListener widgetClickListener = new ImageTypeWidgetClickListener(this);

	public OnClickListener allSelectClickListener = new ImageTypePanelSelectAllListener(this);

	public void setImageTypeList(ArrayList<String> imageTypes) {
		this.imageTypes = imageTypes;
		// The old buttons are removed and ids restart at 1. A null list leaves the panel with no
		// children at all.
		this.removeAllViews();
		addTypeWidgets(this.getContext());
	}
	private void addTypeWidgets(Context context) {
		if (imageTypes == null) {
			return;
		}
		Point screenWH = new Point();
		SystemServiceUtil.getScreenWH(context, screenWH);

		// Each button takes a quarter of the screen width, which matches the four columns of the
		// grid.
		int widgetWidth = screenWH.x / 4;

		ImageTypeWidget widget;
		int id = 1;
		LayoutParams lp;
		for (String type : imageTypes) {
			widget = new ImageTypeWidget(context);
			widget.setOnClickListener(widgetClickListener);
			widget.setId(id);
			widget.setImageTypeText(type);
			lp = new LayoutParams(widgetWidth, LayoutParams.WRAP_CONTENT);
			// Ids 1, 5, 9... start a row at the left edge, under the button four ids earlier.
			// Every other button sits to the right of the previous id, and, after the first row,
			// under the button four ids back. For example, id 6 goes right of 5 and below 2.
			if(id%4==1) {
				lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				if(id==1) {
					lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				} else {
					lp.addRule(RelativeLayout.BELOW, id-4);
				}
			} else {
				lp.addRule(RelativeLayout.RIGHT_OF, id-1);
				if(id<=4) {
					lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				} else {
					lp.addRule(RelativeLayout.BELOW, id-4);
				}
			}
			this.addView(widget, lp);
			id++;
		}

		// The select-all button takes the next id and is placed by the same rules.
		// setCheckable(false) stops it from ever being shown as checked.
		widget = new ImageTypeWidget(context);
		allSelectWidget = widget;
		widget.setOnClickListener(allSelectClickListener);
		widget.setId(id);
		widget.setImageTypeText(R.string.button_text_all_selected);
		widget.setTag(1);
		widget.setCheckable(false);
		if (selectHide) {
			widget.setVisibility(View.GONE);
		}
		lp = new LayoutParams(widgetWidth, LayoutParams.WRAP_CONTENT);
		if(id%4==1) {
			lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			if(id==1) {
				lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			} else {
				lp.addRule(RelativeLayout.BELOW, id-4);
			}
		} else {
			lp.addRule(RelativeLayout.RIGHT_OF, id-1);
			if(id<=4) {
				lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			} else {
				lp.addRule(RelativeLayout.BELOW, id-4);
			}
		}
		this.addView(widget, lp);
	}
	private void init(Context context) {
		// The list is always empty here, so the loop adds nothing and only the select-all button
		// is built, at id 1 in the top-left cell. Unlike addTypeWidgets, this path does not apply
		// selectHide.
		imageTypes = new ArrayList<String>();
		if (imageTypes == null) {
			return;
		}
		Point screenWH = new Point();
		SystemServiceUtil.getScreenWH(context, screenWH);

		int widgetWidth = screenWH.x / 4;

		ImageTypeWidget widget;
		int id = 1;
		LayoutParams lp;
		for (String type : imageTypes) {
			widget = new ImageTypeWidget(context);
			widget.setOnClickListener(widgetClickListener);
			widget.setId(id);
			widget.setImageTypeText(type);
			lp = new LayoutParams(widgetWidth, LayoutParams.WRAP_CONTENT);
			if(id%4==1) {
				lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				if(id==1) {
					lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				} else {
					lp.addRule(RelativeLayout.BELOW, id-4);
				}
			} else {
				lp.addRule(RelativeLayout.RIGHT_OF, id-1);
				if(id<=4) {
					lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				} else {
					lp.addRule(RelativeLayout.BELOW, id-4);
				}
			}
			this.addView(widget, lp);
			id++;
		}

		widget = new ImageTypeWidget(context);
		allSelectWidget = widget;
		widget.setOnClickListener(allSelectClickListener);
		widget.setId(id);
		widget.setImageTypeText(R.string.button_text_all_selected);
		widget.setTag(1);
		widget.setCheckable(false);
		lp = new LayoutParams(widgetWidth, LayoutParams.WRAP_CONTENT);
		if(id%4==1) {
			lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			if(id==1) {
				lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			} else {
				lp.addRule(RelativeLayout.BELOW, id-4);
			}
		} else {
			lp.addRule(RelativeLayout.RIGHT_OF, id-1);
			if(id<=4) {
				lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			} else {
				lp.addRule(RelativeLayout.BELOW, id-4);
			}
		}
		this.addView(widget, lp);
	}

	public ImageTypePanel(Context context) {
		super(context);
		init(context);

	}
	public ImageTypePanel(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ImageTypePanel(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public static class SavedState extends BaseSavedState {
		private boolean mAllSelected;
		private boolean mIsSelectHide;
		private SparseArray mChildrenStates;

		public SparseArray getChildrenStates() {
			return mChildrenStates;
		}

		public boolean isAllSelected() {
			return mAllSelected;
		}

		public boolean isSelectHide() {
			return mIsSelectHide;
		}

		public void setAllSelected(boolean allSelected) {
			mAllSelected = allSelected;
		}

		public void setChildrenStates(SparseArray<Parcelable> childState) {
			mChildrenStates = childState;
		}

		public void setisSelectHide(boolean isSelectHide) {
			mIsSelectHide = isSelectHide;
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			// The write order must match the read order in the Parcel constructor below:
			// superclass state, allSelected, selectHide, then the child states.
			out.writeInt(mAllSelected ? 1 : 0);
			out.writeInt(mIsSelectHide ? 1 : 0);
			out.writeSparseArray(mChildrenStates);
		}
		public static final Creator<SavedState> CREATOR = new ImageTypePanelSavedStateCreator();

		/**
		 * This constructor should be called by derived classes when saving
		 * their state.
		 *
		 * @param superState The state of the superclass of this View.
		 */
		public SavedState(Parcelable superState) {
			super(superState);
		}

		/**
		 * Constructor used when reading from a Parcel. Reads the state of the
		 * superclass.
		 *
		 * @param in the parcel containing the saved state of the superclass
		 */
		@SuppressWarnings("unchecked")
		SavedState(Parcel in, ClassLoader loader) {
			super(in);
			mAllSelected = in.readInt() == 1;
			mIsSelectHide = in.readInt() == 1;
			mChildrenStates = in.readSparseArray(loader);
		}
	}

	/**
	 * Runs the select-all listener directly, as a tap on the button would, without going through
	 * the view's own click handling.
	 */
	public void performAllSelectClick()
	{
		allSelectClickListener.onClick(allSelectWidget);
	}

	public boolean isAllSelected2() {
		return allSelected;
	}
}
