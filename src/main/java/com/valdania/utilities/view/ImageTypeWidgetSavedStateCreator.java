/*
 * Rebuilds ImageTypeWidget.SavedState objects from a Parcel for Android's Parcelable mechanism,
 * reading nested values with the class loader of SparseArray.
 */
package com.valdania.utilities.view;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

final class ImageTypeWidgetSavedStateCreator implements Parcelable.Creator<ImageTypeWidget.SavedState> {
	@Override
	public ImageTypeWidget.SavedState createFromParcel(Parcel source) {
		return new ImageTypeWidget.SavedState(source, SparseArray.class.getClassLoader());
	}

	@Override
	public ImageTypeWidget.SavedState[] newArray(int size) {
		return new ImageTypeWidget.SavedState[size];
	}
}
