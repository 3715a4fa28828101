/*
 * Extends an attachment with upload bookkeeping and an untyped tag object. The bookkeeping is an
 * upload state, a local file name, an upload task id, a task id and a deleted marker. Its Parcel
 * constructor lets Attachment read the base fields first and then reads its five own values. This
 * matches writeToParcel, which calls the base writer before appending them.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class AttachmentEx extends Attachment {
	
	AttachmentEx(Parcel parcel)
	{
		super(parcel);
		upState = parcel.readInt();
		localFileName = parcel.readString();
		upTaskId = parcel.readInt();
		taskId = parcel.readString();
		deletedState = parcel.readInt();
	}
	public AttachmentEx()
	{}
    public int getUpState() {
		return upState;
	}
	public void setUpState(int upState) {
		this.upState = upState;
	}
	public String getLocalFileName() {
		return localFileName;
	}
	public void setLocalFileName(String localFileName) {
		this.localFileName = localFileName;
	}
	public int getUpTaskId() {
		return upTaskId;
	}
	public void setUpTaskId(int upTaskId) {
		this.upTaskId = upTaskId;
	}
	public String getTaskId() {
		return taskId;
	}
	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}
	private int upState;
    private String localFileName;
    private int upTaskId;
    private String taskId;
    /**
     * Kept as an int so it can go through writeInt. isDeletedState is true only for 1, so any
     * other value read from a Parcel counts as not deleted.
     */
    private int deletedState;  //0:not deleted,1:deleted
	/**
	 * Never written to the Parcel, so an object rebuilt from one has a null tag.
	 */
	private Object tagObj;
	

	public boolean isDeletedState() {
		return deletedState==1;
	}
	public void setDeletedState(boolean deletedState) {
		this.deletedState = deletedState ? 1 : 0;
	}
	public Object getTagObj() {
		return tagObj;
	}
	public void setTagObj(Object tagObj) {
		this.tagObj = tagObj;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(upState);
		dest.writeString(localFileName);
		dest.writeInt(upTaskId);
		dest.writeString(taskId);
		dest.writeInt(deletedState);
	}
	
	/**
	 * Hides Attachment's CREATOR with a factory of its own, so Parcel finds this field when the
	 * recorded class is AttachmentEx.
	 */
	public final static Parcelable.Creator<AttachmentEx> CREATOR=new AttachmentExCreator();
    
}
