/*
 * Rebuilds WaitView.SavedState from a Parcel, giving SparseArray's class loader to the
 * constructor, which uses it to read the children's state array. It also allocates typed arrays
 * for the Parcelable framework.
 */
package com.valdania.lzbaseapp.views;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

final class WaitSavedStateCreator implements Parcelable.Creator<WaitView.SavedState> {
    @Override
    public WaitView.SavedState createFromParcel(Parcel in) {
        return new WaitView.SavedState(in, SparseArray.class.getClassLoader());
    }

    @Override
    public WaitView.SavedState[] newArray(int size) {
        return new WaitView.SavedState[size];
    }
}
