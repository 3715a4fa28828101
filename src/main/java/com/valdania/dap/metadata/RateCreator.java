package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds Rate through its Parcel constructor and allocates typed arrays of it.
 */
final class RateCreator implements Parcelable.Creator<Rate> {
    @Override
    public Rate createFromParcel(Parcel in) {
        return new Rate(in);
    }

    @Override
    public Rate[] newArray(int size) {
        return new Rate[size];
    }
}
