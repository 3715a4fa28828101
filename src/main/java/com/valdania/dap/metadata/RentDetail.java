/*
 * Holds one equipment record with its creator and modifier details as a mutable bean that can be
 * passed between Android components as a Parcel. writeToParcel writes eleven values (nine strings,
 * two ints) in a fixed order, and the Parcel constructor reads them back in that same order, so
 * the two methods form one format that must change together. Null strings come back as null, and
 * unset ints travel as 0.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class RentDetail implements Parcelable {

    private String equipmentNumber;//设备编号
    private String equipmentType;//设备类型
    private String equipmentCompany;//设备生产厂商
    private int equipmentStatus;//设备状态
    private String creator;//创建人IDString
    private String creatorName;//创建人姓名
    private String createTime;//创建时间
    private String modifier;//修改人IDString
    private String modifierName;//修改人姓名
    private String modifyTime;//修改时间
    private int modifierType;//修改类型

    public String getCreateTime() {
        return createTime;
    }

    public String getCreator() {
        return creator;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public String getEquipmentCompany() {
        return equipmentCompany;
    }

    public String getEquipmentNumber() {
        return equipmentNumber;
    }

    public int getEquipmentStatus() {
        return equipmentStatus;
    }

    public String getEquipmentType() {
        return equipmentType;
    }

    public String getModifier() {
        return modifier;
    }

    public String getModifierName() {
        return modifierName;
    }

    public int getModifierType() {
        return modifierType;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    /**
     * Leaves every field null or 0 until the setters run; such an object still parcels, because
     * null strings are allowed.
     */
    public RentDetail() {
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setEquipmentCompany(String equipmentCompany) {
        this.equipmentCompany = equipmentCompany;
    }

    public void setEquipmentNumber(String equipmentNumber) {
        this.equipmentNumber = equipmentNumber;
    }

    public void setEquipmentStatus(int equipmentStatus) {
        this.equipmentStatus = equipmentStatus;
    }

    public void setEquipmentType(String equipmentType) {
        this.equipmentType = equipmentType;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    public void setModifierName(String modifierName) {
        this.modifierName = modifierName;
    }

    public void setModifierType(int modifierType) {
        this.modifierType = modifierType;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    /**
     * No file descriptors or other special objects are written, so the content bitmask is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(equipmentNumber);
        dest.writeString(equipmentType);
        dest.writeString(equipmentCompany);
        dest.writeInt(equipmentStatus);
        dest.writeString(creator);
        dest.writeString(creatorName);
        dest.writeString(createTime);
        dest.writeString(modifier);
        dest.writeString(modifierName);
        dest.writeString(modifyTime);
        dest.writeInt(modifierType);
    }

    /**
     * Must read exactly what writeToParcel wrote, in the same order and with the same types;
     * reading an int where a string was written misaligns every value after it.
     */
    protected RentDetail(Parcel in) {
        equipmentNumber = in.readString();
        equipmentType = in.readString();
        equipmentCompany = in.readString();
        equipmentStatus = in.readInt();
        creator = in.readString();
        creatorName = in.readString();
        createTime = in.readString();
        modifier = in.readString();
        modifierName = in.readString();
        modifyTime = in.readString();
        modifierType = in.readInt();
    }

    /**
     * Android finds a Parcelable's factory through this static field named CREATOR, so it must
     * stay public, static and non-null.
     */
    public static final Creator<RentDetail> CREATOR = new RentDetailCreator();
}
