/*
 * Parcelable.Creator for NetworkHospitalOrderDetailInfo: createFromParcel hands the Parcel to that
 * class's Parcel constructor, and newArray returns an array of nulls of the given length.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class NetworkHospitalOrderDetailInfoCreator
        implements Parcelable.Creator<NetworkHospitalOrderDetailInfo> {

    @Override
    public NetworkHospitalOrderDetailInfo createFromParcel(Parcel source) {
        return new NetworkHospitalOrderDetailInfo(source);
    }

    @Override
    public NetworkHospitalOrderDetailInfo[] newArray(int size) {
        return new NetworkHospitalOrderDetailInfo[size];
    }
}
