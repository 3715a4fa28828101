/*
 * Parcelable creator for MzMedical: createFromParcel passes the parcel to the MzMedical Parcel
 * constructor, and newArray returns an empty typed array of the requested size.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class MzMedicalCreator implements Parcelable.Creator<MzMedical> {
    @Override
    public MzMedical createFromParcel(Parcel in) {
        return new MzMedical(in);
    }

    @Override
    public MzMedical[] newArray(int size) {
        return new MzMedical[size];
    }
}
