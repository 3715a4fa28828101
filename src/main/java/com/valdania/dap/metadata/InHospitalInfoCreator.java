/*
 * Unpacks InHospitalInfo from a Parcel by passing the Parcel to its constructor; newArray returns
 * an array of null references of that size.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class InHospitalInfoCreator implements Parcelable.Creator<InHospitalInfo>
{

	@Override
	public InHospitalInfo createFromParcel(Parcel source)
	{
		return new InHospitalInfo(source);
	}

	@Override
	public InHospitalInfo[] newArray(int size)
	{
		return new InHospitalInfo[size];
	}

}
