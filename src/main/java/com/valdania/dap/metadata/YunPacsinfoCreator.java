/*
 * Rebuilds YunPacsinfo objects from a Parcel by passing the Parcel to their constructor; newArray
 * returns a YunPacsinfo array of null slots.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class YunPacsinfoCreator implements Parcelable.Creator<YunPacsinfo>
{

	@Override
	public YunPacsinfo createFromParcel(Parcel source)
	{
		return new YunPacsinfo(source);
	}

	@Override
	public YunPacsinfo[] newArray(int size)
	{
		return new YunPacsinfo[size];
	}

}
