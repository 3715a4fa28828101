/*
 * Holds one emergency contact (name, mobile and relation) tied to a gravidaId, and moves it
 * through a Parcel. writeToParcel writes gravidaId first, ahead of the declaration order, and the
 * protected constructor reads the four strings back in that same order.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class GravidaEmergency implements Parcelable {

	// 紧急联系人姓名
	private String emergencyName;
	// 紧急联系人电话
	private String emergencyMobile;
	// 关系
	private String emergencyRelation;
	// 孕妇ID
	private String gravidaId;

	public String getEmergencyName() {
		return emergencyName;
	}

	public void setEmergencyName(String emergencyName) {
		this.emergencyName = emergencyName;
	}

	public String getEmergencyMobile() {
		return emergencyMobile;
	}

	public void setEmergencyMobile(String emergencyMobile) {
		this.emergencyMobile = emergencyMobile;
	}

	public String getEmergencyRelation() {
		return emergencyRelation;
	}

	public void setEmergencyRelation(String emergencyRelation) {
		this.emergencyRelation = emergencyRelation;
	}

	public String getGravidaId() {
		return gravidaId;
	}

	public void setGravidaId(String gravidaId) {
		this.gravidaId = gravidaId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The Parcel constructor matches values by position only, so any change to this order must be
	 * repeated there.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.gravidaId);
		dest.writeString(this.emergencyName);
		dest.writeString(this.emergencyMobile);
		dest.writeString(this.emergencyRelation);
	}

	public GravidaEmergency() {
	}

	protected GravidaEmergency(Parcel in) {
		this.gravidaId = in.readString();
		this.emergencyName = in.readString();
		this.emergencyMobile = in.readString();
		this.emergencyRelation = in.readString();
	}

	/**
	 * Android locates this public static field by name when unparcelling a GravidaEmergency.
	 */
	public static final Parcelable.Creator<GravidaEmergency> CREATOR = new GravidaEmergencyCreator();
}
