/*
 * Android uses it to recreate Area objects and arrays from a Parcel; newArray only allocates empty
 * slots.
 */
package com.valdania.lzbaseapp.metadata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds an Area through its Parcel constructor.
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
