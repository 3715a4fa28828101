/*
 * Holds one chat message: name, date, text, consultation id, sender, receiver, photo URL, and two
 * flags that mark a received message and an HSS message. The flags travel through the parcel as
 * ints, 1 or 0. writeToParcel and the package-private Parcel constructor process the fields in
 * declaration order.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 聊天对象
 */
public class ChatMsgEntity implements Parcelable{

	public static final Creator<ChatMsgEntity> CREATOR=new ChatMsgEntityCreator();

	private String name;
	private String date;
	private String text;
	private boolean isComMeg;// 是否为收到的消息
	/**
	 * Starts false; the Parcel constructor overwrites it with the parcelled value.
	 */
	private boolean isHssChatMsg = false;//是否HSS的消息
	private String consultationId;
	private String senderId;
	private String senderName;
	private String receiverId;
	private String photoUrl;

	/**
	 * Returns the same instance as the CREATOR field.
	 */
	public static Creator<ChatMsgEntity> getCREATOR() {
		return CREATOR;
	}

	public String getConsultationId() {
		return consultationId;
	}

	public String getDate() {
		return date;
	}

	/**
	 * getMsgType and setMsgType read and write the same isComMeg field as isComMeg() and
	 * setComMeg, so the two pairs can be used interchangeably.
	 */
	public boolean getMsgType() {
		return isComMeg;
	}

	public String getName() {
		return name;
	}

	public String getPhotoUrl() {
		return photoUrl;
	}

	public String getReceiverId() {
		return receiverId;
	}

	public String getSenderId() {
		return senderId;
	}

	public String getSenderName() {
		return senderName;
	}

	public String getText() {
		return text;
	}

	public boolean isComMeg() {
		return isComMeg;
	}

	public boolean isHssChatMsg() {
		return isHssChatMsg;
	}

	public void setComMeg(boolean comMeg) {
		isComMeg = comMeg;
	}

	public void setConsultationId(String consultationId) {
		this.consultationId = consultationId;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setHssChatMsg(boolean hssChatMsg) {
		isHssChatMsg = hssChatMsg;
	}

	public void setMsgType(boolean isComMeg) {
		this.isComMeg = isComMeg;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}

	public void setReceiverId(String receiverId) {
		this.receiverId = receiverId;
	}

	public void setSenderId(String senderId) {
		this.senderId = senderId;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	public void setText(String text) {
		this.text = text;
	}

	@Override
	public int describeContents() {
		// Returns 0 because no field holds a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(date);
		dest.writeString(text);
		// Both flags are written as a full int, 1 for true and 0 for false, not as a byte.
		dest.writeInt(isComMeg ? 1 : 0);
		dest.writeInt(isHssChatMsg ? 1 : 0);
		dest.writeString(consultationId);
		dest.writeString(senderId);
		dest.writeString(senderName);
		dest.writeString(receiverId);
		dest.writeString(photoUrl);
	}

	public ChatMsgEntity() {

	}

	/**
	 * Package-private, so only code in this package can rebuild a message from a Parcel.
	 */
	ChatMsgEntity(Parcel in){
		this.name=in.readString();
		this.date=in.readString();
		this.text=in.readString();
		// Only exactly 1 reads as true; any other int reads as false.
		this.isComMeg = in.readInt() == 1;
		this.isHssChatMsg = in.readInt() == 1;
		this.consultationId=in.readString();
		this.senderId=in.readString();
		this.senderName=in.readString();
		this.receiverId=in.readString();
		this.photoUrl=in.readString();
	}
}
