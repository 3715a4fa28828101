/*
 * Recreates SendMsgDetail by filling a new instance through readFromParcel and casting that call's
 * result back to SendMsgDetail before returning it.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class SendMsgDetailCreator implements Parcelable.Creator<SendMsgDetail>
{

	@Override
	public SendMsgDetail createFromParcel(Parcel source)
	{
		return (SendMsgDetail) new SendMsgDetail().readFromParcel(source);
	}

	@Override
	public SendMsgDetail[] newArray(int size)
	{
		return new SendMsgDetail[size];
	}

}
