/*
 * Holds one patient record with getters and setters, and moves it between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor handle all thirteen fields in the same
 * order, which both must keep. The checked flag travels as an int rather than a byte.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 就诊人信息
 */
public class PatientInfo implements Parcelable {

    private String id;
    private String name;
    /**
     * Starts at -99 instead of 0 when neither a setter nor a parcel has set it; the parcel
     * constructor overwrites it with the stored value.
     */
    private int gender = -99;

    private String birthDate;
    /**
     * Starts at -1 rather than 0. It is an int independent of birthDate, and nothing here computes
     * one from the other.
     */
    private int age = -1;
    private String address;
    private String mobilePhone;
    private String cardType;
    private String cardNo;
    private String nameLetter;
    private String ownUserId;

    private String nation;

    /**
     * Selection flag that is parceled as well, so its state survives being passed between
     * components.
     */
    private boolean checked;

    public String getAddress() {
        return address;
    }

    public int getAge() {
        return age;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCardType() {
        return cardType;
    }

    public int getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getName() {
        return name;
    }

    public String getNameLetter() {
        return nameLetter;
    }

    public String getNation() {
        return nation;
    }

    public String getOwnUserId() {
        return ownUserId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameLetter(String nameLetter) {
        this.nameLetter = nameLetter;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setOwnUserId(String ownUserId) {
        this.ownUserId = ownUserId;
    }

    /**
     * Leaves gender at -99, age at -1, checked false and every String null.
     */
    public PatientInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order; strings and ints are interleaved, so the reader must
     * match this order exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.gender);
        dest.writeString(this.birthDate);
        dest.writeInt(this.age);
        dest.writeString(this.address);
        dest.writeString(this.mobilePhone);
        dest.writeString(this.cardType);
        dest.writeString(this.cardNo);
        dest.writeString(this.nameLetter);
        dest.writeString(this.ownUserId);
        dest.writeString(this.nation);
        // checked is stored as a full int, 1 or 0.
        dest.writeInt(checked ? 1 : 0);
    }

    /**
     * Reads the fields in the order writeToParcel writes them. This constructor is public, so code
     * outside the package can unparcel directly.
     */
    public PatientInfo(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.gender = in.readInt();
        this.birthDate = in.readString();
        this.age = in.readInt();
        this.address = in.readString();
        this.mobilePhone = in.readString();
        this.cardType = in.readString();
        this.cardNo = in.readString();
        this.nameLetter = in.readString();
        this.ownUserId = in.readString();
        this.nation = in.readString();
        // Only an exact 1 gives true; any other stored int, such as 0 or 2, reads back as false.
        this.checked = in.readInt() == 1;
    }

    public static final Creator<PatientInfo> CREATOR = new PatientInfoCreator();
}
