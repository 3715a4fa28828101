/*
 * Unpacks CancleReason from a Parcel by passing the Parcel to its constructor; newArray returns an
 * array of null references of that size.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class CancleReasonCreator implements Parcelable.Creator<CancleReason>
{

	@Override
	public CancleReason createFromParcel(Parcel source)
	{

		return new CancleReason(source);
	}

	@Override
	public CancleReason[] newArray(int size)
	{

		return new CancleReason[size];
	}

}
