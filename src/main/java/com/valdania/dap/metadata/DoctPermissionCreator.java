/*
 * Rebuilds DoctPermission objects from a Parcel by passing it to DoctPermission's Parcel
 * constructor, and makes typed arrays of a requested size.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class DoctPermissionCreator implements
				Parcelable.Creator<DoctPermission>
{
	@Override
	public DoctPermission createFromParcel(Parcel source)
	{
		return new DoctPermission(source);
	}

	@Override
	public DoctPermission[] newArray(int size)
	{
		return new DoctPermission[size];
	}
}
