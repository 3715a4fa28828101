/*
 * Holds a received message: mailbox and sender identifiers, sender type and name, text, message
 * type, receive time, state, a reply flag and a patient name. Parceling is split into two methods.
 * writeToParcel writes the ten fields in order, and readFromParcel fills an existing instance and
 * returns it, rather than a Parcel constructor doing the work. This lets a subclass extend both
 * halves by calling super first. Most accessors are final so subclasses cannot change them; the
 * patient-name pair is not final.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class RecvMsg implements Parcelable {
	private String msgBoxId;
	private String senderId;
	private int senderType;
	private String senderUserName;
	private String msgText;
	private int msgType;
	private String recvTime;
	private int msgState;
	private int replayFlag;

	/**
	 * Reads the ten values in the same order and types that writeToParcel writes them, ending with
	 * patientName. Returning this lets the call be chained after construction.
	 */
	protected RecvMsg readFromParcel(Parcel in) {
		msgBoxId = in.readString();
		senderId = in.readString();
		senderType = in.readInt();
		senderUserName = in.readString();
		msgText = in.readString();
		msgType = in.readInt();
		recvTime = in.readString();
		msgState = in.readInt();
		replayFlag = in.readInt();
		patientName = in.readString();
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

	public String getPatientName() {
		return patientName;
	}

	public final String getRecvTime() {
		return recvTime;
	}

	public final int getReplayFlag() {
		return replayFlag;
	}

	public final String getSenderId() {
		return senderId;
	}

	public final int getSenderType() {
		return senderType;
	}

	public final String getSenderUserName() {
		return senderUserName;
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

	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}

	public final void setRecvTime(String recvTime) {
		this.recvTime = recvTime;
	}

	public final void setReplayFlag(int replayFlag) {
		this.replayFlag = replayFlag;
	}

	public final void setSenderId(String senderId) {
		this.senderId = senderId;
	}

	public final void setSenderType(int senderType) {
		this.senderType = senderType;
	}

	public final void setSenderUserName(String senderUserName) {
		this.senderUserName = senderUserName;
	}

	public static final Parcelable.Creator<RecvMsg> CREATOR = new RecvMsgCreator();
	/**
	 * Declared after CREATOR, yet it is the last value written and read; its place in the Parcel
	 * depends on the two methods, not on where it is declared.
	 */
	private String patientName;


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(msgBoxId);
		dest.writeString(senderId);
		dest.writeInt(senderType);
		dest.writeString(senderUserName);
		dest.writeString(msgText);
		dest.writeInt(msgType);
		dest.writeString(recvTime);
		dest.writeInt(msgState);
		dest.writeInt(replayFlag);
		dest.writeString(patientName);
	}

}
