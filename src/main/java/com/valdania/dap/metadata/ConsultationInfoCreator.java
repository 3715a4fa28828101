/*
 * Rebuilds ConsultationInfo objects by passing the Parcel to their Parcel constructor, and
 * allocates null-filled ConsultationInfo arrays of the requested size.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class ConsultationInfoCreator implements Parcelable.Creator<ConsultationInfo> {
    @Override
    public ConsultationInfo createFromParcel(Parcel source) {
        return new ConsultationInfo(source);
    }

    @Override
    public ConsultationInfo[] newArray(int size) {
        return new ConsultationInfo[size];
    }
}
