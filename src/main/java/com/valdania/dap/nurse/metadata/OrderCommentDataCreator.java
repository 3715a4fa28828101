/*
 * Lets the platform rebuild OrderCommentData from a Parcel through its protected Parcel
 * constructor, and creates arrays of a given size whose slots start null.
 */
package com.valdania.dap.nurse.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class OrderCommentDataCreator implements Parcelable.Creator<OrderCommentData>{
    @Override
    public OrderCommentData createFromParcel(Parcel source) {
        return new OrderCommentData(source);
    }

    @Override
    public OrderCommentData[] newArray(int size) {
        return new OrderCommentData[size];
    }
}
