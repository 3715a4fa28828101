/*
 * Holds a selectable area entry (code, type, a text value, and checked and visible flags) and
 * flattens it to an Android Parcel. writeToParcel and the Parcel constructor use the same order.
 * That order puts areaType before areaCode, unlike the field declarations, so both sides must be
 * changed together.
 */
package com.valdania.lzbaseapp.metadata;

import android.os.Parcel;
import android.os.Parcelable;

//*****************************************************************************
//** 区域DTO
//*****************************************************************************
public class Area implements Parcelable {
	//**********************************
	// * 区域代码
	// **********************************
	private String areaCode;
	//**********************************
	// * 区域类型
	// **********************************
	private String areaType;
	/**
	 * Third string in the parcel, after areaType and areaCode.
	 */
	private String context;
	//**********************************
	// * 是否选中
	// **********************************
	private boolean isChecked;
	//**********************************
	// * 是否显示
	// **********************************
	private boolean isVisible;
	
	public Area() {
		super();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public String getAreaType() {
		return areaType;
	}

	public String getContext() {
		return context;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public boolean isVisible() {
		return isVisible;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public void setAreaType(String areaType) {
		this.areaType = areaType;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public void setContext(String context) {
		this.context = context;
	}

	public void setVisible(boolean isVisible) {
		this.isVisible = isVisible;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.areaType);
		dest.writeString(this.areaCode);
		dest.writeString(this.context);
		// Each boolean travels as one byte, 1 for true and 0 for false; the reader treats any
		// non-zero byte as true.
		dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
		dest.writeByte(this.isVisible ? (byte) 1 : (byte) 0);
	}

	/**
	 * Mirrors writeToParcel field for field. Swapping the first two reads would, for example, put
	 * the area code into areaType.
	 */
	protected Area(Parcel in) {
		this.areaType = in.readString();
		this.areaCode = in.readString();
		this.context = in.readString();
		this.isChecked = in.readByte() != 0;
		this.isVisible = in.readByte() != 0;
	}

	/**
	 * Factory the platform looks up by the name CREATOR when unparcelling an Area.
	 */
	public static final Creator<Area> CREATOR = new AreaCreator();
}
