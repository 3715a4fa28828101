/*
 * Holds one region node, with its code, its parent's code, its name and a selection flag, and is
 * Parcelable in one fixed field order.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class Region implements Parcelable{
	private String code;//区域ID
	private String pId;//父区域ID（第一级父区域ID为0）
	private String name; //区域名称
	private boolean check;//是否被选中
	
	
	public String getCode() {
		return code;
	}
	public String getName() {
		return name;
	}
	
	public String getpId() {
		return pId;
	}
	public boolean isCheck() {
		return check;
	}
	public void setCheck(boolean check) {
		this.check = check;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	public void setpId(String pId) {
		this.pId = pId;
	}
	
	@Override
	public int describeContents() {
		// 什么也不需要执行
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(code);
        parcel.writeString(pId);
        parcel.writeString(name);
        // check is written as an int, 1 for true and 0 for false. The reader maps only 1 back to
        // true, so any other int becomes false.
        parcel.writeInt(check?1:0);
	}
	
	public static final Parcelable.Creator<Region> CREATOR = new RegionCreator();
	
	/**
	 * Package-private; reads the four values in the order writeToParcel wrote them.
	 */
	Region(Parcel parcel){
		code = parcel.readString();
		pId = parcel.readString();
		name = parcel.readString();
		check = parcel.readInt()==1?true:false;
	}
	public Region() {
		
	}
	
}
