/*
 * Rebuilds DepartmentInfo2 objects by passing a Parcel to their Parcel constructor, and allocates
 * DepartmentInfo2 arrays of a requested size.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class DepartmentInfo2Creator implements Parcelable.Creator<DepartmentInfo2> {
    @Override
    public DepartmentInfo2 createFromParcel(Parcel in) {
        return new DepartmentInfo2(in);
    }

    @Override
    public DepartmentInfo2[] newArray(int size) {
        return new DepartmentInfo2[size];
    }
}
