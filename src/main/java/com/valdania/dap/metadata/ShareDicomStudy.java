/*
 * Adds sharing details (study name, share ids, sharer, time, state and copy permission) to a
 * DicomStudy and extends its parcel format with eight values, five strings and three ints, placed
 * after whatever DicomStudy writes. Both readFromParcel and writeToParcel call the superclass
 * first, so the two sides stay aligned only if DicomStudy's own read and write are symmetric.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareDicomStudy extends DicomStudy {

	private String studyName;

	private String shareStudyId;

	private String shareFromUserId;

	private int shareFromUserType;

	private String shareFromUserName;

	private String shareTime;

	private int shareState;

	private int copyPermit;

	public final int getCopyPermit() {
		return copyPermit;
	}

	public final String getShareFromUserId() {
		return shareFromUserId;
	}

	public final String getShareFromUserName() {
		return shareFromUserName;
	}

	public final int getShareFromUserType() {
		return shareFromUserType;
	}

	public final int getShareState() {
		return shareState;
	}

	public final String getShareStudyId() {
		return shareStudyId;
	}

	public final String getShareTime() {
		return shareTime;
	}

	public final String getStudyName() {
		return studyName;
	}

	@Override
	public void readFromParcel(Parcel parcel) {
		// The superclass values come first in the stream, so they must be read before the share
		// fields.
		super.readFromParcel(parcel);
		this.studyName = parcel.readString();
		this.shareStudyId = parcel.readString();
		this.shareFromUserId = parcel.readString();
		this.shareFromUserType = parcel.readInt();
		this.shareFromUserName = parcel.readString();
		this.shareTime = parcel.readString();
		this.shareState = parcel.readInt();
		this.copyPermit = parcel.readInt();
	}

	public final void setCopyPermit(int copyPermit) {
		this.copyPermit = copyPermit;
	}

	public final void setShareFromUserId(String shareFromUserId) {
		this.shareFromUserId = shareFromUserId;
	}

	public final void setShareFromUserName(String shareFromUserName) {
		this.shareFromUserName = shareFromUserName;
	}

	public final void setShareFromUserType(int shareFromUserType) {
		this.shareFromUserType = shareFromUserType;
	}

	public final void setShareState(int shareState) {
		this.shareState = shareState;
	}

	public final void setShareStudyId(String shareStudyId) {
		this.shareStudyId = shareStudyId;
	}

	public final void setShareTime(String shareTime) {
		this.shareTime = shareTime;
	}

	public final void setStudyName(String studyName) {
		this.studyName = studyName;
	}

	@Override
	public void writeToParcel(Parcel parcel, int arg1) {
		// Writes DicomStudy's part before the share fields, in the order readFromParcel reads
		// them; copyPermit is the last value.
		super.writeToParcel(parcel, arg1);
		parcel.writeString(studyName);
		parcel.writeString(shareStudyId);
		parcel.writeString(shareFromUserId);
		parcel.writeInt(shareFromUserType);
		parcel.writeString(shareFromUserName);
		parcel.writeString(shareTime);
		parcel.writeInt(shareState);
		parcel.writeInt(copyPermit);
	}

	/**
	 * Android looks up the Parcelable factory by the static field name CREATOR on the concrete
	 * class, so this subclass declares its own.
	 */
	public static final Parcelable.Creator<ShareDicomStudy> CREATOR = new ShareDicomStudyCreator();
}
