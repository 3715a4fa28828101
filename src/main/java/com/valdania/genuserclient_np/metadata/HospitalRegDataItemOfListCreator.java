package com.valdania.genuserclient_np.metadata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creates an empty HospitalRegDataItemOfList and lets its readFromParcel consume the parcel, so
 * field order is defined there.
 */
final class HospitalRegDataItemOfListCreator
        implements Parcelable.Creator<HospitalRegDataItemOfList>
{
    @Override
    public HospitalRegDataItemOfList createFromParcel(Parcel paramParcel)
    {
        HospitalRegDataItemOfList localHospitalRegDataItemOfList = new HospitalRegDataItemOfList();
        localHospitalRegDataItemOfList.readFromParcel(paramParcel);
        return localHospitalRegDataItemOfList;
    }

    @Override
    public HospitalRegDataItemOfList[] newArray(int paramInt)
    {
        return new HospitalRegDataItemOfList[paramInt];
    }
}
