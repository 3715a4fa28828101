/*
 * Holds one schedule entry, identified by doctorId, schemeId and resourceId, with its times,
 * counts, fee and state, parcelled as 16 values: ten strings, five ints and one double. There is
 * no Parcel constructor; the public readFromParcel fills an existing instance through its setters,
 * following the order writeToParcel sets. That order starts with startTime and endTime, not with
 * the declared fields, so a new field must be added at the same position in both methods.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class ScheduleItem implements Parcelable {

	/**
	 * Parcelled ninth, after state and before doctorId, although it is declared first.
	 */
	private String date;

	@Override
	public int describeContents() {
		return 0;
	}

	public String getDocTitle() {
		return docTitle;
	}

	public String getEndTime() {
		return endTime;
	}

	public int getLeftCount() {
		return leftCount;
	}

	public final int getOrderedCount() {
		return orderedCount;
	}

	public final String getRegType() {
		return regType;
	}

	public int getRegistrationCount() {
		return registrationCount;
	}

	public String getResourceId() {
		return resourceId;
	}

	public String getSchemeId() {
		return schemeId;
	}

	public String getStartTime() {
		return startTime;
	}

	public final int getState() {
		return state;
	}

	public String getTexuFlag() {
		return texuFlag;
	}

	public final int getTimeSign() {
		return timeSign;
	}

	public String getTimeSign2() {
		return timeSign2;
	}

	private String doctorId;
	private String regType;
	private int orderedCount;
	private int state;
	private int timeSign;
	private String startTime;
	private String endTime;
	private int registrationCount;
	private String schemeId;
	/**
	 * The only double; it is written with writeDouble and read with readDouble, so it takes 8
	 * bytes in the stream where each int takes 4.
	 */
	private double fee;
	private int leftCount;
	/**
	 * A String, unlike the int timeSign, so each is written and read with its own type.
	 */
	private String timeSign2;
	private String docTitle;
	private String resourceId;
	private String texuFlag;// 是否为特需排班

	public final String getDoctorId() {
		return doctorId;
	}

	public final double getFee() {
		return fee;
	}

	/**
	 * Fills this object instead of building a new one, and every value passes through a setter; a
	 * subclass that overrides a non-final setter such as setStartTime would have its override run
	 * during reading.
	 */
	public void readFromParcel(Parcel parcel) {
		this.setStartTime(parcel.readString());
		this.setEndTime(parcel.readString());
		this.setRegistrationCount(parcel.readInt());
		this.setSchemeId(parcel.readString());
		this.setOrderedCount(parcel.readInt());
		this.setTimeSign(parcel.readInt());
		this.setFee(parcel.readDouble());
		this.setState(parcel.readInt());
		this.setDate(parcel.readString());
		this.setDoctorId(parcel.readString());
		this.setRegType(parcel.readString());
		this.setLeftCount(parcel.readInt());
		this.setTimeSign2(parcel.readString());
		this.setDocTitle(parcel.readString());
		this.setResourceId(parcel.readString());
		this.setTexuFlag(parcel.readString());
	}

	public final void setDate(String date) {
		this.date = date;
	}

	public void setDocTitle(String docTitle) {
		this.docTitle = docTitle;
	}

	public final void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public final void setFee(double fee) {
		this.fee = fee;
	}

	public void setLeftCount(int leftCount) {
		this.leftCount = leftCount;
	}

	public final void setOrderedCount(int orderedCount) {
		this.orderedCount = orderedCount;
	}

	public final void setRegType(String regType) {
		this.regType = regType;
	}

	public void setRegistrationCount(int registrationCount) {
		this.registrationCount = registrationCount;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public void setSchemeId(String schemeId) {
		this.schemeId = schemeId;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public final void setState(int state) {
		this.state = state;
	}

	public void setTexuFlag(String texuFlag) {
		this.texuFlag = texuFlag;
	}

	public final void setTimeSign(int timeSign) {
		this.timeSign = timeSign;
	}

	public void setTimeSign2(String timeSign2) {
		this.timeSign2 = timeSign2;
	}
	
	@Override
	public void writeToParcel(Parcel parcel, int arg1) {
		parcel.writeString(startTime);
		parcel.writeString(endTime);
		parcel.writeInt(registrationCount);
		parcel.writeString(schemeId);
		parcel.writeInt(orderedCount);
		parcel.writeInt(timeSign);
		parcel.writeDouble(fee);
		parcel.writeInt(state);
		parcel.writeString(date);
		parcel.writeString(doctorId);
		parcel.writeString(regType);
		parcel.writeInt(leftCount);
		parcel.writeString(timeSign2);
		parcel.writeString(docTitle);
		parcel.writeString(resourceId);
		parcel.writeString(texuFlag);
	}

	public final String getDate() {
		return date;
	}

	/**
	 * Android unparcels a ScheduleItem through this static field named CREATOR, so it must stay
	 * public, static and non-null.
	 */
	public static final Parcelable.Creator<ScheduleItem> CREATOR = new ScheduleItemCreator();
}
