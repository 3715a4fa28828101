/*
 * Restores ChatMsgEntity objects from a Parcel through their Parcel constructor and allocates
 * ChatMsgEntity arrays of the requested size, all null.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class ChatMsgEntityCreator implements Parcelable.Creator<ChatMsgEntity>
{

	@Override
	public ChatMsgEntity createFromParcel(Parcel source)
	{
		return new ChatMsgEntity(source);
	}

	@Override
	public ChatMsgEntity[] newArray(int size)
	{
		return new ChatMsgEntity[size];
	}

}
