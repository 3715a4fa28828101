package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds Area through its Parcel constructor and allocates typed arrays of it.
 */
final class AreaCreator implements Parcelable.Creator<Area> {
    @Override
    public Area createFromParcel(Parcel in) {
        return new Area(in);
    }

    @Override
    public Area[] newArray(int size) {
        return new Area[size];
    }
}
