/*
 * Turns a Parcel back into a RentDetail through its Parcel constructor; newArray gives an all-null
 * typed array of the given size.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class RentDetailCreator implements Parcelable.Creator<RentDetail> {

	@Override
	public RentDetail createFromParcel(Parcel source) {

		return new RentDetail(source);
	}

	@Override
	public RentDetail[] newArray(int size) {

		return new RentDetail[size];
	}
}
