/*
 * Rebuilds HospitalInfo2 from a Parcel by passing the Parcel to its constructor, and allocates
 * HospitalInfo2 arrays of null slots.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class HospitalInfo2Creator implements Parcelable.Creator<HospitalInfo2>
{

	@Override
	public HospitalInfo2 createFromParcel(Parcel source)
	{
		return new HospitalInfo2(source);
	}

	@Override
	public HospitalInfo2[] newArray(int size)
	{
		return new HospitalInfo2[size];
	}

}
