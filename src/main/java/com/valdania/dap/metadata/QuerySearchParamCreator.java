package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * implements Parcelable must be declared as property named CREATOR (caps) and Parcelable.Creator object implements saying.
 * Parcelable.Creator is a generic type, if you need to pass a parameter object, you must create a Parcelable.Creator object parameter.
 * Returns the object to two methods that must override the two methods are createFromParcel (Parcel source) and newArray (int size).
 */
final class QuerySearchParamCreator implements Parcelable.Creator<QuerySearchParam> {
    @Override
    public QuerySearchParam createFromParcel(Parcel in){
	// Builds the object through QuerySearchParam(Parcel), so reading stays in that constructor and
	// matches its write order.
	QuerySearchParam param=new QuerySearchParam(in);
	return param;
    }
    
    
    @Override
    public QuerySearchParam[] newArray(int size){
	// Java fills the new array with nulls, one slot per requested element.
	return new QuerySearchParam[size];
    }
}
