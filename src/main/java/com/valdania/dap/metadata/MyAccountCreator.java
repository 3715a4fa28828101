/*
 * Recreates MyAccount from a Parcel through its Parcel constructor and yields null-filled
 * MyAccount arrays of the requested size.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class MyAccountCreator implements Parcelable.Creator<MyAccount>
{

	@Override
	public MyAccount createFromParcel(Parcel source)
	{
		return new MyAccount(source);
	}

	@Override
	public MyAccount[] newArray(int size)
	{
		return new MyAccount[size];
	}

}
