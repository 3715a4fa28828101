/*
 * Restores a PatientStudy from a Parcel by creating an empty instance and having readFromParcel
 * fill it, and allocates PatientStudy arrays of a given length.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class PatientStudyCreator implements Parcelable.Creator<PatientStudy> {

    @Override
    public PatientStudy createFromParcel(Parcel p) {
        PatientStudy item = new PatientStudy();
        item.readFromParcel(p);
        return item;
    }

    @Override
    public PatientStudy[] newArray(int size) {
        return new PatientStudy[size];
    }
}
