package com.valdania.genuserclient_np.metadata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds an empty RechargeData, then fills it through readFromParcel, which defines the read
 * order.
 */
final class RechargeDataCreator
        implements Parcelable.Creator<RechargeData>
{
    @Override
    public RechargeData createFromParcel(Parcel paramParcel)
    {
        RechargeData localRechargeData = new RechargeData();
        localRechargeData.readFromParcel(paramParcel);
        return localRechargeData;
    }

    @Override
    public RechargeData[] newArray(int paramInt)
    {
        return new RechargeData[paramInt];
    }
}
