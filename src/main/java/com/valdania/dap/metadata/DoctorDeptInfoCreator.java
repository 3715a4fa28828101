/*
 * Rebuilds DoctorDeptInfo objects from a Parcel by passing it to DoctorDeptInfo's Parcel
 * constructor, and makes typed arrays of a requested size.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class DoctorDeptInfoCreator implements Parcelable.Creator<DoctorDeptInfo>
{

	@Override
	public DoctorDeptInfo createFromParcel(Parcel source)
	{
		return new DoctorDeptInfo(source);
	}

	@Override
	public DoctorDeptInfo[] newArray(int size)
	{
		return new DoctorDeptInfo[size];
	}

}
