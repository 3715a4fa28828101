package com.valdania.dap.nurse.metadata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable built by EmergencyContactDataCreator; nothing else in the tree names it, so it carries no fields.
 */
public class EmergencyContactData implements Parcelable {

    EmergencyContactData(Parcel source) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<EmergencyContactData> CREATOR = new EmergencyContactDataCreator();
}
