/*
 * Rebuilds DoctorInfo objects from a Parcel by passing it to DoctorInfo's Parcel constructor, and
 * makes typed arrays of a given size for them.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class DoctorInfoCreator implements Parcelable.Creator<DoctorInfo> {
    @Override
    public DoctorInfo createFromParcel(Parcel in) {
	DoctorInfo info = new DoctorInfo(in);
	return info;
    }

    @Override
    public DoctorInfo[] newArray(int size) {
	return new DoctorInfo[size];
    }
    

}
