/*
 * Describes one consultation with text fields for its id, subject, requirement, dates and chair,
 * and int fields for chair user type, state and consultation type, passed between Android
 * components as a Parcelable. writeToParcel writes the ten fields in a fixed order and the
 * protected Parcel constructor reads them back in the same order. ConsultationDetail extends this
 * class and places these ten values at the start of its own parcel, so changing this sequence
 * changes the subclass's layout too.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 远程会诊MetaType
 *
 */
public class Consultation implements Parcelable {
    /**
     * 会诊ID
     */
    private String consultationId;

    /**
     * 会诊标题
     */
    private String subject;

    /**
     * 会诊要求
     */
    private String consultationRequirement;

    /**
     * 会诊日期
     */
    private String consultationDate;

    /**
     * 主持人名称
     */
    private String chairName;


    /**
     * 主持人用户类型
     */
    private int chairUserType;

    /**
     * 会诊状态
     */
    private int state;

    /**
     * 创建时间
     */
    private String createTime;


    /**
     * 会诊类型
     */
    private int consultationType;

    /**
     * 主持人ID
     */
    private String chairId;

    public String getConsultationId() {
        return consultationId;
    }

    public void setConsultationId(String consultationId) {
        this.consultationId = consultationId;
    }

    /**
     * state is a bare int with no range check; the class assigns no meaning to its values, so
     * callers must agree on the codes.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getConsultationRequirement() {
        return consultationRequirement;
    }

    public void setConsultationRequirement(String consultationRequirement) {
        this.consultationRequirement = consultationRequirement;
    }

    public String getConsultationDate() {
        return consultationDate;
    }

    public void setConsultationDate(String consultationDate) {
        this.consultationDate = consultationDate;
    }

    public String getChairName() {
        return chairName;
    }

    public void setChairName(String chairName) {
        this.chairName = chairName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getConsultationType() {
        return consultationType;
    }

    public void setConsultationType(int consultationType) {
        this.consultationType = consultationType;
    }


    public String getChairId() {
        return chairId;
    }

    public void setChairId(String chairId) {
        this.chairId = chairId;
    }

    public int getChairUserType() {
        return chairUserType;
    }

    public void setChairUserType(int chairUserType) {
        this.chairUserType = chairUserType;
    }

    /**
     * ConsultationDetail declares its own static CREATOR, which hides this one for that subclass.
     */
    public static final Parcelable.Creator<Consultation> CREATOR = new ConsultationCreator();

    /**
     * Describe the kinds of special objects contained in this Parcelable's marshaled representation
     *
     * @return a bitmask indicating the set of special object types marshalled by the Parcelable.
     */
    @Override
    public int describeContents() {
        // Zero: only Strings and ints are written, so no file descriptors are carried.
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written. May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings and ints are interleaved; the reading constructor must call readString and
        // readInt in exactly this pattern, or an int slot would be read as text.
        dest.writeString(this.consultationId);
        dest.writeString(this.subject);
        dest.writeString(this.consultationRequirement);
        dest.writeString(this.consultationDate);
        dest.writeString(this.chairName);
        dest.writeInt(this.chairUserType);
        dest.writeInt(this.state);
        dest.writeString(this.createTime);
        dest.writeInt(this.consultationType);
        dest.writeString(this.chairId);
    }

    /**
     * Leaves the Strings null and chairUserType, state and consultationType at zero.
     */
    public Consultation() {
    }

    /**
     * Protected so ConsultationDetail can call it through super(in); it consumes exactly the ten
     * values written by writeToParcel, leaving the parcel positioned at the subclass's data.
     */
    protected Consultation(Parcel in) {
        this.consultationId = in.readString();
        this.subject = in.readString();
        this.consultationRequirement = in.readString();
        this.consultationDate = in.readString();
        this.chairName = in.readString();
        this.chairUserType = in.readInt();
        this.state = in.readInt();
        this.createTime = in.readString();
        this.consultationType = in.readInt();
        this.chairId = in.readString();
    }
}
