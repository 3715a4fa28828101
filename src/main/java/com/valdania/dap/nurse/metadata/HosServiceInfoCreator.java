/*
 * Lets the platform rebuild HosServiceInfo from a Parcel through its protected Parcel constructor,
 * and creates arrays of a given size whose slots start null.
 */
package com.valdania.dap.nurse.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class HosServiceInfoCreator implements Parcelable.Creator<HosServiceInfo> {
    @Override
    public HosServiceInfo createFromParcel(Parcel source) {
        return new HosServiceInfo(source);
    }

    @Override
    public HosServiceInfo[] newArray(int size) {
        return new HosServiceInfo[size];
    }
}
