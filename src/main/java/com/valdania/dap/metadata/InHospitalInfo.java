/*
 * Holds one inpatient stay and moves it across a Parcel as six strings: patient name, inpatient
 * hospital id and number, start and end dates, and a hospital patient id. The Parcel constructor
 * and writeToParcel keep the same order. Since every value is a string, an order mismatch would
 * swap fields silently instead of failing.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class InHospitalInfo implements Parcelable {


    private String patientName;

    private String inPatientHosId;

    private String inPatientHosNum;

    /**
     * The dates are kept as strings, with no parsing or format check anywhere in this class.
     */
    private String startDate;

    private String endDate;

    private String hosPatientId;

    public String getEndDate() {
        return endDate;
    }

    public String getHosPatientId() {
        return hosPatientId;
    }

    public String getInPatientHosId() {
        return inPatientHosId;
    }

    public String getInPatientHosNum() {
        return inPatientHosNum;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setHosPatientId(String hosPatientId) {
        this.hosPatientId = hosPatientId;
    }

    public void setInPatientHosId(String inPatientHosId) {
        this.inPatientHosId = inPatientHosId;
    }

    public void setInPatientHosNum(String inPatientHosNum) {
        this.inPatientHosNum = inPatientHosNum;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * Leaves every field null until the setters are called; writeToParcel still works then,
     * because each field goes out through writeString.
     */
    public InHospitalInfo() {

    }

    protected InHospitalInfo(Parcel in) {
        patientName = in.readString();
        inPatientHosId = in.readString();
        inPatientHosNum = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        hosPatientId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(patientName);
        dest.writeString(inPatientHosId);
        dest.writeString(inPatientHosNum);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(hosPatientId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InHospitalInfo> CREATOR = new InHospitalInfoCreator();
}
