/*
 * Unpacks a GravidaEmergency by handing the Parcel to its Parcel constructor, and creates
 * GravidaEmergency arrays of the requested length with null slots.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class GravidaEmergencyCreator implements Parcelable.Creator<GravidaEmergency> {
    @Override
    public GravidaEmergency createFromParcel(Parcel source) {
        return new GravidaEmergency(source);
    }

    @Override
    public GravidaEmergency[] newArray(int size) {
        return new GravidaEmergency[size];
    }
}
