/*
 * Factory that rebuilds ConsultTypeInfo objects through their Parcel constructor and allocates
 * ConsultTypeInfo arrays of the requested size.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class ConsultTypeInfoCreator implements Parcelable.Creator<ConsultTypeInfo> {
	@Override
	public ConsultTypeInfo createFromParcel(Parcel source) {
		return new ConsultTypeInfo(source);
	}

	@Override
	public ConsultTypeInfo[] newArray(int size) {
		return new ConsultTypeInfo[size];
	}
}
