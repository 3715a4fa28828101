/*
 * Holds one message (id, integer type, title, order id, content, creation time, receiver and
 * redirect URL) and copies it across Android Parcels. The strings are stored as given, with no
 * parsing of the time or URL. writeToParcel and the protected Parcel constructor walk the eight
 * fields in one order, and CREATOR sends parcels to MessageDetailCreator.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageDetail implements Parcelable
{
	private String msgId;
	/**
	 * The type is a plain int with no range check, and any value set here survives a parcel round
	 * trip unchanged.
	 */
	private int msgType;
	private String msgTitle;
	private String orderId;
	private String msgContent;
	private String createTime;
	private String receiver;
	private String redirectURL;


	/**
	 * Fields start null and msgType starts at 0 until setters fill them.
	 */
	public MessageDetail()
	{

	}

	public String getCreateTime()
	{
		return createTime;
	}

	public String getMsgContent()
	{
		return msgContent;
	}

	public String getMsgId()
	{
		return msgId;
	}

	public String getMsgTitle()
	{
		return msgTitle;
	}

	public int getMsgType()
	{
		return msgType;
	}

	public String getOrderId()
	{
		return orderId;
	}

	public String getReceiver()
	{
		return receiver;
	}

	public String getRedirectURL()
	{
		return redirectURL;
	}

	public void setCreateTime(String createTime)
	{
		this.createTime = createTime;
	}

	public void setMsgContent(String msgContent)
	{
		this.msgContent = msgContent;
	}

	public void setMsgId(String msgId)
	{
		this.msgId = msgId;
	}

	public void setMsgTitle(String msgTitle)
	{
		this.msgTitle = msgTitle;
	}

	public void setMsgType(int msgType)
	{
		this.msgType = msgType;
	}

	public void setOrderId(String orderId)
	{
		this.orderId = orderId;
	}

	public void setReceiver(String receiver)
	{
		this.receiver = receiver;
	}

	public void setRedirectURL(String redirectURL)
	{
		this.redirectURL = redirectURL;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * msgType goes second as an int and every other field is a string. The constructor must read
	 * an int in exactly that slot, or every later string shifts out of step.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(this.msgId);
		dest.writeInt(this.msgType);
		dest.writeString(this.msgTitle);
		dest.writeString(this.orderId);
		dest.writeString(this.msgContent);
		dest.writeString(this.createTime);
		dest.writeString(this.receiver);
		dest.writeString(this.redirectURL);
	}

	/**
	 * Reads the eight values back in writeToParcel's order. It is protected, so code outside the
	 * package rebuilds instances through CREATOR.
	 */
	protected MessageDetail(Parcel in)
	{
		this.msgId = in.readString();
		this.msgType = in.readInt();
		this.msgTitle = in.readString();
		this.orderId = in.readString();
		this.msgContent = in.readString();
		this.createTime = in.readString();
		this.receiver = in.readString();
		this.redirectURL = in.readString();
	}

	/**
	 * Parcel looks up this static field by the name CREATOR when unparcelling a MessageDetail, so
	 * it must stay public, static and named CREATOR.
	 */
	public static final Parcelable.Creator<MessageDetail> CREATOR
			= new MessageDetailCreator();
}
