/*
 * Pairs a sent and a received message with checked and visible flags. Parcelling carries only
 * sendMsg, recvMsg and isVisible, so a rebuilt copy always has checked false.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageInfo implements Parcelable
{
	private SendMsg sendMsg;

	public SendMsg getSendMsg()
	{
		return sendMsg;
	}

	public void setSendMsg(SendMsg sendMsg)
	{
		this.sendMsg = sendMsg;
	}

	public RecvMsg getRecvMsg()
	{
		return recvMsg;
	}

	public void setRecvMsg(RecvMsg recvMsg)
	{
		this.recvMsg = recvMsg;
	}

	private RecvMsg recvMsg;

	public boolean isVisible()
	{
		return isVisible;
	}

	public void setVisible(boolean visible)
	{
		isVisible = visible;
	}

	public boolean getChecked()
	{
		return checked;
	}

	public void setChecked(boolean checked1)
	{
		checked = checked1;
	}

	private boolean checked;
	private boolean isVisible;

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// writeParcelable records each message's class along with its data, so either message may
		// be null and is read back as null.
		dest.writeParcelable(this.sendMsg, flags);
		dest.writeParcelable(this.recvMsg, flags);
		dest.writeInt(this.isVisible ? 1 : 0);
	}

	public MessageInfo()
	{

	}

	MessageInfo(Parcel in)
	{
		// Each read passes the message class's loader so the recorded class name can be resolved.
		// The order sendMsg, recvMsg, flag mirrors writeToParcel.
		this.sendMsg = in.readParcelable(SendMsg.class.getClassLoader());
		this.recvMsg = in.readParcelable(RecvMsg.class.getClassLoader());
		this.isVisible = in.readInt() == 1;
	}

	public static final Parcelable.Creator<MessageInfo> CREATOR
			= new MessageInfoCreator();
}
