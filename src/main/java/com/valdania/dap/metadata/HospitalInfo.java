/*
 * Pairs a hospital id with its name and carries both through a Parcel as two strings, hospitalId
 * first. writeToParcel and the Parcel constructor must keep that order, because HospitalInfo2
 * builds its own layout on top of it through super calls.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class HospitalInfo  implements Parcelable {

    private String hospitalId;

    private String hospitalName;

    public HospitalInfo() {

    }

    public String getHospitalId() {
        return hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hospitalId);
        dest.writeString(hospitalName);
    }

    /**
     * Protected so that a subclass can read this shared two-string prefix before reading its own
     * fields.
     */
    protected HospitalInfo(Parcel in) {
        hospitalId = in.readString();
        hospitalName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HospitalInfo> CREATOR = new HospitalInfoCreator();
}
