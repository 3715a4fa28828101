/*
 * Recreates HssVideoConf from Parcel data through its Parcel constructor, and sizes HssVideoConf
 * arrays on request, with every element null.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class HssVideoConfCreator implements Parcelable.Creator<HssVideoConf>
{

	@Override
	public HssVideoConf createFromParcel(Parcel source)
	{
		return new HssVideoConf(source);
	}

	@Override
	public HssVideoConf[] newArray(int size)
	{
		return new HssVideoConf[size];
	}

}
