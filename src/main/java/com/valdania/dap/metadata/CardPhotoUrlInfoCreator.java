/*
 * Unpacks CardPhotoUrlInfo from a Parcel by passing the Parcel to its constructor; newArray
 * returns an array of null references of that size.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class CardPhotoUrlInfoCreator implements Parcelable.Creator<CardPhotoUrlInfo>
{

	@Override
	public CardPhotoUrlInfo createFromParcel(Parcel source)
	{
		return new CardPhotoUrlInfo(source);
	}

	@Override
	public CardPhotoUrlInfo[] newArray(int size)
	{
		return new CardPhotoUrlInfo[size];
	}

}
