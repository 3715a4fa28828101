/*
 * Rebuilds InputView.MySavedState from a Parcel through its Parcel constructor, and allocates
 * typed arrays of it for the Parcelable framework.
 */
package com.valdania.lzbaseapp.views;

import android.os.Parcel;
import android.os.Parcelable;

final class InputViewSavedStateCreator implements Parcelable.Creator<InputView.MySavedState> {
    @Override
    public InputView.MySavedState createFromParcel(Parcel in) {
        return new InputView.MySavedState(in);
    }

    @Override
    public InputView.MySavedState[] newArray(int size) {
        return new InputView.MySavedState[size];
    }
}
