/*
 * Recreates RegNumInfo by passing the Parcel to its Parcel constructor, and allocates null-filled
 * RegNumInfo arrays on request.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class RegNumInfoCreator implements Parcelable.Creator<RegNumInfo> {
    @Override
    public RegNumInfo createFromParcel(Parcel source) {
        return new RegNumInfo(source);
    }

    @Override
    public RegNumInfo[] newArray(int size) {
        return new RegNumInfo[size];
    }
}
