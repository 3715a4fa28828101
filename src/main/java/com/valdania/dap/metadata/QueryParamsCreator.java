package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implement the Parcelable interface is necessary for the declaration attribute of a Parcelable class which should be named CREATOR (all capital letters)
 * and Parcelable.Creator object implementing it.
 * Parcelable.Creator is a generic type, if the need to deliver a parameter object, it must be this parameter object create Parcelable.Creator
 * Finally, the returned object must override two methods, namely createFromParcel (Parcel source) and newArray (int size)
 */
final class QueryParamsCreator implements Parcelable.Creator<QueryParams> {
    @Override
    public QueryParams createFromParcel(Parcel in){       
        // Delegates to the QueryParams(Parcel) constructor, which must read values in the same
        // order QueryParams writes them.
        return new QueryParams(in);
    }

    @Override
    public QueryParams[] newArray(int size) {
        // Java fills the new array with nulls; only its length matters here.
        return new QueryParams[size];
    }
}
