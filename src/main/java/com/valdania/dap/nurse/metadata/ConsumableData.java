/*
 * Holds one consumable record in plain fields with getters and setters, and carries it across
 * Android Parcels. writeToParcel emits the thirteen fields in a fixed sequence, and the protected
 * Parcel constructor reads them back in that same sequence. ConsumableDataCreator, exposed as
 * CREATOR, calls that constructor when the platform unparcels an instance. The shared sequence is
 * the only contract between writer and reader.
 */
package com.valdania.dap.nurse.metadata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *耗材数据
 */
public class ConsumableData implements Parcelable{
    /**创建时间*/
    private String createTime;
    /**耗材名称*/
    private String hosUseName;
    /**耗材编号*/
    private String hosUseNo;
    /**耗材unicode码*/
    private String hosUseUnicode;
    /**ID*/
    private String id;
    /**耗材标准名*/
    private String medicalUseUniname;
    /**耗材型号*/
    private String model;
    /**处理方式*/
    private int processMode;
    /**耗材状态*/
    private int state;
    /**更新时间*/
    private String updateTime;
    /**单位*/
    private String useUnit;
    /**有效期*/
    private String validTime;
    /**耗材数量*/
    private String useCount;

    /**
     * Leaves every String field null and processMode and state at 0 until setters fill them.
     */
    public ConsumableData(){}

    public String getCreateTime() {
        return createTime;
    }

    public String getHosUseName() {
        return hosUseName;
    }

    public String getHosUseNo() {
        return hosUseNo;
    }

    public String getHosUseUnicode() {
        return hosUseUnicode;
    }

    public String getId() {
        return id;
    }

    public String getMedicalUseUniname() {
        return medicalUseUniname;
    }

    public String getModel() {
        return model;
    }

    public int getProcessMode() {
        return processMode;
    }

    public int getState() {
        return state;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUseCount() {
        return useCount;
    }

    public String getUseUnit() {
        return useUnit;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setHosUseName(String hosUseName) {
        this.hosUseName = hosUseName;
    }

    public void setHosUseNo(String hosUseNo) {
        this.hosUseNo = hosUseNo;
    }

    public void setHosUseUnicode(String hosUseUnicode) {
        this.hosUseUnicode = hosUseUnicode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMedicalUseUniname(String medicalUseUniname) {
        this.medicalUseUniname = medicalUseUniname;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setProcessMode(int processMode) {
        this.processMode = processMode;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUseCount(String useCount) {
        this.useCount = useCount;
    }

    public void setUseUnit(String useUnit) {
        this.useUnit = useUnit;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    /**
     * Returns 0 because no field holds a file descriptor, so the Parcel needs no special content
     * flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes eleven Strings and two ints, with processMode and state as the eighth and ninth
     * values between model and updateTime; flags is ignored, and a null String is written as null
     * and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.createTime);
        dest.writeString(this.hosUseName);
        dest.writeString(this.hosUseNo);
        dest.writeString(this.hosUseUnicode);
        dest.writeString(this.id);
        dest.writeString(this.medicalUseUniname);
        dest.writeString(this.model);
        dest.writeInt(this.processMode);
        dest.writeInt(this.state);
        dest.writeString(this.updateTime);
        dest.writeString(this.useUnit);
        dest.writeString(this.validTime);

        // useCount is written last, after validTime, so the constructor must read it last too; a
        // new field must be added at the same position in both methods.
        dest.writeString(this.useCount);
    }

    /**
     * Must read in exactly the order writeToParcel wrote, since a Parcel carries no field names;
     * reading state before processMode, for example, would swap their values.
     */
    protected ConsumableData(Parcel in) {
        this.createTime = in.readString();
        this.hosUseName = in.readString();
        this.hosUseNo = in.readString();
        this.hosUseUnicode = in.readString();
        this.id = in.readString();
        this.medicalUseUniname = in.readString();
        this.model = in.readString();
        this.processMode = in.readInt();
        this.state = in.readInt();
        this.updateTime = in.readString();
        this.useUnit = in.readString();
        this.validTime = in.readString();
        this.useCount = in.readString();
    }

    /**
     * The platform looks up this field by the name CREATOR to unparcel ConsumableData, so it must
     * stay public, static and named as is.
     */
    public static final Parcelable.Creator<ConsumableData> CREATOR = new ConsumableDataCreator();
}
