/*
 * Recreates HssDoctorUserInfo from Parcel data through its Parcel constructor, and sizes
 * HssDoctorUserInfo arrays on request, every element null.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class HssDoctorUserInfoCreator implements Parcelable.Creator<HssDoctorUserInfo>
{

	@Override
	public HssDoctorUserInfo createFromParcel(Parcel source)
	{
		return new HssDoctorUserInfo(source);
	}

	@Override
	public HssDoctorUserInfo[] newArray(int size)
	{
		return new HssDoctorUserInfo[size];
	}

}
