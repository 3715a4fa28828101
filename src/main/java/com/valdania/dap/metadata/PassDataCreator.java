/*
 * Recreates PassData objects from a Parcel through their Parcel constructor, and allocates
 * PassData arrays of a requested size.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class PassDataCreator implements Parcelable.Creator<PassData> {
    @Override
    public PassData createFromParcel(Parcel in) {
        return new PassData(in);
    }

    @Override
    public PassData[] newArray(int size) {
        return new PassData[size];
    }
}
