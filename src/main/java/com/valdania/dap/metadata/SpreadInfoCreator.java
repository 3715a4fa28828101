/*
 * Restores SpreadInfo objects from a Parcel through their Parcel constructor and allocates
 * null-filled SpreadInfo arrays of the requested size.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class SpreadInfoCreator implements Parcelable.Creator<SpreadInfo>
{

	@Override
	public SpreadInfo createFromParcel(Parcel source)
	{
		return new SpreadInfo(source);
	}

	@Override
	public SpreadInfo[] newArray(int size)
	{
		return new SpreadInfo[size];
	}

}
