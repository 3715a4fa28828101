/*
 * Holds three strings, a hospital id, a date type and an info text, and copies them through a
 * Parcel in the order hosId, dateType, info. The protected constructor reads them back in the same
 * order.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class BabyHospitalInfo implements Parcelable{
	
   private String hosId;
   private String dateType;
   private String info;
   
   
	public String getDateType() {
		return dateType;
	}
	public String getHosId() {
		return hosId;
	}
	public String getInfo() {
		return info;
	}
	public void setDateType(String dateType) {
		this.dateType = dateType;
	}
	public void setHosId(String hosId) {
		this.hosId = hosId;
	}
	public void setInfo(String info) {
		this.info = info;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(hosId);
		dest.writeString(dateType);
		dest.writeString(info);
	}
	
	protected BabyHospitalInfo(Parcel in)
	{
		hosId = in.readString();
		dateType = in.readString();
		info = in.readString();
	}
	/**
	 * Leaves all three strings null until they are set.
	 */
	public BabyHospitalInfo() {
	}
	public final static Parcelable.Creator<BabyHospitalInfo> CREATOR=new BabyHospitalInfoCreator();	
}
