/*
 * Recreates ZyMedical from a Parcel through its Parcel constructor and yields null-filled
 * ZyMedical arrays of the requested size.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class ZyMedicalCreator implements Parcelable.Creator<ZyMedical>
{

	@Override
	public ZyMedical createFromParcel(Parcel source)
	{
		return new ZyMedical(source);
	}

	@Override
	public ZyMedical[] newArray(int size)
	{
		return new ZyMedical[size];
	}
}
