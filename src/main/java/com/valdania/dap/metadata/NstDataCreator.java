/*
 * Rebuilds NstData objects through NstData's Parcel constructor and allocates NstData arrays of
 * the requested size.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class NstDataCreator implements Parcelable.Creator<NstData> {
    @Override
    public NstData createFromParcel(Parcel in) {
        return new NstData(in);
    }

    @Override
    public NstData[] newArray(int size) {
        return new NstData[size];
    }
}
