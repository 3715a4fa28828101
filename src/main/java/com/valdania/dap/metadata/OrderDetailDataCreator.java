/*
 * Rebuilds OrderDetailData objects by passing the Parcel to OrderDetailData's Parcel constructor,
 * and allocates typed arrays whose slots all start null.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class OrderDetailDataCreator implements Parcelable.Creator<OrderDetailData> {

    @Override
    public OrderDetailData createFromParcel(final Parcel source) {
        return new OrderDetailData(source);
    }

    @Override
    public OrderDetailData[] newArray(final int size) {
        return new OrderDetailData[size];
    }
}
