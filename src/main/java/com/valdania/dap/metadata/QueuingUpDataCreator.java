/*
 * Rebuilds QueuingUpData objects from a Parcel through its Parcel constructor, and allocates
 * null-filled QueuingUpData arrays of the given size.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class QueuingUpDataCreator implements Parcelable.Creator<QueuingUpData> {

    @Override
    public QueuingUpData createFromParcel(Parcel source) {
        return new QueuingUpData(source);
    }

    @Override
    public QueuingUpData[] newArray(int size) {
        return new QueuingUpData[size];
    }
}
