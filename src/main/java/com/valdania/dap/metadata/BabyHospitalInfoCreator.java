/*
 * Rebuilds BabyHospitalInfo objects from a Parcel by passing the Parcel to their constructor;
 * newArray returns a BabyHospitalInfo array of null slots.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class BabyHospitalInfoCreator implements Parcelable.Creator<BabyHospitalInfo>
{

	@Override
	public BabyHospitalInfo createFromParcel(Parcel source)
	{
		return new BabyHospitalInfo(source);
	}

	@Override
	public BabyHospitalInfo[] newArray(int size)
	{
		return new BabyHospitalInfo[size];
	}

}
