/*
 * Unpacks VideoDoctorInfo from a Parcel by passing the Parcel to its constructor; newArray returns
 * an array of null references of that size.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class VideoDoctorInfoCreator implements Parcelable.Creator<VideoDoctorInfo>
{

	@Override
	public VideoDoctorInfo createFromParcel(Parcel source)
	{
		return new VideoDoctorInfo(source);
	}

	@Override
	public VideoDoctorInfo[] newArray(int size)
	{
		return new VideoDoctorInfo[size];
	}

}
