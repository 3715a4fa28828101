/*
 * Rebuilds HospitalRegDataItemOfList objects from a Parcel in two steps: it creates an empty
 * instance, then lets readFromParcel fill it; newArray returns a typed array whose slots start
 * null.
 */
package com.valdania.genuserclient_np.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class HospitalRegDataItemOfListCreator
        implements Parcelable.Creator<HospitalRegDataItemOfList>
{
    @Override
    public HospitalRegDataItemOfList createFromParcel(Parcel in)
    {
        HospitalRegDataItemOfList item = new HospitalRegDataItemOfList();
        item.readFromParcel(in);
        return item;
    }

    @Override
    public HospitalRegDataItemOfList[] newArray(int size)
    {
        return new HospitalRegDataItemOfList[size];
    }
}
