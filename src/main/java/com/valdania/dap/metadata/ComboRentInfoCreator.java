/*
 * Rebuilds ComboRentInfo objects from a Parcel by passing the source straight to the ComboRentInfo
 * constructor that takes a Parcel.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class ComboRentInfoCreator implements Parcelable.Creator<ComboRentInfo>
    {
        @Override
        public ComboRentInfo createFromParcel(Parcel source)
        {
            return new ComboRentInfo(source);
        }
        
        @Override
        public ComboRentInfo[] newArray(int size)
        {
            // Every element of the new array starts as null.
            return new ComboRentInfo[size];
        }
    };
