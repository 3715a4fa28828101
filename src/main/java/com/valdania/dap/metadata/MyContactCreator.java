/*
 * Rebuilds MyContact from a Parcel in two steps: an empty MyContact is created first, then its
 * readFromParcel fills it from the source.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class MyContactCreator implements Parcelable.Creator<MyContact>
    {
        @Override
        public MyContact createFromParcel(Parcel source)
        {
            MyContact t = new MyContact();
            // This must follow the construction, because it fills the instance that was just made.
            t.readFromParcel(source);
            return t;
        }
        
        @Override
        public MyContact[] newArray(int size)
        {
            return new MyContact[size];
        }
    };
