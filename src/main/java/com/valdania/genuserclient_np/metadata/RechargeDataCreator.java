/*
 * Rebuilds RechargeData from a Parcel in two steps, an empty instance first and then
 * readFromParcel to fill it; newArray allocates null-filled typed arrays.
 */
package com.valdania.genuserclient_np.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class RechargeDataCreator
        implements Parcelable.Creator<RechargeData>
{
    @Override
    public RechargeData createFromParcel(Parcel in)
    {
        RechargeData data = new RechargeData();
        data.readFromParcel(in);
        return data;
    }

    @Override
    public RechargeData[] newArray(int size)
    {
        return new RechargeData[size];
    }
}
