/*
 * Rebuilds PatientAddressData objects by passing the Parcel to PatientAddressData's Parcel
 * constructor, and allocates typed arrays of a requested size for Parcelable arrays.
 */
package com.valdania.dap.nurse.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class PatientAddressDataCreator implements Parcelable.Creator<PatientAddressData> {
    @Override
    public PatientAddressData createFromParcel(Parcel source) {
        return new PatientAddressData(source);
    }

    @Override
    public PatientAddressData[] newArray(int size) {
        return new PatientAddressData[size];
    }
}
