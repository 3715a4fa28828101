/*
 * Rebuilds CheckReportResult objects from a Parcel for Android's Parcelable machinery. The
 * CheckReportResult constructor that takes the Parcel does all the reading.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class CheckReportResultCreator implements Parcelable.Creator<CheckReportResult>
    {
        @Override
        public CheckReportResult createFromParcel(Parcel source)
        {
            return new CheckReportResult(source);
        }
        
        @Override
        public CheckReportResult[] newArray(int size)
        {
            // Every element of the new array starts as null.
            return new CheckReportResult[size];
        }
    };
