/*
 * Recreates Money from a Parcel through its Parcel constructor and returns Money arrays with null
 * slots.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class MoneyCreator implements Parcelable.Creator<Money>
{

	@Override
	public Money createFromParcel(Parcel source)
	{
		return new Money(source);
	}

	@Override
	public Money[] newArray(int size)
	{
		return new Money[size];
	}

}
