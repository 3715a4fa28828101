/*
 * Rebuilds PatientGridView.SavedState from a Parcel through its parcel constructor, and makes
 * arrays of it for the Parcelable framework.
 */
package com.valdania.lzbaseapp.views;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator<PatientGridView.SavedState> {

    @Override
    public PatientGridView.SavedState createFromParcel(Parcel in) {
        return new PatientGridView.SavedState(in);
    }

    @Override
    public PatientGridView.SavedState[] newArray(int size) {
        return new PatientGridView.SavedState[size];
    }

}
