/*
 * Recreates BomboRentInfo from Parcel data through its Parcel constructor, and sizes BomboRentInfo
 * arrays on request, with every element null.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class BomboRentInfoCreator implements Parcelable.Creator<BomboRentInfo>
{

	@Override
	public BomboRentInfo createFromParcel(Parcel source)
	{
		return new BomboRentInfo(source);
	}

	@Override
	public BomboRentInfo[] newArray(int size)
	{
		return new BomboRentInfo[size];
	}

}
