/*
 * Parcelable.Creator for MyCloudRisReport: the Parcel goes straight to the MyCloudRisReport
 * constructor, and newArray returns an array of null slots.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class MyCloudRisReportCreator implements Parcelable.Creator<MyCloudRisReport> {

    @Override
    public MyCloudRisReport createFromParcel(Parcel source) {
        return new MyCloudRisReport(source);
    }

    @Override
    public MyCloudRisReport[] newArray(int size) {
        return new MyCloudRisReport[size];
    }

};
