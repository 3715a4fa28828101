/*
 * Turns Parcel data back into HospitalAuthCloudFilm objects through their Parcel constructor, and
 * makes sized HospitalAuthCloudFilm arrays whose slots start null.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class HospitalAuthCloudFilmCreator implements Parcelable.Creator<HospitalAuthCloudFilm>
{

	@Override
	public HospitalAuthCloudFilm createFromParcel(Parcel source)
	{
		return new HospitalAuthCloudFilm(source);
	}

	@Override
	public HospitalAuthCloudFilm[] newArray(int size)
	{
		return new HospitalAuthCloudFilm[size];
	}

}
