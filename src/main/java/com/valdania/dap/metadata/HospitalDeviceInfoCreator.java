/*
 * Turns Parcel data back into HospitalDeviceInfo objects through their Parcel constructor, and
 * makes HospitalDeviceInfo arrays whose slots start null.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class HospitalDeviceInfoCreator implements Parcelable.Creator<HospitalDeviceInfo>
{

	@Override
	public HospitalDeviceInfo createFromParcel(Parcel source)
	{
		return new HospitalDeviceInfo(source);
	}

	@Override
	public HospitalDeviceInfo[] newArray(int size)
	{
		return new HospitalDeviceInfo[size];
	}

}
