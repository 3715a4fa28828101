/*
 * Restores Region objects by passing the Parcel to Region's Parcel constructor, and allocates
 * Region arrays of a given size.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class RegionCreator  implements
        Parcelable.Creator<Region> {
    @Override
    public Region createFromParcel(Parcel parcel) {
        return new Region(parcel);
    }

    @Override
    public Region[] newArray(int size) {
        return new Region[size];
    }
}
