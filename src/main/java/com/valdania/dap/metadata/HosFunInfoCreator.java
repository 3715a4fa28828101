/*
 * Recreates HosFunInfo from a Parcel through its Parcel constructor and yields null-filled
 * HosFunInfo arrays of the requested size.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class HosFunInfoCreator implements Parcelable.Creator<HosFunInfo>
{

	@Override
	public HosFunInfo createFromParcel(Parcel source)
	{
		return new HosFunInfo(source);
	}

	@Override
	public HosFunInfo[] newArray(int size)
	{
		return new HosFunInfo[size];
	}

}
