/*
 * Holds a doctor user's profile as twelve strings and moves it through a Parcel. writeToParcel
 * writes every field as a string in declaration order, and the protected Parcel constructor reads
 * them back in the same order, so the two lists must change together.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class DoctorUserInfo implements Parcelable {

    private String userName;
    /**
     * Gender is a String here, while DoctorInfo keeps gender as an int, so moving a value between
     * the two classes needs an explicit conversion.
     */
    private String gender; // 性别
    private String province;
    private String city;
    private String hospitalId;
    private String hospitalName;
    private String deptCode;
    private String deptName;
    private String photoUrl;

    /**
     * userId is parcelled tenth, after photoUrl, matching its place among the declarations.
     */
    private String userId;

    private String jobTitle; // 职务
    private String goodat;

    public String getCity() {
        return city;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getGender() {
        return gender;
    }

    public String getGoodat() {
        return goodat;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getProvince() {
        return province;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGoodat(String goodat) {
        this.goodat = goodat;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every value goes through writeString, so null fields survive as null and no field is
        // skipped.
        dest.writeString(this.userName);
        dest.writeString(this.gender);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.hospitalId);
        dest.writeString(this.hospitalName);
        dest.writeString(this.deptCode);
        dest.writeString(this.deptName);
        dest.writeString(this.photoUrl);
        dest.writeString(this.userId);
        dest.writeString(this.jobTitle);
        dest.writeString(this.goodat);
    }

    /**
     * Leaves all twelve fields null until they are set.
     */
    public DoctorUserInfo() {
    }

    /**
     * Protected, so it is reachable from this package and from subclasses. Each readString here
     * must line up with the matching writeString; for example, swapping city and province in only
     * one of the two methods would silently swap those two values.
     */
    protected DoctorUserInfo(Parcel in) {
        this.userName = in.readString();
        this.gender = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.hospitalId = in.readString();
        this.hospitalName = in.readString();
        this.deptCode = in.readString();
        this.deptName = in.readString();
        this.photoUrl = in.readString();
        this.userId = in.readString();
        this.jobTitle = in.readString();
        this.goodat = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR when it rebuilds the object from a Parcel.
     */
    public static final Parcelable.Creator<DoctorUserInfo> CREATOR = new DoctorUserInfoCreator();

}
