/*
 * Rebuilds MyContactEx objects from a Parcel by passing the source straight to the MyContactEx
 * constructor that takes a Parcel.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class MyContactExCreator implements Parcelable.Creator<MyContactEx>
    {
        @Override
        public MyContactEx createFromParcel(Parcel source)
        {
            return new MyContactEx(source);
        }
        
        @Override
        public MyContactEx[] newArray(int size)
        {
            // Every element of the new array starts as null.
            return new MyContactEx[size];
        }
    };
