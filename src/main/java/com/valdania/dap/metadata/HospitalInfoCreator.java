/*
 * Rebuilds HospitalInfo from a Parcel by passing the Parcel to its constructor, and allocates
 * HospitalInfo arrays of null slots.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class HospitalInfoCreator implements Parcelable.Creator<HospitalInfo>
{

	@Override
	public HospitalInfo createFromParcel(Parcel source)
	{
		return new HospitalInfo(source);
	}

	@Override
	public HospitalInfo[] newArray(int size)
	{
		return new HospitalInfo[size];
	}

}
