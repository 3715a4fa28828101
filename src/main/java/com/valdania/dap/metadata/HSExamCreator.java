/*
 * Recreates HSExam objects from a Parcel through HSExam's Parcel constructor, and allocates HSExam
 * arrays of the requested size.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class HSExamCreator implements Parcelable.Creator<HSExam> {

	@Override
	public HSExam createFromParcel(Parcel source) {

		return new HSExam(source);
	}

	@Override
	public HSExam[] newArray(int size) {

		return new HSExam[size];
	}
}
