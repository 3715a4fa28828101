/*
 * Holds one consultation's identifier, subject, creation time, chair details and two integer
 * codes, and carries them across Android parcels. writeToParcel writes the five strings and then
 * the two ints, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order. A parcel stores values without field tags, so reordering only one side shifts every later
 * value into the wrong field. The no-argument constructor leaves the strings null and the ints
 * zero, for filling through the setters.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class ConsultationInfo implements Parcelable {
    private String consultationId;
    private String subject;
    private String createTime;
    private String chairId;
    private String chairName;
    private int chairUserType;
    private int state;

    public ConsultationInfo() {
    }

    public String getChairId() {
        return chairId;
    }

    public String getChairName() {
        return chairName;
    }

    public int getChairUserType() {
        return chairUserType;
    }

    public String getConsultationId() {
        return consultationId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getState() {
        return state;
    }

    public String getSubject() {
        return subject;
    }

    public void setChairId(String chairId) {
        this.chairId = chairId;
    }

    public void setChairName(String chairName) {
        this.chairName = chairName;
    }

    public void setChairUserType(int chairUserType) {
        this.chairUserType = chairUserType;
    }

    public void setConsultationId(String consultationId) {
        this.consultationId = consultationId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public static final Creator<ConsultationInfo> CREATOR = new ConsultationInfoCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the wire format shared with the Parcel constructor below, so a new
     * field must be appended at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(consultationId);
        parcel.writeString(subject);
        parcel.writeString(createTime);
        parcel.writeString(chairId);
        parcel.writeString(chairName);
        parcel.writeInt(chairUserType);
        parcel.writeInt(state);
    }

    /**
     * Protected, so code in this package, such as the creator in CREATOR, can call it; the reads
     * assume exactly the sequence writeToParcel produced.
     */
    protected ConsultationInfo(Parcel parcel) {
        consultationId = parcel.readString();
        subject = parcel.readString();
        createTime = parcel.readString();
        chairId = parcel.readString();
        chairName = parcel.readString();
        chairUserType = parcel.readInt();
        state = parcel.readInt();
    }
}
