/*
 * Rebuilds CareOrderInfo objects from a Parcel by passing it to CareOrderInfo's Parcel
 * constructor, and allocates typed arrays of a requested size.
 */
package com.valdania.dap.nurse.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class CareOrderInfoCreator implements Parcelable.Creator<CareOrderInfo> {
    @Override
    public CareOrderInfo createFromParcel(Parcel source) {
        return new CareOrderInfo(source);
    }

    @Override
    public CareOrderInfo[] newArray(int size) {
        return new CareOrderInfo[size];
    }
}
