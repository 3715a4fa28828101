/*
 * Holds one report record as nine String fields plus an int id, and moves it across Android
 * Parcels. writeToParcel emits id first and then the nine strings, and the Parcel constructor
 * reads them back in that same sequence, which is not the field declaration order. The nested
 * creator published as CREATOR calls that constructor to rebuild instances. Subclasses extend the
 * same stream by running this writer and constructor first.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class MyCloudRisReport
implements Parcelable {
    /**
     * Every field except id is an opaque String that nothing here parses or validates, so dates
     * and flags stay in whatever text form the caller set.
     */
    private String patientId;
    private String patientName;
    private String hosPatientId;

    private String saveTime;
    private String hosId;
    private String isDelete;

    private String examineNumber;
    private String examineType;
    private String examineDateStr;

    private int id;


    /**
     * Leaves every String null and id at 0 until the setters fill them in.
     */
    public MyCloudRisReport(){

    }

    /**
     * Reads strictly in the order writeToParcel wrote, since a Parcel carries no field names;
     * swapping two reads such as hosId and saveTime would silently swap their contents. A null
     * written by writeString comes back as null.
     */
    protected MyCloudRisReport(Parcel in) {
        id = in.readInt();
        hosId = in.readString();
        saveTime = in.readString();
        isDelete = in.readString();
        examineNumber = in.readString();
        examineType = in.readString();
        patientId = in.readString();
        hosPatientId = in.readString();
        examineDateStr = in.readString();
        patientName = in.readString();
    }



    public String getExamineDateStr() {
        return examineDateStr;
    }

    public String getExamineNumber() {
        return examineNumber;
    }

    public String getExamineType() {
        return examineType;
    }

    public String getHosId() {
        return hosId;
    }

    public String getHosPatientId() {
        return hosPatientId;
    }

    public int getId() {
        return id;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getSaveTime() {
        return saveTime;
    }

    public void setExamineDateStr(String examineDateStr) {
        this.examineDateStr = examineDateStr;
    }

    public void setExamineNumber(String examineNumber) {
        this.examineNumber = examineNumber;
    }

    public void setExamineType(String examineType) {
        this.examineType = examineType;
    }

    public void setHosId(String hosId) {
        this.hosId = hosId;
    }

    public void setHosPatientId(String hosPatientId) {
        this.hosPatientId = hosPatientId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setSaveTime(String saveTime) {
        this.saveTime = saveTime;
    }

    /**
     * These ten writes must stay in step with the constructor's reads, and MyCloudRisReportData
     * appends its own values after this call.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.hosId);
        dest.writeString(this.saveTime);
        dest.writeString(this.isDelete);
        dest.writeString(this.examineNumber);
        dest.writeString(this.examineType);
        dest.writeString(this.patientId);
        dest.writeString(this.hosPatientId);
        dest.writeString(this.examineDateStr);
        dest.writeString(this.patientName);
    }

    @Override
    public int describeContents() {
        return 0;        }

    public static final Creator<MyCloudRisReport> CREATOR = new MyCloudRisReportCreator();

    private static class MyCloudRisReportCreator
            implements Parcelable.Creator<MyCloudRisReport> {
        public MyCloudRisReport createFromParcel(Parcel src) {
            return new MyCloudRisReport(src);
        }

        public MyCloudRisReport[] newArray(int size) {
            return new MyCloudRisReport[size];
        }
    }

}
