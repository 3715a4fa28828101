/*
 * Rebuilds ImageTypePanel.SavedState objects from a Parcel for Android's Parcelable mechanism,
 * reading nested values with the class loader of Parcelable.
 */
package com.valdania.utilities.view;

import android.os.Parcel;
import android.os.Parcelable;

final class ImageTypePanelSavedStateCreator implements Parcelable.Creator<ImageTypePanel.SavedState> {
	@Override
	public ImageTypePanel.SavedState createFromParcel(Parcel source) {
		return new ImageTypePanel.SavedState(source, Parcelable.class.getClassLoader());
	}

	@Override
	public ImageTypePanel.SavedState[] newArray(int size) {
		// Returns an empty typed array of the requested size for the framework to fill.
		return new ImageTypePanel.SavedState[size];
	}
}
