/*
 * Parcelable factory for SortModel: createFromParcel fills a fresh instance via readFromParcel,
 * and newArray returns a null-filled array of the given size.
 */
package com.valdania.lzbaseapp.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class SortModelCreator implements Parcelable.Creator<SortModel> {
    @Override
    public SortModel createFromParcel(Parcel in) {
        SortModel sortModel = new SortModel();
        return sortModel.readFromParcel(in);
    }

    @Override
    public SortModel[] newArray(int size) {
        return new SortModel[size];
    }
}
