package com.valdania.dap.nurse.metadata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable built by PatientAddressDataCreator; nothing else in the tree names it, so it carries no fields.
 */
public class PatientAddressData implements Parcelable {

    PatientAddressData(Parcel source) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<PatientAddressData> CREATOR = new PatientAddressDataCreator();
}
