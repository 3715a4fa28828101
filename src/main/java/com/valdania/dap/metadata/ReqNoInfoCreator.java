/*
 * Rebuilds ReqNoInfo from a Parcel by passing the Parcel to its constructor, and allocates
 * ReqNoInfo arrays of null slots.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class ReqNoInfoCreator implements Parcelable.Creator<ReqNoInfo>
{

	@Override
	public ReqNoInfo createFromParcel(Parcel source)
	{
		return new ReqNoInfo(source);
	}

	@Override
	public ReqNoInfo[] newArray(int size)
	{
		return new ReqNoInfo[size];
	}

}
