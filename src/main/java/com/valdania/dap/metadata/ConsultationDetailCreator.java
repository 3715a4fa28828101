/*
 * Rebuilds ConsultationDetail objects from a Parcel by handing the parcel to ConsultationDetail's
 * Parcel constructor, and allocates arrays of the requested size.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class ConsultationDetailCreator implements Parcelable.Creator<ConsultationDetail> {
    @Override
    public ConsultationDetail createFromParcel(Parcel in) {
        return new ConsultationDetail(in);
    }

    @Override
    public ConsultationDetail[] newArray(int size) {
        return new ConsultationDetail[size];
    }
}
