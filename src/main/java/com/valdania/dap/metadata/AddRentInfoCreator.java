/*
 * Rebuilds AddRentInfo objects from a Parcel through their Parcel constructor, and gives Android's
 * Parcelable machinery null-filled AddRentInfo arrays.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class AddRentInfoCreator implements Parcelable.Creator<AddRentInfo>
{

	@Override
	public AddRentInfo createFromParcel(Parcel source)
	{

		return new AddRentInfo(source);
	}

	@Override
	public AddRentInfo[] newArray(int size)
	{

		return new AddRentInfo[size];
	}

}
