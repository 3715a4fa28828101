/*
 * Recreates ApkUpdateInfo from a Parcel by filling a fresh instance with readFromParcel and
 * returning the object that call hands back.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class ApkUpdateInfoCreator implements Parcelable.Creator<ApkUpdateInfo>
{

	@Override
	public ApkUpdateInfo createFromParcel(Parcel source)
	{
		ApkUpdateInfo item = new ApkUpdateInfo();
		item = item.readFromParcel(source);
		return item;
	}

	@Override
	public ApkUpdateInfo[] newArray(int size)
	{
		return new ApkUpdateInfo[size];
	}

}
