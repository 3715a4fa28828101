/*
 * Rebuilds MyCloudLisReportData objects from a Parcel for Android's Parcelable machinery. All
 * reading is done by the MyCloudLisReportData constructor that takes the Parcel.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class MyCloudLisReportDataCreator implements Parcelable.Creator<MyCloudLisReportData>
    {
        @Override
        public MyCloudLisReportData createFromParcel(Parcel source)
        {
            return new MyCloudLisReportData(source);
        }
        
        @Override
        public MyCloudLisReportData[] newArray(int size)
        {
            // Every element of the new array starts as null.
            return new MyCloudLisReportData[size];
        }
    };
