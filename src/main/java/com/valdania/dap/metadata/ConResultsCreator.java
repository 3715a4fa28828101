/*
 * Parcelable.Creator for ConResults: createFromParcel hands the Parcel to the ConResults
 * constructor, and newArray allocates an array of null slots.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class ConResultsCreator implements Parcelable.Creator<ConResults> {

    @Override
    public ConResults createFromParcel(Parcel source) {
        return new ConResults(source);
    }

    @Override
    public ConResults[] newArray(int size) {
        return new ConResults[size];
    }

};
