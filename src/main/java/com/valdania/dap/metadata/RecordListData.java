/*
 * Holds one entry of a medical record list as eighteen string fields covering patient, department
 * and doctor, personal details, outpatient and inpatient numbers, and dates, with a getter and
 * setter for each. It implements Parcelable so an instance can be sent between Android components.
 * writeToParcel writes all eighteen strings in declaration order, and the public Parcel
 * constructor reads them back in that order. Because every field is a string, the two methods only
 * have to agree on position, not on type.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * '获取病历记录列表' 接口 服务返回的病历记录信息实体类
 *
 */
public class RecordListData implements Parcelable{

	private String patientId;
	private String patientName;
	private String departmentId;
	private String departmentName;
	private String doctorId;
	private String doctorName;
	/**
	 * age and birthDay are both stored as given; nothing here computes one from the other or
	 * checks that they agree.
	 */
	private String age;
	private String gender;
	private String express;
	private String birthDay;
	private String outPatientNum;
	private String outPatientId;
	/**
	 * idCard is an identity number kept as a plain string, and it is written into every Parcel
	 * this object is written to.
	 */
	private String idCard;
	private String orderDate;
	private String inPatientHosNum;
	private String inPatientHosId;
	/**
	 * startDate and endDate are unparsed strings, so nothing here checks that the start comes
	 * before the end.
	 */
	private String startDate;
	private String endDate;
	
	/**
	 * Leaves all eighteen fields null until the setters are called.
	 */
	public RecordListData(){
		
	}
	public String getAge() {
		return age;
	}

	public String getBirthDay() {
		return birthDay;
	}

	public String getDepartmentId() {
		return departmentId;
	}

	public String getDepartmentName() {
		return departmentName;
	}

	public String getDoctorId() {
		return doctorId;
	}

	public String getDoctorName() {
		return doctorName;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getExpress() {
		return express;
	}

	public String getGender() {
		return gender;
	}

	public String getIdCard() {
		return idCard;
	}

	public String getInPatientHosId() {
		return inPatientHosId;
	}

	public String getInPatientHosNum() {
		return inPatientHosNum;
	}

	public String getOrderDate() {
		return orderDate;
	}

	public String getOutPatientId() {
		return outPatientId;
	}

	public String getOutPatientNum() {
		return outPatientNum;
	}

	public String getPatientId() {
		return patientId;
	}

	public String getPatientName() {
		return patientName;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public void setBirthDay(String birthDay) {
		this.birthDay = birthDay;
	}

	public void setDepartmentId(String departmentId) {
		this.departmentId = departmentId;
	}

	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setExpress(String express) {
		this.express = express;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public void setInPatientHosId(String inPatientHosId) {
		this.inPatientHosId = inPatientHosId;
	}

	public void setInPatientHosNum(String inPatientHosNum) {
		this.inPatientHosNum = inPatientHosNum;
	}

	public void setOrderDate(String orderDate) {
		this.orderDate = orderDate;
	}

	public void setOutPatientId(String outPatientId) {
		this.outPatientId = outPatientId;
	}

	public void setOutPatientNum(String outPatientNum) {
		this.outPatientNum = outPatientNum;
	}

	public void setPatientId(String patientId) {
		this.patientId = patientId;
	}

	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	

	@Override
	public int describeContents() {
		// 什么也不需要执行
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {

		// Position is the only key here. patientId is written first and is the first string read
		// back, and so on through endDate as the eighteenth. Inserting a field in the middle here
		// without doing the same in RecordListData(Parcel) would shift every later value by one
		// slot.
		parcel.writeString(this.patientId);
		parcel.writeString(this.patientName);
		parcel.writeString(this.departmentId);
		parcel.writeString(this.departmentName);
		parcel.writeString(this.doctorId);
		parcel.writeString(this.doctorName);
		parcel.writeString(this.age);
		parcel.writeString(this.gender);
		parcel.writeString(this.express);
		parcel.writeString(this.birthDay);
		parcel.writeString(this.outPatientNum);
		parcel.writeString(this.outPatientId);
		parcel.writeString(this.idCard);
		parcel.writeString(this.orderDate);
		parcel.writeString(this.inPatientHosNum);
		parcel.writeString(this.inPatientHosId);
		parcel.writeString(this.startDate);
		parcel.writeString(this.endDate);

	}

	public static final Parcelable.Creator<RecordListData> CREATOR = new RecordListDataCreator();

	/**
	 * Public, so any caller holding a Parcel positioned at a written RecordListData can build one
	 * directly. A field written as null comes back as null.
	 */
	public RecordListData(Parcel parcel) {
	
		
		this.patientId = parcel.readString();
		this.patientName = parcel.readString();
		this.departmentId = parcel.readString();
		this.departmentName = parcel.readString();
		this.doctorId = parcel.readString();
		this.doctorName = parcel.readString();
		this.age = parcel.readString();
		this.gender = parcel.readString();
		this.express = parcel.readString();
		this.birthDay = parcel.readString();
		this.outPatientNum = parcel.readString();
		this.outPatientId = parcel.readString();
		this.idCard = parcel.readString();
		this.orderDate = parcel.readString();
		this.inPatientHosNum = parcel.readString();
		this.inPatientHosId = parcel.readString();
		this.startDate = parcel.readString();
		this.endDate = parcel.readString();
	
	}

}
