/*
 * Unparcels QueuingInfo by passing the Parcel to its Parcel constructor, and allocates typed
 * arrays of the requested size.
 */
package com.valdania.genuserclient_np.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class QueuingInfoCreator
        implements Parcelable.Creator<QueuingInfo>
{
    @Override
    public QueuingInfo createFromParcel(Parcel in)
    {
        return new QueuingInfo(in);
    }

    @Override
    public QueuingInfo[] newArray(int size)
    {
        return new QueuingInfo[size];
    }
}
