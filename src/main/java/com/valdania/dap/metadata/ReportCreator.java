package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds Report through its Parcel constructor and allocates typed arrays of it.
 */
final class ReportCreator implements Parcelable.Creator<Report> {
    @Override
    public Report createFromParcel(Parcel in) {
        return new Report(in);
    }

    @Override
    public Report[] newArray(int size) {
        return new Report[size];
    }
}
