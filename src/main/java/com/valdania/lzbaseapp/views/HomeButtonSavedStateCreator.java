package com.valdania.lzbaseapp.views;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

/**
 * Unparcels HomeButton.SavedState and reads the nested children's entries with SparseArray's class
 * loader.
 */
final class HomeButtonSavedStateCreator implements Parcelable.Creator<HomeButton.SavedState> {
    @Override
    public HomeButton.SavedState createFromParcel(Parcel in) {
        return new HomeButton.SavedState(in, SparseArray.class.getClassLoader());
    }

    @Override
    public HomeButton.SavedState[] newArray(int size) {
        return new HomeButton.SavedState[size];
    }
}
