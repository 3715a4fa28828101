package com.valdania.lzbaseapp.views;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds OrderEditHeader.MySavedState from a Parcel through its parcel constructor, and makes
 * typed arrays for the Parcelable framework.
 */
final class MySavedStateCreator implements Parcelable.Creator<OrderEditHeader.MySavedState> {
	@Override
	public OrderEditHeader.MySavedState createFromParcel(Parcel src) {
		return new OrderEditHeader.MySavedState(src);
	}

	@Override
	public OrderEditHeader.MySavedState[] newArray(int size) {
		return new OrderEditHeader.MySavedState[size];
	}

}
