/*
 * Holds one administrative district: its id, code, parent code, level, description and full name,
 * a hospital-open flag and a checked state. writeToParcel and the package-private Parcel
 * constructor, used by the creator stored in CREATOR, share one order: two strings, three ints,
 * two more strings, then the checked state as an int. The public no-argument constructor leaves
 * the object empty for filling through the setters, with the checked state false.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

/****************************************************************
 * 区划实体类
 ****************************************************************/
public class DistrictMessage implements Parcelable {
    private String areaDesc;
    private String parentCode;
    private int areaId;
    private int hosOpenFlag;
    private int areaLevel;
    private String areaCode;
    private String fullName;//区划全称
    private boolean isChecked;//是否打开，默认false

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaDesc() {
        return areaDesc;
    }

    public int getAreaId() {
        return areaId;
    }

    public int getAreaLevel() {
        return areaLevel;
    }

    public String getFullName() {
        return fullName;
    }

    public int getHosOpenFlag() {
        return hosOpenFlag;
    }

    public String getParentCode() {
        return parentCode;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaDesc(String areaDesc) {
        this.areaDesc = areaDesc;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setAreaLevel(int areaLevel) {
        this.areaLevel = areaLevel;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setHosOpenFlag(int hosOpenFlag) {
        this.hosOpenFlag = hosOpenFlag;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public static final Creator<DistrictMessage> CREATOR = new DistrictMessageCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(areaDesc);
        parcel.writeString(parentCode);
        parcel.writeInt(areaId);
        parcel.writeInt(hosOpenFlag);
        parcel.writeInt(areaLevel);
        parcel.writeString(areaCode);
        parcel.writeString(fullName);
        // The checked state travels as 1 or 0, and the constructor below maps only 1 back to true.
        parcel.writeInt(isChecked ? 1 : 0);
    }

    public DistrictMessage() {
    }

    /**
     * Package-private, so only code in this package can rebuild a district from a parcel. Its
     * reads must mirror writeToParcel exactly; swapping areaId and hosOpenFlag, for example, would
     * go unnoticed, since both are ints.
     */
    DistrictMessage(Parcel parcel) {
        areaDesc = parcel.readString();
        parentCode = parcel.readString();
        areaId = parcel.readInt();
        hosOpenFlag = parcel.readInt();
        areaLevel = parcel.readInt();
        areaCode = parcel.readString();
        fullName = parcel.readString();
        isChecked = parcel.readInt() ==1 ;
    }
}
