/*
 * Rebuilds CareOrderListInfo objects from a Parcel through their Parcel constructor and provides
 * null-filled CareOrderListInfo arrays of any requested size.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class CareOrderListInfoCreator implements Parcelable.Creator<CareOrderListInfo>
{

	@Override
	public CareOrderListInfo createFromParcel(Parcel source)
	{
		return new CareOrderListInfo(source);
	}

	@Override
	public CareOrderListInfo[] newArray(int size)
	{
		return new CareOrderListInfo[size];
	}

}
