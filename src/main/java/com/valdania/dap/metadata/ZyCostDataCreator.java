/*
 * Recreates ZyCostData from a Parcel through its Parcel constructor and yields null-filled
 * ZyCostData arrays of the requested size.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class ZyCostDataCreator implements Parcelable.Creator<ZyCostData>
{

	@Override
	public ZyCostData createFromParcel(Parcel source)
	{
		return new ZyCostData(source);
	}

	@Override
	public ZyCostData[] newArray(int size)
	{
		return new ZyCostData[size];
	}
}
