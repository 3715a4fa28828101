/*
 * Rebuilds QueryParamForHealthReport objects from a Parcel through their Parcel constructor, and
 * allocates typed arrays of the requested size whose slots start null.
 */
package com.valdania.genuserclient_np.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class QueryParamForHealthReportCreator
        implements Parcelable.Creator<QueryParamForHealthReport>
{
    @Override
    public QueryParamForHealthReport createFromParcel(Parcel in)
    {
        return new QueryParamForHealthReport(in);
    }

    @Override
    public QueryParamForHealthReport[] newArray(int size)
    {
        return new QueryParamForHealthReport[size];
    }
}
