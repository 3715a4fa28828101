/*
 * Android calls it to restore PhotoCtrl2's saved view state; MySavedState's Parcel constructor
 * reads the fields, and newArray only allocates.
 */
package com.valdania.lzbaseapp.views;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel factory for PhotoCtrl2.MySavedState.
 */
final class MySavedStateCreator2 implements Parcelable.Creator<PhotoCtrl2.MySavedState> {
	@Override
	public PhotoCtrl2.MySavedState createFromParcel(Parcel src) {
		return new PhotoCtrl2.MySavedState(src);
	}

	@Override
	public PhotoCtrl2.MySavedState[] newArray(int size) {
		return new PhotoCtrl2.MySavedState[size];
	}

}
