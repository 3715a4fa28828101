/*
 * Rebuilds AdsImageData from a Parcel in two steps: the no-argument constructor makes an empty
 * item, then readFromParcel fills it.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class AdsImageDataCreator implements Parcelable.Creator<AdsImageData>
{

	@Override
	public AdsImageData createFromParcel(Parcel source)
	{
		AdsImageData item = new AdsImageData();
		item.readFromParcel(source);
		return item;
	}

	@Override
	public AdsImageData[] newArray(int size)
	{
		return new AdsImageData[size];
	}

}
