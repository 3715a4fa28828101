/*
 * Unparcels a PatientUserInfo by handing the Parcel to its Parcel constructor, and allocates
 * PatientUserInfo arrays of the requested length.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class PatientUserInfoCreator implements Parcelable.Creator<PatientUserInfo> {

    @Override
    public PatientUserInfo createFromParcel(Parcel p) {
        return new PatientUserInfo(p);
    }

    @Override
    public PatientUserInfo[] newArray(int size) {
        return new PatientUserInfo[size];
    }
}
