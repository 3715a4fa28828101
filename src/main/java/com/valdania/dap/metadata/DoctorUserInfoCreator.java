/*
 * Rebuilds DoctorUserInfo objects from a Parcel by passing the parcel to DoctorUserInfo's Parcel
 * constructor, and allocates typed arrays of the requested size.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class DoctorUserInfoCreator implements Parcelable.Creator<DoctorUserInfo> {
    @Override
    public DoctorUserInfo createFromParcel(Parcel source) {
        return new DoctorUserInfo(source);
    }

    @Override
    public DoctorUserInfo[] newArray(int size) {
        return new DoctorUserInfo[size];
    }
}
