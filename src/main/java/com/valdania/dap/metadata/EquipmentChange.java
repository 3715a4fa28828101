/*
 * Holds one device swap record under a rental: the rent id, the old and new device numbers, an
 * integer reason type, a memo, and the creator id, name and creation time. Values pass through
 * plain getters and setters with no checks, so any string may be null and the reason type may be
 * 0. writeToParcel and the Parcel constructor carry every field in declaration order, so the two
 * must be changed together. CREATOR holds an EquipmentChangeCreator, which Android uses to rebuild
 * instances from a Parcel.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class EquipmentChange implements Parcelable {

    private String rentId;
    private String oldEquipmentNumber; // 原来的设备编号
    private String newEquipmentNumber; // 新设备编号
    /**
     * Stays 0 when never set. It is written to the Parcel as an int between strings, so it must be
     * read back with readInt at the same position.
     */
    private int changeReasonType; // 更换原因类型
    private String changeMemo; // 更换备注
    private String creator; // 创建人 id
    private String creatorName; //姓名
    private String createTime; // 创建时间

    /**
     * Leaves every string null and changeReasonType at 0 until the setters fill them in.
     */
    public EquipmentChange() {
    }

    public String getChangeMemo() {
        return changeMemo;
    }

    public int getChangeReasonType() {
        return changeReasonType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreator() {
        return creator;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public String getNewEquipmentNumber() {
        return newEquipmentNumber;
    }

    public String getOldEquipmentNumber() {
        return oldEquipmentNumber;
    }

    public String getRentId() {
        return rentId;
    }

    public void setChangeMemo(String changeMemo) {
        this.changeMemo = changeMemo;
    }

    public void setChangeReasonType(int changeReasonType) {
        this.changeReasonType = changeReasonType;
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

    public void setNewEquipmentNumber(String newEquipmentNumber) {
        this.newEquipmentNumber = newEquipmentNumber;
    }

    public void setOldEquipmentNumber(String oldEquipmentNumber) {
        this.oldEquipmentNumber = oldEquipmentNumber;
    }

    public void setRentId(String rentId) {
        this.rentId = rentId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, which is the only special content
        // this flag reports.
        return 0;
    }

    /**
     * Writes all eight fields in declaration order; a null string is written as null and comes
     * back as null from readString.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.rentId);
        dest.writeString(this.oldEquipmentNumber);
        dest.writeString(this.newEquipmentNumber);
        dest.writeInt(this.changeReasonType);
        dest.writeString(this.changeMemo);
        dest.writeString(this.creator);
        dest.writeString(this.creatorName);
        dest.writeString(this.createTime);
    }

    /**
     * Reads fields in the order writeToParcel wrote them. Adding, removing or reordering a field
     * on only one side shifts every later read onto the wrong value.
     */
    protected EquipmentChange(Parcel in) {
        this.rentId = in.readString();
        this.oldEquipmentNumber = in.readString();
        this.newEquipmentNumber = in.readString();
        this.changeReasonType = in.readInt();
        this.changeMemo = in.readString();
        this.creator = in.readString();
        this.creatorName = in.readString();
        this.createTime = in.readString();
    }

    /**
     * Android finds this public static field by its name when unparcelling, so it must keep the
     * name CREATOR.
     */
    public static final Parcelable.Creator<EquipmentChange> CREATOR = new EquipmentChangeCreator();
}
