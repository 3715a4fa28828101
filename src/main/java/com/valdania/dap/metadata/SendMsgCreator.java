/*
 * Recreates SendMsg from a Parcel by filling a fresh instance through readFromParcel and returning
 * whatever object that call gives back.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class SendMsgCreator implements Parcelable.Creator<SendMsg>
{

	@Override
	public SendMsg createFromParcel(Parcel source)
	{
		SendMsg item = new SendMsg();
		return item.readFromParcel(source);
	}

	@Override
	public SendMsg[] newArray(int size)
	{
		return new SendMsg[size];
	}

}
