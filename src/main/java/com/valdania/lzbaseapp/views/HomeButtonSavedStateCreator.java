package com.valdania.lzbaseapp.views;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Unparcels HomeButton.SavedState and reads the nested children's entries with the app's class
 * loader.
 */
final class HomeButtonSavedStateCreator implements Parcelable.Creator<HomeButton.SavedState> {
    @Override
    public HomeButton.SavedState createFromParcel(Parcel in) {
        return new HomeButton.SavedState(in, HomeButton.SavedState.class.getClassLoader());
    }

    @Override
    public HomeButton.SavedState[] newArray(int size) {
        return new HomeButton.SavedState[size];
    }
}
