/*
 * Bundles patient, study, application and consulting-hospital details as 31 fields of strings,
 * ints and longs, each exposed by a getter and setter, and moves them across an Android Parcel.
 * writeToParcel and the protected Parcel constructor list the fields in one shared order that
 * differs from the declaration order, so the field list is no guide when editing them. Five
 * display strings (diagnosisStatusStr, applyTypeDes, parseSex, parseAge, examineDateStr) are
 * stored and parcelled as given; nothing in the class derives them from the raw fields. CREATOR
 * hands rebuilding to YunPacsConsultationCreator.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class YunPacsConsultation  implements Parcelable {

    private String patientId;
    private String patientName;
    /**
     * patientSex and patientAge are raw strings; parseSex and parseAge below are separate fields
     * that their own setters fill independently.
     */
    private String patientSex;
    private String patientAge;
    private String hospitalId;
    /**
     * studyPk is an int but is written right after patientAge, ahead of hospitalId, in both parcel
     * methods.
     */
    private int studyPk;
    private String examineNumber;
    private String examineType;
    /**
     * examineDate is a long and crosses the Parcel with writeLong and readLong; applyTime below is
     * handled the same way.
     */
    private long examineDate;
    private String examineBodyPart;
    private String examineItem;
    private String studyUid;
    private String hospitalName;
    private String applyId;
    private long applyTime;
    /**
     * applyType, applyStatus, diagnosisStatus and applyFrom are plain ints with no range checks in
     * this class; they are parcelled consecutively in this order.
     */
    private int applyType;
    private int applyStatus;
    private int diagnosisStatus;
    private int applyFrom;
    private String applyDeptName;
    private int applyDoctorId;
    private String applyDoctorName;
    private String consultHospitalId;
    private String consultHospitalName;
    private String consultRequirements;
    /**
     * cosultHospitalId is distinct from consultHospitalId above: each has its own accessors and
     * its own parcel slot, and neither setter touches the other.
     */
    private String cosultHospitalId;
    /**
     * Stored exactly as set; no method here computes these text fields from diagnosisStatus,
     * applyType, patientSex, patientAge or examineDate.
     */
    private String diagnosisStatusStr;
    private String applyTypeDes;
    private String parseSex;
    private String parseAge;
    private String examineDateStr;


    /**
     * Leaves every string null and every number 0; all 31 values are still written when unset, and
     * null strings come back as null.
     */
    public YunPacsConsultation() {
    }

    /**
     * Returns 0 since only strings and primitives are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    public String getPatientId() {
        return patientId;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientSex() {
        return patientSex;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public int getStudyPk() {
        return studyPk;
    }

    public String getExamineNumber() {
        return examineNumber;
    }

    public String getExamineType() {
        return examineType;
    }

    public long getExamineDate() {
        return examineDate;
    }

    public String getExamineBodyPart() {
        return examineBodyPart;
    }

    public String getExamineItem() {
        return examineItem;
    }

    public String getStudyUid() {
        return studyUid;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getApplyId() {
        return applyId;
    }

    public long getApplyTime() {
        return applyTime;
    }

    public int getApplyType() {
        return applyType;
    }

    public int getApplyStatus() {
        return applyStatus;
    }

    public int getDiagnosisStatus() {
        return diagnosisStatus;
    }

    public int getApplyFrom() {
        return applyFrom;
    }

    public String getApplyDeptName() {
        return applyDeptName;
    }

    public int getApplyDoctorId() {
        return applyDoctorId;
    }

    public String getApplyDoctorName() {
        return applyDoctorName;
    }

    public String getConsultHospitalId() {
        return consultHospitalId;
    }

    public String getConsultHospitalName() {
        return consultHospitalName;
    }

    public String getConsultRequirements() {
        return consultRequirements;
    }

    public String getCosultHospitalId() {
        return cosultHospitalId;
    }

    public String getDiagnosisStatusStr() {
        return diagnosisStatusStr;
    }

    public String getApplyTypeDes() {
        return applyTypeDes;
    }

    public String getParseSex() {
        return parseSex;
    }

    public String getParseAge() {
        return parseAge;
    }

    public String getExamineDateStr() {
        return examineDateStr;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setStudyPk(int studyPk) {
        this.studyPk = studyPk;
    }

    public void setExamineNumber(String examineNumber) {
        this.examineNumber = examineNumber;
    }

    public void setExamineType(String examineType) {
        this.examineType = examineType;
    }

    public void setExamineDate(long examineDate) {
        this.examineDate = examineDate;
    }

    public void setExamineBodyPart(String examineBodyPart) {
        this.examineBodyPart = examineBodyPart;
    }

    public void setExamineItem(String examineItem) {
        this.examineItem = examineItem;
    }

    public void setStudyUid(String studyUid) {
        this.studyUid = studyUid;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    public void setApplyType(int applyType) {
        this.applyType = applyType;
    }

    public void setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
    }

    public void setDiagnosisStatus(int diagnosisStatus) {
        this.diagnosisStatus = diagnosisStatus;
    }

    public void setApplyFrom(int applyFrom) {
        this.applyFrom = applyFrom;
    }

    public void setApplyDeptName(String applyDeptName) {
        this.applyDeptName = applyDeptName;
    }

    public void setApplyDoctorId(int applyDoctorId) {
        this.applyDoctorId = applyDoctorId;
    }

    public void setApplyDoctorName(String applyDoctorName) {
        this.applyDoctorName = applyDoctorName;
    }

    public void setConsultHospitalId(String consultHospitalId) {
        this.consultHospitalId = consultHospitalId;
    }

    public void setConsultHospitalName(String consultHospitalName) {
        this.consultHospitalName = consultHospitalName;
    }

    public void setConsultRequirements(String consultRequirements) {
        this.consultRequirements = consultRequirements;
    }

    public void setCosultHospitalId(String cosultHospitalId) {
        this.cosultHospitalId = cosultHospitalId;
    }

    public void setDiagnosisStatusStr(String diagnosisStatusStr) {
        this.diagnosisStatusStr = diagnosisStatusStr;
    }

    public void setApplyTypeDes(String applyTypeDes) {
        this.applyTypeDes = applyTypeDes;
    }

    public void setParseSex(String parseSex) {
        this.parseSex = parseSex;
    }

    public void setParseAge(String parseAge) {
        this.parseAge = parseAge;
    }

    public void setExamineDateStr(String examineDateStr) {
        this.examineDateStr = examineDateStr;
    }

    public static final Parcelable.Creator<YunPacsConsultation> CREATOR = new YunPacsConsultationCreator();
    /**
     * Each write must line up one to one with a read in the Parcel constructor: the Parcel holds
     * no field names, so a reordered or skipped call shifts every later value into the wrong
     * field.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(patientId);
        parcel.writeString(patientName);
        parcel.writeString(patientSex);
        parcel.writeString(patientAge);
        // studyPk precedes hospitalId and studyUid here, unlike in the field list; the constructor
        // reads it at the same position.
        parcel.writeInt(studyPk);
        parcel.writeString(hospitalId);
        parcel.writeString(studyUid);
        parcel.writeString(examineNumber);
        // writeLong takes twice the space of writeInt, so reading this slot with readInt would
        // shift every following field.
        parcel.writeLong(examineDate);
        parcel.writeString(examineType);
        parcel.writeString(examineBodyPart);
        parcel.writeString(examineItem);
        parcel.writeString(hospitalName);
        parcel.writeString(applyId);
        parcel.writeLong(applyTime);
        parcel.writeInt(applyType);
        parcel.writeInt(applyStatus);
        parcel.writeInt(diagnosisStatus);
        parcel.writeInt(applyFrom);
        parcel.writeString(applyDeptName);
        parcel.writeInt(applyDoctorId);
        parcel.writeString(applyDoctorName);
        parcel.writeString(consultHospitalId);
        parcel.writeString(consultHospitalName);
        parcel.writeString(consultRequirements);
        // cosultHospitalId follows consultRequirements and is read back at the same point.
        parcel.writeString(cosultHospitalId);
        // The five display strings travel last, in the order diagnosisStatusStr, applyTypeDes,
        // parseSex, parseAge, examineDateStr.
        parcel.writeString(diagnosisStatusStr);
        parcel.writeString(applyTypeDes);
        parcel.writeString(parseSex);
        parcel.writeString(parseAge);
        parcel.writeString(examineDateStr);
    }

    /**
     * Mirrors writeToParcel call for call; a field added to only one of the two methods misaligns
     * every read after it.
     */
    protected YunPacsConsultation(Parcel parcel) {
        patientId = parcel.readString();
        patientName = parcel.readString();
        patientSex = parcel.readString();
        patientAge = parcel.readString();
        studyPk = parcel.readInt();
        hospitalId = parcel.readString();
        studyUid = parcel.readString();
        examineNumber = parcel.readString();
        // readLong here and for applyTime must pair with the writeLong calls; an int read would
        // take only half of the 8-byte slot.
        examineDate = parcel.readLong();
        examineType = parcel.readString();
        examineBodyPart = parcel.readString();
        examineItem = parcel.readString();
        hospitalName = parcel.readString();
        applyId = parcel.readString();
        applyTime = parcel.readLong();
        applyType = parcel.readInt();
        applyStatus = parcel.readInt();
        diagnosisStatus = parcel.readInt();
        applyFrom = parcel.readInt();
        applyDeptName = parcel.readString();
        // applyDoctorId is an int between two strings; keeping its read type matching the write
        // keeps applyDoctorName aligned.
        applyDoctorId = parcel.readInt();
        applyDoctorName = parcel.readString();
        consultHospitalId = parcel.readString();
        consultHospitalName = parcel.readString();
        consultRequirements = parcel.readString();
        cosultHospitalId = parcel.readString();
        diagnosisStatusStr = parcel.readString();
        applyTypeDes = parcel.readString();
        parseSex = parcel.readString();
        parseAge = parcel.readString();
        // examineDateStr is the last value; nothing follows it in the parcel.
        examineDateStr = parcel.readString();
    }
}
