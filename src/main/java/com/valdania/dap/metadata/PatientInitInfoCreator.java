/*
 * Unparcels a PatientInitInfo by handing the Parcel to its Parcel constructor, and allocates
 * PatientInitInfo arrays of the requested length.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class PatientInitInfoCreator implements Parcelable.Creator<PatientInitInfo> {

    @Override
    public PatientInitInfo createFromParcel(Parcel p) {
        return new PatientInitInfo(p);
    }

    @Override
    public PatientInitInfo[] newArray(int size) {
        return new PatientInitInfo[size];
    }
}
