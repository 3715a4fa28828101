/*
 * Holds one outgoing message with its box, receiver, text, type, send time and state, parcelled as
 * eight values (five strings, three ints). readFromParcel fills an existing instance and returns
 * it so calls can be chained. SendMsgDetail overrides both parcel methods, calling these first and
 * appending its own values.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class SendMsg implements Parcelable {

	private String msgBoxId;

	private String receiverId;

	private int receiverType;

	private String receiverUserName;

	private String msgText;

	private int msgType;

	private String sendTime;

	private int msgState;

	/**
	 * Protected and overridable: a subclass calls this first so the base eight values are read
	 * before its own, and the read order must match writeToParcel exactly.
	 */
	protected SendMsg readFromParcel(Parcel parcel) {
		this.msgBoxId = parcel.readString();
		this.receiverId = parcel.readString();
		this.receiverType = parcel.readInt();
		this.receiverUserName = parcel.readString();
		this.msgText = parcel.readString();
		this.msgType = parcel.readInt();
		this.sendTime = parcel.readString();
		this.msgState = parcel.readInt();
		return this;
	}

	public final String getMsgBoxId() {
		return msgBoxId;
	}

	public final int getMsgState() {
		return msgState;
	}

	public final String getMsgText() {
		return msgText;
	}

	public final int getMsgType() {
		return msgType;
	}

	public final String getReceiverId() {
		return receiverId;
	}

	public final int getReceiverType() {
		return receiverType;
	}

	public final String getReceiverUserName() {
		return receiverUserName;
	}

	public final String getSendTime() {
		return sendTime;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public final void setMsgBoxId(String msgBoxId) {
		this.msgBoxId = msgBoxId;
	}

	public final void setMsgState(int msgState) {
		this.msgState = msgState;
	}

	public final void setMsgText(String msgText) {
		this.msgText = msgText;
	}

	public final void setMsgType(int msgType) {
		this.msgType = msgType;
	}

	public final void setReceiverId(String receiverId) {
		this.receiverId = receiverId;
	}

	public final void setReceiverType(int receiverType) {
		this.receiverType = receiverType;
	}

	public final void setReceiverUserName(String receiverUserName) {
		this.receiverUserName = receiverUserName;
	}

	public final void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}

	@Override
	public void writeToParcel(Parcel parcel, int arg1) {
		parcel.writeString(msgBoxId);
		parcel.writeString(receiverId);
		parcel.writeInt(receiverType);
		parcel.writeString(receiverUserName);
		parcel.writeString(msgText);
		parcel.writeInt(msgType);
		parcel.writeString(sendTime);
		parcel.writeInt(msgState);
	}

	/**
	 * Android finds the factory by the static field name CREATOR; SendMsgDetail declares its own,
	 * which hides this one for that class.
	 */
	public static final Creator<SendMsg> CREATOR = new SendMsgCreator();

}
