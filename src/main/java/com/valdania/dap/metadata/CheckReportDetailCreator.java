/*
 * Rebuilds CheckReportDetail objects from a Parcel for Android's Parcelable machinery. All field
 * reading is left to CheckReportDetail's constructor that takes the Parcel.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class CheckReportDetailCreator implements Parcelable.Creator<CheckReportDetail>
    {
        @Override
        public CheckReportDetail createFromParcel(Parcel source)
        {
            return new CheckReportDetail(source);
        }
        
        @Override
        public CheckReportDetail[] newArray(int size)
        {
            // Every element of the new array starts as null.
            return new CheckReportDetail[size];
        }
    };
