/*
 * Rebuilds RechargeDetail from a Parcel by creating an empty instance and letting readFromParcel
 * fill it; newArray allocates typed arrays whose slots start null.
 */
package com.valdania.genuserclient_np.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class RechargeDetailCreator
        implements Parcelable.Creator<RechargeDetail>
{
    @Override
    public RechargeDetail createFromParcel(Parcel in)
    {
        RechargeDetail detail = new RechargeDetail();
        detail.readFromParcel(in);
        return detail;
    }

    @Override
    public RechargeDetail[] newArray(int size)
    {
        return new RechargeDetail[size];
    }
}
