/*
 * Holds one remaining appointment slot for a doctor: id, date, hospital id, order number, time, a
 * time flag and a weekday, with getters and setters. It is Parcelable through a write sequence and
 * a read sequence that match.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * '获取指定医生的剩余号列表' 接口服务返回的 医生剩余号信息数据实体类 
 *
 */
public class RegNumInfo implements Parcelable{
	
	private String id; 
	private String date;
	private String hospitalId;
	private int orderNo;
	private String time;
	private int timeFlag;//时段标识
	private String weekDay;
	
	public RegNumInfo(){
		
	}
	public String getDate() {
		return date;
	}

	public String getHospitalId() {
		return hospitalId;
	}

	public String getId() {
		return id;
	}

	public int getOrderNo() {
		return orderNo;
	}

	public String getTime() {
		return time;
	}

	public int getTimeFlag() {
		return timeFlag;
	}

	public String getWeekDay() {
		return weekDay;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setOrderNo(int orderNo) {
		this.orderNo = orderNo;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setTimeFlag(int timeFlag) {
		this.timeFlag = timeFlag;
	}

	public void setWeekDay(String weekDay) {
		this.weekDay = weekDay;
	}
	
	@Override
	public int describeContents() {
		// 什么也不需要执行
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        parcel.writeString(date);
        parcel.writeString(hospitalId);
        // timeFlag is written before orderNo, the reverse of their declaration order. The Parcel
        // constructor reads them in this same order. Both are ints, so changing the order on only
        // one side would quietly swap their values instead of failing.
        parcel.writeInt(timeFlag);
        parcel.writeInt(orderNo);
        parcel.writeString(time);
        parcel.writeString(weekDay);
	}
	
	public static final Parcelable.Creator<RegNumInfo> CREATOR = new RegNumInfoCreator() ;
	
	/**
	 * Public, so it can be called directly on a Parcel that holds a written RegNumInfo.
	 */
	public RegNumInfo(Parcel parcel){
		
		id = parcel.readString();
		date = parcel.readString();
		hospitalId = parcel.readString();
		timeFlag = parcel.readInt();
		orderNo = parcel.readInt();
		time = parcel.readString();
		weekDay = parcel.readString();
	
	}
    
}
