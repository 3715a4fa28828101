/*
 * Carries one report's header data, patient and sample details, timestamps and a list of
 * TestIndicator results, and passes them between Android components as a Parcel. writeToParcel and
 * the Parcel constructor share one positional format of 28 values: 24 strings, then the indicator
 * list, fee, timeLong and payInfo. Fields are plain mutable state with no checks, so any value,
 * including null, is stored and parcelled as given.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 报告解读的实体类
 */
public class Report implements Parcelable {


    private String dateFlag;//报告状态标记

    private String startDate;//起始时间

    private String reportType;//	报告类型

    private String reportProm;//报告提示

    private String hosId;//医院ID

    private String CheckNumber;//检验（检查）单号

    private String clinicName;

    private String reportNum;//	report申请单号

    private String patientname;//	姓名

    private String patientSex;//	性别

    private String patientAge;//	年龄

    private String sampleType;//	样本类型

    private String clinicNumber;//流水号

    private String departName;//	送检科室

    private String inspectionDoc;//	送检医生

    private String checkPerson;//	审核人

    private String examplePerson;//	采样人

    private String cjTime;//	采集时间

    private String syTime;//	收样时间

    private String jcTime;

    private String reportTime;//	报告时间

    private String clinicFlag;//	就诊标识

    private String tipMsg;//	提示信息；

    private String reportSmallNum;//	reports分拆申请单号

    /**
     * Parcelled as a typed list, so each TestIndicator writes its own values into the middle of
     * this Report's stream; a null list is written as a length of -1 and read back as null.
     */
    private ArrayList<TestIndicator> testIndicator;

    private String fee;//	费用
    /**
     * The only int in the format; it is written with writeInt and read with readInt just before
     * payInfo.
     */
    private int timeLong;

    /**
     * Reads 28 values, from dateFlag through payInfo, in the same order writeToParcel writes them.
     * Strings carry no names in the parcel, so one missing or extra read shifts every value after
     * it.
     */
    protected Report(Parcel in) {
        dateFlag = in.readString();
        startDate = in.readString();
        reportType = in.readString();
        reportProm = in.readString();
        hosId = in.readString();
        CheckNumber = in.readString();
        clinicName = in.readString();
        reportNum = in.readString();
        patientname = in.readString();
        patientSex = in.readString();
        patientAge = in.readString();
        sampleType = in.readString();
        clinicNumber = in.readString();
        departName = in.readString();
        inspectionDoc = in.readString();
        checkPerson = in.readString();
        examplePerson = in.readString();
        cjTime = in.readString();
        syTime = in.readString();
        jcTime = in.readString();
        reportTime = in.readString();
        clinicFlag = in.readString();
        tipMsg = in.readString();
        reportSmallNum = in.readString();
        // TestIndicator.CREATOR rebuilds each element, so this read stays aligned only if
        // TestIndicator's own read and write are symmetric.
        testIndicator = in.createTypedArrayList(TestIndicator.CREATOR);
        fee = in.readString();
        timeLong = in.readInt();
        // Read last because writeToParcel writes payInfo last, even though the field is declared
        // further down among the getters.
        payInfo = in.readString();
    }

    /**
     * Leaves every field null or 0, testIndicator included, so callers of getTestIndicator must
     * handle null until a list is set.
     */
    public Report() {
    }

    /**
     * Android looks up the factory for a Report by this static field name, so it must stay public,
     * static and non-null.
     */
    public static final Creator<Report> CREATOR = new ReportCreator();

    public String getCheckNumber() {
        return CheckNumber;
    }

    public String getCheckPerson() {
        return checkPerson;
    }

    public String getCjTime() {
        return cjTime;
    }

    public String getClinicFlag() {
        return clinicFlag;
    }

    public String getClinicName() {
        return clinicName;
    }

    public String getClinicNumber() {
        return clinicNumber;
    }

    public String getDateFlag() {
        return dateFlag;
    }

    public String getDepartName() {
        return departName;
    }

    public String getExamplePerson() {
        return examplePerson;
    }

    public String getFee() {
        return fee;
    }

    public String getHosId() {
        return hosId;
    }

