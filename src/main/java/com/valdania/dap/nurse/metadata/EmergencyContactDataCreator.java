/*
 * Rebuilds EmergencyContactData objects by passing the Parcel to EmergencyContactData's Parcel
 * constructor, and allocates typed arrays of a requested size for Parcelable arrays.
 */
package com.valdania.dap.nurse.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class EmergencyContactDataCreator implements Parcelable.Creator<EmergencyContactData>{
    @Override
    public EmergencyContactData createFromParcel(Parcel source) {
        return new EmergencyContactData(source);
    }

    @Override
    public EmergencyContactData[] newArray(int size) {
        return new EmergencyContactData[size];
    }
}
