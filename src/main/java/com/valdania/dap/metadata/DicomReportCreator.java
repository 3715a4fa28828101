/*
 * Rebuilds DicomReport objects from a Parcel and allocates DicomReport arrays. It first creates an
 * empty instance, then lets readFromParcel fill that instance's own fields.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class DicomReportCreator implements Parcelable.Creator<DicomReport> {

    @Override
    public DicomReport createFromParcel(Parcel p) {
        DicomReport item = new DicomReport();
        item.readFromParcel(p);
        return item;
    }

    @Override
    public DicomReport[] newArray(int size) {
        // Returns an array of the requested length with every slot null, for the framework to
        // fill.
        return new DicomReport[size];
    }
}
