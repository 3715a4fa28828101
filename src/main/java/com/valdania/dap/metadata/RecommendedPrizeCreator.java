/*
 * Rebuilds RecommendedPrize objects from a Parcel by passing it to RecommendedPrize's Parcel
 * constructor, and allocates arrays of the requested size.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class RecommendedPrizeCreator implements Parcelable.Creator<RecommendedPrize> {
    @Override
    public RecommendedPrize createFromParcel(Parcel source) {
        return new RecommendedPrize(source);
    }

    @Override
    public RecommendedPrize[] newArray(int size) {
        return new RecommendedPrize[size];
    }
}
