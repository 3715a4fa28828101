/*
 * Holds a patient account's profile, contact and address details as sixteen strings and passes
 * them between Android components as a Parcelable. An instance is built either empty, with every
 * field null, and filled by setters, or from a parcel through the anonymous CREATOR, which calls
 * the protected Parcel constructor. That constructor and writeToParcel handle the sixteen strings
 * in the same order, so adding or moving a field means editing both.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class PatientUserInfo implements Parcelable {
    /**
     * Update type of the area: the area codes start at slot 4 of the update content; 5 is the
     * photo.
     */
    public static final int USER_INFO_ADDR = 4;

    private String userName;
    private String photoUrl;
    private String eimgUrl;
    private String userId;
    private String mobile;
    private String email;
    private String loginPwd;//密码
    private String realName;
    private String idcard;
    /**
     * Held apart from provinceName, and city/cityName and district/districtName are paired the
     * same way.
     */
    private String province;
    private String city;
    private String district;
    private String address;
    private String cityName;
    private String districtName;
    private String provinceName;

    /**
     * Reads sixteen strings in the order writeToParcel writes them, from userName to provinceName.
     * Because every value is a String, an order mismatch raises no error and would silently put,
     * for example, the email into the mobile field.
     */
    protected PatientUserInfo(Parcel in) {
        userName = in.readString();
        photoUrl = in.readString();
        eimgUrl = in.readString();
        userId = in.readString();
        mobile = in.readString();
        email = in.readString();
        loginPwd = in.readString();
        realName = in.readString();
        idcard = in.readString();
        province = in.readString();
        city = in.readString();
        district = in.readString();
        address = in.readString();
        cityName = in.readString();
        districtName = in.readString();
        provinceName = in.readString();
    }

    /**
     * Leaves every field null, and callers fill what they need through the setters.
     */
    public PatientUserInfo() {

    }

    /**
     * Lets the framework rebuild instances and arrays, with createFromParcel leaving all reading
     * to the Parcel constructor.
     */
    public static final Creator<PatientUserInfo> CREATOR = new Creator<PatientUserInfo>() {
        @Override
        public PatientUserInfo createFromParcel(Parcel in) {
            return new PatientUserInfo(in);
        }

        @Override
        public PatientUserInfo[] newArray(int size) {
            return new PatientUserInfo[size];
        }
    };

    public final String getAddress() {
        return address;
    }

    public final String getCity() {
        return city;
    }

    public final String getCityName() {
        return cityName;
    }

    public final String getDistrict() {
        return district;
    }

    public final String getDistrictName() {
        return districtName;
    }

    public final String getEimgUrl() {
        return eimgUrl;
    }

    public final String getEmail() {
        return email;
    }

    public final String getIdcard() {
        return idcard;
    }

    public String getLoginPwd() {
        return loginPwd;
    }

    public final String getMobile() {
        return mobile;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public final String getProvince() {
        return province;
    }

    public final String getProvinceName() {
        return provinceName;
    }

    public final String getRealName() {
        return realName;
    }

    public final String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public final void setDistrict(String district) {
        this.district = district;
    }

    public final void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public final void setEimgUrl(String eimgUrl) {
        this.eimgUrl = eimgUrl;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setLoginPwd(String loginPwd) {
        this.loginPwd = loginPwd;
    }

    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public final void setProvince(String province) {
        this.province = province;
    }

    public final void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public final void setRealName(String realName) {
        this.realName = realName;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userName);
        dest.writeString(photoUrl);
        dest.writeString(eimgUrl);
        dest.writeString(userId);
        dest.writeString(mobile);
        dest.writeString(email);
        dest.writeString(loginPwd);
        dest.writeString(realName);
        dest.writeString(idcard);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(address);
        dest.writeString(cityName);
        dest.writeString(districtName);
        dest.writeString(provinceName);
    }
}
