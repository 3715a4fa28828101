/*
 * Rebuilds QueryParam from a Parcel through its Parcel constructor, and allocates typed arrays of
 * the requested size.
 */
package com.valdania.genuserclient_np.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class QueryParamCreator
        implements Parcelable.Creator<QueryParam>
{
    @Override
    public QueryParam createFromParcel(Parcel in)
    {
        return new QueryParam(in);
    }

    @Override
    public QueryParam[] newArray(int size)
    {
        return new QueryParam[size];
    }
}
