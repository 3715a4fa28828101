/*
 * Parcelable.Creator for MzCostData: the Parcel goes to the MzCostData constructor that takes a
 * Parcel, and newArray allocates null slots.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class MzCostDataCreator implements Parcelable.Creator<MzCostData>
    {
        @Override
        public MzCostData createFromParcel(Parcel source)
        {
            return new MzCostData(source);
        }
        
        @Override
        public MzCostData[] newArray(int size)
        {
            return new MzCostData[size];
        }
    };
