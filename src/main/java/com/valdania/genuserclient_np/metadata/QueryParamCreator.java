package com.valdania.genuserclient_np.metadata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * QueryParam's Parcel constructor does the reading, in the order QueryParam writes.
 */
final class QueryParamCreator
        implements Parcelable.Creator<QueryParam>
{
    @Override
    public QueryParam createFromParcel(Parcel paramParcel)
    {
        return new QueryParam(paramParcel);
    }

    @Override
    public QueryParam[] newArray(int paramInt)
    {
        return new QueryParam[paramInt];
    }
}
