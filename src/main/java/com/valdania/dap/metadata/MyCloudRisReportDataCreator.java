/*
 * Rebuilds MyCloudRisReportData objects from a Parcel for Android's Parcelable machinery. All
 * reading is done by the MyCloudRisReportData constructor that takes the Parcel.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class MyCloudRisReportDataCreator implements Parcelable.Creator<MyCloudRisReportData>
    {
        @Override
        public MyCloudRisReportData createFromParcel(Parcel source)
        {
            return new MyCloudRisReportData(source);
        }
        
        @Override
        public MyCloudRisReportData[] newArray(int size)
        {
            // Every element of the new array starts as null.
            return new MyCloudRisReportData[size];
        }
    };
