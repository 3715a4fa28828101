/*
 * Recreates BankMessage from Parcel data through its Parcel constructor, and sizes BankMessage
 * arrays on request, with every element null.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class BankMessageCreator implements Parcelable.Creator<BankMessage>
{

	@Override
	public BankMessage createFromParcel(Parcel source)
	{
		return new BankMessage(source);
	}

	@Override
	public BankMessage[] newArray(int size)
	{
		return new BankMessage[size];
	}

}
