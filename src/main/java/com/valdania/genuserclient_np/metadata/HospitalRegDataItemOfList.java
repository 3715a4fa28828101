/*
 * Carries one outpatient registration order for a list row, with patient, hospital, department,
 * doctor, date and time, plus the int codes status and cancelFlag. An item is filled by setters or
 * from a Parcel. writeToParcel writes the eleven fields in declaration order, and readFromParcel
 * reads them back in that same order into the current object. No constructor is declared, so
 * Java's default no-argument one makes an empty item that readFromParcel can then fill.
 */
package com.valdania.genuserclient_np.metadata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 门诊挂号 list item 数据
 */
public class HospitalRegDataItemOfList implements Parcelable {
	/**
	 * 就诊人id 
	 */
	private String patientId;
	/**
	 * 就诊人名字
	 */
	private String patientName;
	/**
	 * 订单状态
		0=未支付
		1=可以取消的订单
		2=在医院正在取消
		3=取消完成
		4=待就诊
	 */
	private int status;
	/**
	 *  医院id
	 */
	private String hospitalId;
	/**
	 * 医院名称
	 */
	private String hospitalName;
	/**
	 * 科室name
	 */
	private String departmentName;
	/**
	 * 医生name
	 */
	private String doctorName;
	/**
	 * 挂号时间 format: 2016-03-14(yyyy-MM-dd)
	 */
	private String orderDate;
	/**
	 * order 挂号编号
	 */
	private String id;
	/**
	 *  是否可退号 1可退号，0不可退号
	 */
	private int cancelFlag;
	
	/**
	 * 挂号/就诊时间
	 */
	private String orderTime;


	
	public final int getCancelFlag() {
		return cancelFlag;
	}
	public final String getDepartmentName() {
		return departmentName;
	}
	public final String getDoctorName() {
		return doctorName;
	}
	public final String getHospitalId() {
		return hospitalId;
	}
	public final String getHospitalName() {
		return hospitalName;
	}
	public final String getId() {
		return id;
	}
	public final String getOrderDate() {
		return orderDate;
	}
	/**
	 * getOrderTime, getStatus and their setters are not final, unlike the other accessors, so a
	 * subclass can override only these.
	 */
	public String getOrderTime() {
		return orderTime;
	}
	public final String getPatientId() {
		return patientId;
	}
	public final String getPatientName() {
		return patientName;
	}
	public int getStatus() {
		return status;
	}
	public final void setCancelFlag(int cancelFlag) {
		this.cancelFlag = cancelFlag;
	}
	public final void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}
	public final void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}
	public final void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}
	public final void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}
	public final void setId(String id) {
		this.id = id;
	}
	public final void setOrderDate(String orderDate) {
		this.orderDate = orderDate;
	}
	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}
	public final void setPatientId(String patientId) {
		this.patientId = patientId;
	}
	public final void setPatientName(String patientName) {
		this.patientName = patientName;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Two ints sit among the strings, status third and cancelFlag tenth; their positions must
		// match readFromParcel, because a swap would misread every later value.
		dest.writeString(patientId);
		dest.writeString(patientName);
		dest.writeInt(status);
		dest.writeString(hospitalId);
		dest.writeString(hospitalName);
		dest.writeString(departmentName);
		dest.writeString(doctorName);
		dest.writeString(orderDate);
		dest.writeString(id);
		dest.writeInt(cancelFlag);
		dest.writeString(orderTime);
	}
	
	public static final Parcelable.Creator<HospitalRegDataItemOfList> CREATOR = new HospitalRegDataItemOfListCreator();

    /**
     * Overwrites every field of this object instead of building a new one, and returns this so the
     * call can be chained onto construction. It is final and package-private, so only code in this
     * package can call it and no subclass can change the read order.
     */
    final HospitalRegDataItemOfList readFromParcel(Parcel in)
    {
    	patientId = in.readString();
    	patientName = in.readString();
    	status = in.readInt();
    	hospitalId = in.readString();
    	hospitalName = in.readString();
    	departmentName = in.readString();
    	doctorName = in.readString();
    	orderDate = in.readString();
    	id = in.readString();
    	cancelFlag = in.readInt();
    	orderTime = in.readString();
    	
    	return this;    	
    }
	
}
