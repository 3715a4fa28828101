/*
 * Rebuilds DepartmentInfo objects by passing the Parcel to DepartmentInfo's Parcel constructor,
 * and allocates typed arrays whose slots all start null.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class DepartmentInfoCreator implements Parcelable.Creator<DepartmentInfo> {

    @Override
    public DepartmentInfo createFromParcel(final Parcel source) {
        return new DepartmentInfo(source);
    }

    @Override
    public DepartmentInfo[] newArray(final int size) {
        return new DepartmentInfo[size];
    }
}
