/*
 * Rebuilds HospitalRegDataItemofList from a Parcel in two steps: the no-argument constructor makes
 * an empty item, then readFromParcel fills it from the Parcel.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class HospitalRegDataItemofListCreator implements Parcelable.Creator<HospitalRegDataItemofList>
{

	@Override
	public HospitalRegDataItemofList createFromParcel(Parcel source)
	{
		HospitalRegDataItemofList item = new HospitalRegDataItemofList();
		// The item itself is returned, so any value readFromParcel might give back is ignored.
		item.readFromParcel(source);
		return item;
	}

	@Override
	public HospitalRegDataItemofList[] newArray(int size)
	{
		return new HospitalRegDataItemofList[size];
	}

}
