package com.valdania.genuserclient_np.metadata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Delegates to QueuingInfo's Parcel constructor, which reads fields in its write order.
 */
final class QueuingInfoCreator
        implements Parcelable.Creator<QueuingInfo>
{
    @Override
    public QueuingInfo createFromParcel(Parcel paramParcel)
    {
        return new QueuingInfo(paramParcel);
    }

    @Override
    public QueuingInfo[] newArray(int paramInt)
    {
        return new QueuingInfo[paramInt];
    }
}
