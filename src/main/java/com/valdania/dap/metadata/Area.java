/*
 * Describes one field area and passes it through a Parcel. An area has a type, a code, content
 * text, and checked and visible switches. writeToParcel stores the three strings and then the two
 * booleans as bytes, and the protected Parcel constructor reads them back in the same order.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class Area implements Parcelable{
 @Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(areaType);
		dest.writeString(areaCode);
		dest.writeString(context);
		// Each boolean becomes one byte, 1 for true and 0 for false. The reader treats any nonzero
		// byte as true.
		dest.writeByte((byte) (isChecked ? 1 : 0));
		dest.writeByte((byte) (isVisible ? 1 : 0));
	}

	 protected Area(Parcel in) {
		areaType = in.readString();
		areaCode = in.readString();
		context = in.readString();
		isChecked = in.readByte() != 0;
		isVisible = in.readByte() != 0;
	 }

	public final static Parcelable.Creator<Area> CREATOR=new AreaCreator();

 private String areaType;
 private String areaCode;    //字段区域代码
 private String context;       //字段区域内容 
 private boolean isChecked; //是否勾选
 private boolean isVisible; //是否显示
 
	/**
	 * Strings start null and both switches false until they are set.
	 */
	public Area() {
		super();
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

	
}
