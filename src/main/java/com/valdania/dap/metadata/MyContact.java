/*
 * Holds a contact's profile as strings and int codes, plus a checked flag, and moves it across
 * Android Parcels. Unlike the report classes, the creator does not use a Parcel constructor. It
 * makes an empty instance with the no-argument constructor, and readFromParcel fills that instance
 * and returns it. readFromParcel and writeToParcel must walk one shared sequence of values, which
 * groups fields differently from their declarations. Nearly all accessors are final, so subclasses
 * cannot change how these values are stored or returned.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class MyContact implements Parcelable {

	/**
	 * Every String field stays null until a setter or readFromParcel assigns it.
	 */
	private String contactId;
    private String loginEmail;
    private String hospitalId;
    private String departmentId;
    private String departmentName;
    
    /**
     * gender, state, ipadState, memberCount, relationState and commFlag are plain ints, so a
     * contact built with the no-argument constructor reports 0 for each of them until they are
     * set.
     */
    private int gender;
    private String mobile;
    private String title;
    private int state;
    private int ipadState;
    private String hospitalName;
    private String name;
    private String countryCode;
    private String privinceCode;
    private String cityCode;
    private String isRecSms;

    private String friendId;
    private int memberCount;
    private int relationState;
    private int commFlag;
    private String remoteDocId;
    
    //  医生头像
    private String docPhoto;
    private boolean isChecked;

    public MyContact() {
    }

    public static final Creator<MyContact> CREATOR = new MyContactCreator();

    /**
     * Builds each instance in two steps, empty construction and then readFromParcel, so any field
     * the parcel does not carry keeps its default value.
     */
    private static class MyContactCreator implements Creator<MyContact> {

        public MyContact createFromParcel(Parcel src) {
            MyContact friend = new MyContact();
            return friend.readFromParcel(src);
        }

        public MyContact[] newArray(int size) {
            return new MyContact[size];
        }

    }

    /**
     * Package-private and final; it mutates this object and returns it so the creator can hand
     * back the result in one expression. Every read must line up with a write in writeToParcel,
     * because reading a string where an int was written would shift every later value.
     */
    final MyContact readFromParcel(Parcel src) {
        contactId = src.readString();
        loginEmail = src.readString();
        hospitalId = src.readString();
        departmentId = src.readString();
        departmentName = src.readString(); 
        gender = src.readInt();
        mobile = src.readString();
        title = src.readString();
        state = src.readInt();
        ipadState = src.readInt();
        hospitalName = src.readString();
        name = src.readString();
        
        countryCode = src.readString();
        privinceCode = src.readString();
        cityCode = src.readString();
        isRecSms = src.readString();

        // memberCount, an int, is read before friendId only because the writer puts it first, even
        // though friendId is declared first; both sides must move together.
        memberCount = src.readInt();
        friendId = src.readString();
        relationState = src.readInt();
        commFlag = src.readInt();
        
        docPhoto = src.readString();

        return this;
    }

    public final String getCityCode() {
		return cityCode;
	}

	public final int getCommFlag() {
		return commFlag;
	}

	public final String getContactId() {
		return contactId;
	}

	public final String getCountryCode() {
		return countryCode;
	}

	public final String getDepartmentId() {
		return departmentId;
	}

	public final String getDepartmentName() {
		return departmentName;
	}

	public final String getDocPhoto() {
		return docPhoto;
	}

	public final String getFriendId() {
		return friendId;
	}

	public final int getGender() {
		return gender;
	}

   	public final String getHospitalId() {
		return hospitalId;
	}

	public final String getHospitalName() {
		return hospitalName;
	}

	public final int getIpadState() {
		return ipadState;
	}
   	
   	public final String getIsRecSms() {
		return isRecSms;
	}

   	public final String getLoginEmail() {
		return loginEmail;
	}

   	public final int getMemberCount() {
		return memberCount;
	}

   	public final String getMobile() {
		return mobile;
	}

   	public final String getName() {
		return name;
	}

   	public final String getPrivinceCode() {
		return privinceCode;
	}

   	public final int getRelationState() {
		return relationState;
	}
   	
   	// 远程医生Id
   	public final String getRemoteDocId() {
		return remoteDocId;
	}
   	

   	public final int getState() {
		return state;
	}

   	public final String getTitle() {
		return title;
	}
   	
   	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

   	public final void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

   	public final void setCommFlag(int commFlag) {
		this.commFlag = commFlag;
	}

   	public final void setContactId(String contactId) {
		this.contactId = contactId;
	}

   	public final void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

   	public final void setDepartmentId(String departmentId) {
		this.departmentId = departmentId;
	}

   	public final void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

   	public final void setDocPhoto(String docPhoto) {
		this.docPhoto = docPhoto;
	}

   	public final void setFriendId(String friendId) {
		this.friendId = friendId;
	}

   	public final void setGender(int gender) {
		this.gender = gender;
	}

   	public final void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}

   	public final void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}

   	public final void setIpadState(int ipadState) {
		this.ipadState = ipadState;
	}

   	public final void setIsRecSms(String isRecSms) {
		this.isRecSms = isRecSms;
	}

   	public final void setLoginEmail(String loginEmail) {
		this.loginEmail = loginEmail;
	}

   	public final void setMemberCount(int memberCount) {
		this.memberCount = memberCount;
	}

   	public final void setMobile(String mobile) {
		this.mobile = mobile;
	}

   	public final void setName(String name) {
		this.name = name;
	}

   	public final void setPrivinceCode(String privinceCode) {
		this.privinceCode = privinceCode;
	}

   	public final void setRelationState(int relationState) {
		this.relationState = relationState;
	}

   	public final void setRemoteDocId(String remoteDocId) {
		this.remoteDocId = remoteDocId;
	}

   	public final void setState(int state) {
		this.state = state;
	}

   	public final void setTitle(String title) {
		this.title = title;
	}

   	/**
   	 * Returns 0 because only strings and ints are written and no file descriptor needs flagging.
   	 */
   	@Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes twenty-one values: a first group of twelve, then the four region and SMS strings,
     * then four relation values, then the photo string. readFromParcel consumes them in this exact
     * order, so a new field must be added at the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contactId);
        dest.writeString(loginEmail);
        dest.writeString(hospitalId);
        dest.writeString(departmentId);
        dest.writeString(departmentName);
        dest.writeInt(gender);
        dest.writeString(mobile);
        dest.writeString(title);
        dest.writeInt(state);
        dest.writeInt(ipadState);
        dest.writeString(hospitalName);
        dest.writeString(name);
        
        dest.writeString(countryCode);
        dest.writeString(privinceCode);
        dest.writeString(cityCode);
        dest.writeString(isRecSms);
        
        dest.writeInt(memberCount);
        dest.writeString(friendId);
        dest.writeInt(relationState);
        dest.writeInt(commFlag);

        dest.writeString(docPhoto);
    }

}
