package com.valdania.lzbaseapp.views;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

/**
 * Unparcels InputWidget.SavedState and reads the nested children's entries with SparseArray's
 * class loader.
 */
final class InputWidgetSavedStateCreator implements Parcelable.Creator<InputWidget.SavedState> {
    @Override
    public InputWidget.SavedState createFromParcel(Parcel in) {
        return new InputWidget.SavedState(in, SparseArray.class.getClassLoader());
    }

    @Override
    public InputWidget.SavedState[] newArray(int size) {
        return new InputWidget.SavedState[size];
    }
}
