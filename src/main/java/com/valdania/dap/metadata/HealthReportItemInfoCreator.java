/*
 * Parcelable creator for HealthReportItemInfo: createFromParcel hands the Parcel to the
 * HealthReportItemInfo constructor, and newArray returns an array of null slots.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class HealthReportItemInfoCreator implements Parcelable.Creator<HealthReportItemInfo> {
    @Override
    public HealthReportItemInfo createFromParcel(Parcel source) {
        return new HealthReportItemInfo(source);
    }

    @Override
    public HealthReportItemInfo[] newArray(int size) {
        return new HealthReportItemInfo[size];
    }
}
