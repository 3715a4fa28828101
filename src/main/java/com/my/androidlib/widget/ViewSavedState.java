/*
 * Carries the saved states of a ViewGroup's children along with the view's own superclass state,
 * so both can be written to a Parcel and restored. saveChildrenStates fills a fresh SparseArray
 * from each child, keyed by view id, and restoreChildrenStates feeds that array back to the
 * children; writeToParcel and the Parcel constructor write and read in the same order.
 */
package com.my.androidlib.widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

public class ViewSavedState extends View.BaseSavedState {
	private SparseArray mChildrenStates;

	public ViewSavedState(Parcelable superState) {
		super(superState);
	}

	public SparseArray getChildrenStates() {
		return mChildrenStates;
	}

	public void restoreChildrenStates(ViewGroup group) {
		for (int i = 0; i < group.getChildCount(); i++) {
			group.getChildAt(i).restoreHierarchyState(mChildrenStates);
		}
	}

	public void saveChildrenStates(ViewGroup group) {
		// A new array on each save drops the states of any earlier save; children without an id
		// store nothing.
		mChildrenStates = new SparseArray();
		for (int i = 0; i < group.getChildCount(); i++) {
			group.getChildAt(i).saveHierarchyState(mChildrenStates);
		}
	}

	public void setChildrenStates(SparseArray childrenStates) {
		mChildrenStates = childrenStates;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeSparseArray(mChildrenStates);
	}

	public static final Parcelable.Creator<ViewSavedState> CREATOR = new Parcelable.Creator<ViewSavedState>() {
		public ViewSavedState createFromParcel(Parcel in) {
			return new ViewSavedState(in);
		}

		public ViewSavedState[] newArray(int size) {
			return new ViewSavedState[size];
		}
	};

	public ViewSavedState(Parcel in) {
		super(in);
		mChildrenStates = in.readSparseArray(SparseArray.class.getClassLoader());
	}
}
