/*
 * Records one patient entry and sends it through a Parcel. An entry has an attention id, user and
 * doctor ids, a name, a nickname, gender, birth date, age, address, phone and an order count.
 * writeToParcel writes nine strings and two ints in a fixed sequence, and the protected Parcel
 * constructor reads them back in the same sequence, so the two methods must always be changed
 * together.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class AttentionPatient implements Parcelable{
	

	private String attentiobId;
	private String userId;
	private String doctId;
	private String name;
	private String nickName;
	private String gender;
	/**
	 * birthDate and age are stored separately and never derived from each other here, so setting
	 * one leaves the other unchanged.
	 */
	private String birthDate;
	/**
	 * Starts at -1 for objects made with the no-arg constructor, unlike countOrder, which starts
	 * at 0. The Parcel constructor overwrites it with the written value, so -1 survives a round
	 * trip unchanged.
	 */
	private int age =-1;
	private String address;
	private String mobilePhone;
	
	private int countOrder;
		
	public String getAddress() {
		return address;
	}
	public int getAge() {
		return age;
	}
	public String getAttentiobId() {
		return attentiobId;
	}
	public String getBirthDate() {
		return birthDate;
	}
	public int getCountOrder() {
		return countOrder;
	}
	public String getDoctId() {
		return doctId;
	}
	public String getGender() {
		return gender;
	}
	public String getMobilePhone() {
		return mobilePhone;
	}
	public String getName() {
		return name;
	}
	public String getNickName() {
		return nickName;
	}
	public String getUserId() {
		return userId;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setAge(int age) {
		this.age = age;
	}
	public void setAttentiobId(String attentiobId) {
		this.attentiobId = attentiobId;
	}
	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}
	public void setCountOrder(int countOrder) {
		this.countOrder = countOrder;
	}
	public void setDoctId(String doctId) {
		this.doctId = doctId;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(attentiobId);
		dest.writeString(userId);
		dest.writeString(doctId);
		dest.writeString(name);
		dest.writeString(nickName);
		dest.writeString(gender);
		dest.writeString(birthDate);
		// age sits between birthDate and address, and countOrder comes last. The constructor must
		// read writeInt values at these same positions, or the following strings are misread.
		dest.writeInt(age);
		dest.writeString(address);
		dest.writeString(mobilePhone);
		dest.writeInt(countOrder);
	}
	protected AttentionPatient(Parcel in)
	{
		attentiobId = in.readString();
		userId = in.readString();
		doctId = in.readString();
		name = in.readString();
		nickName = in.readString();
		gender = in.readString();
		birthDate = in.readString();
		age = in.readInt();
		address = in.readString();
		mobilePhone = in.readString();
		countOrder = in.readInt();
	}
	/**
	 * Parcel finds the factory through this public static field named CREATOR.
	 */
	public final static Parcelable.Creator<AttentionPatient> CREATOR=new AttentionPatientCreator();
	public AttentionPatient() {
		super();
	}
	
}
