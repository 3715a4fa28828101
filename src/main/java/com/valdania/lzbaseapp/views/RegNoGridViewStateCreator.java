/*
 * Recreates RegNoGridView.SavedState from a Parcel through its Parcel constructor and allocates
 * typed arrays of it, as Parcelable.Creator requires.
 */
package com.valdania.lzbaseapp.views;

import android.os.Parcel;
import android.os.Parcelable;

final class RegNoGridViewStateCreator implements Parcelable.Creator<RegNoGridView.SavedState> {
    @Override
    public RegNoGridView.SavedState createFromParcel(Parcel source) {
        return new RegNoGridView.SavedState(source);
    }

    @Override
    public RegNoGridView.SavedState[] newArray(int size) {
        return new RegNoGridView.SavedState[size];
    }
}
