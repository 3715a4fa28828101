/*
 * Rebuilds DicomStudy objects from a Parcel and allocates DicomStudy arrays. It first creates an
 * empty instance, then has readFromParcel fill that instance's fields in place.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class DicomStudyCreator implements Parcelable.Creator<DicomStudy> {

    @Override
    public DicomStudy createFromParcel(Parcel p) {
        DicomStudy item = new DicomStudy();
        item.readFromParcel(p);
        return item;
    }

    @Override
    public DicomStudy[] newArray(int size) {
        return new DicomStudy[size];
    }
}
