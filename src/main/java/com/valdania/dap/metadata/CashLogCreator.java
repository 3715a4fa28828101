/*
 * Restores CashLog objects from a Parcel through their Parcel constructor and allocates
 * null-filled CashLog arrays.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class CashLogCreator implements Parcelable.Creator<CashLog>
{

	@Override
	public CashLog createFromParcel(Parcel source)
	{
		return new CashLog(source);
	}

	@Override
	public CashLog[] newArray(int size)
	{
		return new CashLog[size];
	}

}
