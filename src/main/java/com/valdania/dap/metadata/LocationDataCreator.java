/*
 * Rebuilds LocationData from a Parcel by making an empty instance with the no-argument constructor
 * and letting readFromParcel fill its fields before returning it.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class LocationDataCreator implements Parcelable.Creator<LocationData>
{

	@Override
	public LocationData createFromParcel(Parcel source)
	{
		LocationData item = new LocationData();
		item.readFromParcel(source);

		return item;
	}

	@Override
	public LocationData[] newArray(int size)
	{
		return new LocationData[size];
	}

}
