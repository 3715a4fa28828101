/*
 * Carries a hospital id, a title, an info text and two int type codes, with getters, setters and
 * Parcelable support. writeToParcel and the Parcel constructor use the same order: hosId,
 * dateType, info, infoType, title.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class PatientInitInfo implements Parcelable {

    private String hosId;
    private int dateType;
    private String info;
    private int infoType;
    private String title;

    public int getDateType() {
        return dateType;
    }

    public String getHosId() {
        return hosId;
    }

    public String getInfo() {
        return info;
    }

    public int getInfoType() {
        return infoType;
    }

    public String getTitle() {
        return title;
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    public void setHosId(String hosId) {
        this.hosId = hosId;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings and ints alternate here, so reading them in any other order would read an int
        // where a string was written.
        dest.writeString(this.hosId);
        dest.writeInt(this.dateType);
        dest.writeString(this.info);
        dest.writeInt(this.infoType);
        dest.writeString(this.title);
    }

    /**
     * Leaves the three Strings null and both type codes at 0.
     */
    public PatientInitInfo() {
    }

    protected PatientInitInfo(Parcel in) {
        this.hosId = in.readString();
        this.dateType = in.readInt();
        this.info = in.readString();
        this.infoType = in.readInt();
        this.title = in.readString();
    }

    /**
     * Android reads this public static field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<PatientInitInfo> CREATOR = new PatientInitInfoCreator();
}
