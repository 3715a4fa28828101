/*
 * Restores MessageDetail objects from a Parcel through their Parcel constructor and allocates
 * MessageDetail arrays of the requested size, all null.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class MessageDetailCreator implements Parcelable.Creator<MessageDetail>
{

	@Override
	public MessageDetail createFromParcel(Parcel source)
	{
		return new MessageDetail(source);
	}

	@Override
	public MessageDetail[] newArray(int size)
	{
		return new MessageDetail[size];
	}

}
