/*
 * Rebuilds OrderDataofList objects by passing the Parcel to their Parcel constructor, and
 * allocates null-filled OrderDataofList arrays of the requested size.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class OrderDataofListCreator implements Parcelable.Creator<OrderDataofList> {
    @Override
    public OrderDataofList createFromParcel(Parcel source) {
        return new OrderDataofList(source);
    }

    @Override
    public OrderDataofList[] newArray(int size) {
        return new OrderDataofList[size];
    }
}
