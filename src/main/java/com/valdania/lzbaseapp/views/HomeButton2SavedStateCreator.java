/*
 * Rebuilds HomeButton2.SavedState from a Parcel and hands SparseArray's class loader to its
 * two-argument constructor. It also allocates typed arrays of the state for the Parcelable
 * framework.
 */
package com.valdania.lzbaseapp.views;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

final class HomeButton2SavedStateCreator implements Parcelable.Creator<HomeButton2.SavedState> {
    @Override
    public HomeButton2.SavedState createFromParcel(Parcel in) {
        return new HomeButton2.SavedState(in, SparseArray.class.getClassLoader());
    }

    @Override
    public HomeButton2.SavedState[] newArray(int size) {
        return new HomeButton2.SavedState[size];
    }
}
