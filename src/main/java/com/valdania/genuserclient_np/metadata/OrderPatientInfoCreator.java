/*
 * Unparcels OrderPatientInfo by handing the Parcel to its Parcel constructor, and supplies typed
 * arrays of the requested size whose slots start null.
 */
package com.valdania.genuserclient_np.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class OrderPatientInfoCreator
        implements Parcelable.Creator<OrderPatientInfo>
{
    @Override
    public OrderPatientInfo createFromParcel(Parcel in)
    {
        return new OrderPatientInfo(in);
    }

    @Override
    public OrderPatientInfo[] newArray(int size)
    {
        return new OrderPatientInfo[size];
    }
}