    public String getInspectionDoc() {
        return inspectionDoc;
    }

    public String getJcTime() {
        return jcTime;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public String getPatientSex() {
        return patientSex;
    }

    public String getPatientname() {
        return patientname;
    }

    public String getPayInfo() {
        return payInfo;
    }

    /**
     * Declared among the getters, but it is the 28th and final value in the parcel format.
     */
    private String payInfo;

    public String getReportNum() {
        return reportNum;
    }

    public String getReportProm() {
        return reportProm;
    }

    public String getReportSmallNum() {
        return reportSmallNum;
    }

    public String getReportTime() {
        return reportTime;
    }

    public String getReportType() {
        return reportType;
    }

    public String getSampleType() {
        return sampleType;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getSyTime() {
        return syTime;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this Report.
     */
    public ArrayList<TestIndicator> getTestIndicator() {
        return testIndicator;
    }

    public int getTimeLong() {
        return timeLong;
    }

    public String getTipMsg() {
        return tipMsg;
    }

    /**
     * The field is named CheckNumber with a capital C, so the lowercase parameter does not shadow
     * it and no this. qualifier is needed.
     */
    public void setCheckNumber(String checkNumber) {
        CheckNumber = checkNumber;
    }

    public void setCheckPerson(String checkPerson) {
        this.checkPerson = checkPerson;
    }

    public void setCjTime(String cjTime) {
        this.cjTime = cjTime;
    }

    public void setClinicFlag(String clinicFlag) {
        this.clinicFlag = clinicFlag;
    }

    public void setClinicName(String clinicName) {
        this.clinicName = clinicName;
    }

    public void setClinicNumber(String clinicNumber) {
        this.clinicNumber = clinicNumber;
    }

    public void setDateFlag(String dateFlag) {
        this.dateFlag = dateFlag;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public void setExamplePerson(String examplePerson) {
        this.examplePerson = examplePerson;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setHosId(String hosId) {
        this.hosId = hosId;
    }

    public void setInspectionDoc(String inspectionDoc) {
        this.inspectionDoc = inspectionDoc;
    }

    public void setJcTime(String jcTime) {
        this.jcTime = jcTime;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }

    public void setPatientname(String patientname) {
        this.patientname = patientname;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    public void setReportNum(String reportNum) {
        this.reportNum = reportNum;
    }

    public void setReportProm(String reportProm) {
        this.reportProm = reportProm;
    }

    public void setReportSmallNum(String reportSmallNum) {
        this.reportSmallNum = reportSmallNum;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public void setSampleType(String sampleType) {
        this.sampleType = sampleType;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setSyTime(String syTime) {
        this.syTime = syTime;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setTestIndicator(ArrayList<TestIndicator> testIndicator) {
        this.testIndicator = testIndicator;
    }

    public void setTimeLong(int timeLong) {
        this.timeLong = timeLong;
    }

    public void setTipMsg(String tipMsg) {
        this.tipMsg = tipMsg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dateFlag);
        dest.writeString(startDate);
        dest.writeString(reportType);
        dest.writeString(reportProm);
        dest.writeString(hosId);
        dest.writeString(CheckNumber);
        dest.writeString(clinicName);
        dest.writeString(reportNum);
        dest.writeString(patientname);
        dest.writeString(patientSex);
        dest.writeString(patientAge);
        dest.writeString(sampleType);
        dest.writeString(clinicNumber);
        dest.writeString(departName);
        dest.writeString(inspectionDoc);
        dest.writeString(checkPerson);
        dest.writeString(examplePerson);
        dest.writeString(cjTime);
        dest.writeString(syTime);
        dest.writeString(jcTime);
        dest.writeString(reportTime);
        dest.writeString(clinicFlag);
        dest.writeString(tipMsg);
        dest.writeString(reportSmallNum);
        // writeTypedList writes the element count and then each element's own fields, with no
        // class names, which is why the reader must be given TestIndicator.CREATOR.
        dest.writeTypedList(testIndicator);
        dest.writeString(fee);
        dest.writeInt(timeLong);
        dest.writeString(payInfo);
    }
}
