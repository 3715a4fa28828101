/*
 * Extends the report record with user, study, hospital and report-text strings plus two boolean
 * flags, and appends them to the same Parcel stream. The parent's values always come first in the
 * stream and the subclass values follow, so the parent writer and constructor run before this
 * class touches the parcel.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class MyCloudRisReportData extends MyCloudRisReport
        implements Parcelable{

    private String userId;
    private String studyPk;
    private String examineDate;

    private String hosName;
    private String reportDetail;

    private boolean isCheck;
    private boolean hasCloudFilm;


    public MyCloudRisReportData(){

    }

    /**
     * super(in) has to come first because it consumes the parent's int and nine strings, which
     * leaves the parcel positioned on userId. Each boolean is read as one byte, and any non-zero
     * byte counts as true.
     */
    protected MyCloudRisReportData(Parcel in) {
        super(in);
        userId = in.readString();
        studyPk = in.readString();
        examineDate = in.readString();
        hosName = in.readString();
        reportDetail = in.readString();
        isCheck = in.readByte() != 0;
        hasCloudFilm = in.readByte() != 0;
    }



    public String getExamineDate() {
        return examineDate;
    }

    public String getHosName() {
        return hosName;
    }

    public String getReportDetail() {
        return reportDetail;
    }

    public String getStudyPk() {
        return studyPk;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isHasCloudFilm() {
        return hasCloudFilm;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setExamineDate(String examineDate) {
        this.examineDate = examineDate;
    }

    public void setHasCloudFilm(boolean hasCloudFilm) {
        this.hasCloudFilm = hasCloudFilm;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public void setReportDetail(String reportDetail) {
        this.reportDetail = reportDetail;
    }

    public void setStudyPk(String studyPk) {
        this.studyPk = studyPk;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Booleans go out as one byte each, 1 for true and 0 for false; for example, hasCloudFilm true
     * becomes byte 1, and the constructor turns that back into true because 1 != 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.userId);
        dest.writeString(this.studyPk);
        dest.writeString(this.examineDate);
        dest.writeString(this.hosName);
        dest.writeString(this.reportDetail);
        dest.writeByte((byte) (this.isCheck ? 1 : 0));
        dest.writeByte((byte) (this.hasCloudFilm ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Hides the parent's CREATOR, so a lookup of CREATOR on this class finds this one and rebuilds
     * a MyCloudRisReportData rather than the base type.
     */
    public static final Creator<MyCloudRisReportData> CREATOR = new MyCloudRisReportDataCreator();

    private static class MyCloudRisReportDataCreator implements Creator<MyCloudRisReportData> {

        public MyCloudRisReportData createFromParcel(Parcel src) {
            return new MyCloudRisReportData(src);
        }

        public MyCloudRisReportData[] newArray(int size) {
            return new MyCloudRisReportData[size];
        }

    }
}
