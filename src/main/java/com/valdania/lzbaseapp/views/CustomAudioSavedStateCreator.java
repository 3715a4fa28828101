/*
 * Rebuilds CustomAudio.ViewSavedState from a Parcel by delegating to its Parcel constructor, and
 * allocates typed arrays of it for the Parcelable framework.
 */
package com.valdania.lzbaseapp.views;

import android.os.Parcel;
import android.os.Parcelable;

final class CustomAudioSavedStateCreator implements Parcelable.Creator<CustomAudio.ViewSavedState> {
    @Override
    public CustomAudio.ViewSavedState createFromParcel(Parcel in) {
        return new CustomAudio.ViewSavedState(in);
    }

    @Override
    public CustomAudio.ViewSavedState[] newArray(int size) {
        return new CustomAudio.ViewSavedState[size];
    }
}
