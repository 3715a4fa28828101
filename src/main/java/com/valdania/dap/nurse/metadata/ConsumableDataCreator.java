/*
 * Lets the platform rebuild ConsumableData from a Parcel through its protected Parcel constructor,
 * and creates arrays of a given size whose slots start null.
 */
package com.valdania.dap.nurse.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class ConsumableDataCreator implements Parcelable.Creator<ConsumableData>{
    @Override
    public ConsumableData createFromParcel(Parcel source) {
        return new ConsumableData(source);
    }

    @Override
    public ConsumableData[] newArray(int size) {
        return new ConsumableData[size];
    }
}
