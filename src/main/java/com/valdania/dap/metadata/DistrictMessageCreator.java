/*
 * Unparcels a DistrictMessage by passing the Parcel straight to its Parcel constructor, and
 * allocates DistrictMessage arrays of the requested length.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class DistrictMessageCreator implements Parcelable.Creator<DistrictMessage> {

    @Override
    public DistrictMessage createFromParcel(Parcel p) {
        return new DistrictMessage(p);
    }

    @Override
    public DistrictMessage[] newArray(int size) {
        return new DistrictMessage[size];
    }
}
