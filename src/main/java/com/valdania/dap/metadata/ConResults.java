/*
 * Holds one result record as a flat set of text fields plus a checked flag, filled and read
 * through plain getters and setters, and lets Android pass it between components as a Parcelable.
 * writeToParcel writes the 37 String fields in a fixed sequence followed by one byte for the flag,
 * and the protected Parcel constructor reads them back in exactly that sequence. The two must stay
 * in lockstep, since a Parcel carries no field names, only values in order. Values such as fee,
 * hasPay and hasSave are kept as text and are never parsed or checked here.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class ConResults
        implements Parcelable {

    /**
     * Declared first but written to the parcel near the end, so the sequence in writeToParcel, not
     * this declaration order, is what the reading constructor must follow.
     */
    private String masculineFlag;
    private String hospitalId;
    private String hPatientId;
    private String hAdmissionId;

    private String searchId;
    private String reportType;

    /**
     * hosId and hospitalId are separate fields with their own setters and parcel slots; nothing in
     * this class copies one into the other.
     */
    private String hosId;
    private String resultTitle;
    private String patientSex;
    private String patientName;
    private String patientAge;

    /**
     * Kept as a String, so its format is whatever the caller sets; nothing here parses, validates
     * or orders dates.
     */
    private String resultDate;

    private String examinType;
    /**
     * hasPay, fee and hasSave are Strings, so any flag or amount is stored and parcelled as text
     * with no numeric or boolean check; a caller comparing them must parse them itself.
     */
    private String hasPay;
    private String fee;
    private String hasSave;

    /**
     * parseSex sits beside patientSex and hPatientSex; no code in this class derives any of the
     * three from another, and each is set only through its setter or the parcel.
     */
    private String parseSex;

    private String serviceModalities;
    private String hStudiesAge;
    private String hAccessionNumber;
    private String hReportConclusion;
    private String hReportEvidences;

    private String hPatientName;
    private String hPatientSex;
    private String hPatientDob;
    private String hRequestDoctor;
    private String hRequestDepartment;
    private String hStudiesDoneDt;
    private String hReportDoctor;
    private String hReportsDt;
    private String approveDoctor;
    private String approveDt;

    /**
     * studyUid and studyPk are independent text fields; neither is checked against the other here.
     */
    private String studyUid;
    private String hPatientType;
    private String hServiceExamineAlias;


    private String fileType;

    public String getApproveDoctor() {
        return approveDoctor;
    }

    public void setApproveDoctor(String approveDoctor) {
        this.approveDoctor = approveDoctor;
    }

    public String getApproveDt() {
        return approveDt;
    }

    public void setApproveDt(String approveDt) {
        this.approveDt = approveDt;
    }

    /**
     * Not part of the text data, yet still parcelled as the final byte, so a checked state
     * survives being written to and read from a Parcel.
     */
    private boolean isChecked;

    /**
     * Declared last but written twelfth in the parcel, between hasSave and parseSex.
     */
    private String studyPk;

    /**
     * Leaves every String null and isChecked false; callers fill the record through setters.
     */
    public ConResults() {
    }


    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getExaminType() {
        return examinType;
    }

    public void setExaminType(String examinType) {
        this.examinType = examinType;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getHasSave() {
        return hasSave;
    }

    public void setHasSave(String hasSave) {
        this.hasSave = hasSave;
    }


    public String getHosId() {
        return hosId;
    }

    public void setHosId(String hosId) {
        this.hosId = hosId;
    }

    public String getStudyUid() {
        return studyUid;
    }

    public void setStudyUid(String studyUid) {
        this.studyUid = studyUid;
    }


    public String getResultDate() {
        return resultDate;
    }

    public void setResultDate(String resultDate) {
        this.resultDate = resultDate;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getParseSex() {
        return parseSex;
    }

    public void setParseSex(String parseSex) {
        this.parseSex = parseSex;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getHPatientId() {
        return hPatientId;
    }

    /**
     * The parameter name differs from the field only in case, so the plain assignment targets the
     * field without needing this.
     */
    public void setHPatientId(String HPatientId) {
        hPatientId = HPatientId;
    }

    public String getHAdmissionId() {
        return hAdmissionId;
    }

    public void setHAdmissionId(String HAdmissionId) {
        hAdmissionId = HAdmissionId;
    }

    public String getSearchId() {
        return searchId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public String getHServiceExamineAlias() {
        return hServiceExamineAlias;
    }

    public void setHServiceExamineAlias(String serviceExamineAlias) {
        this.hServiceExamineAlias = serviceExamineAlias;
    }

    public String getResultTitle() {
        return resultTitle;
    }

    public void setResultTitle(String resultTitle) {
        this.resultTitle = resultTitle;
    }

    public String getPatientSex() {
        return patientSex;
    }

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }


    public String getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public String getStudyPk() {
        return studyPk;
    }

    public void setStudyPk(String studyPk) {
        this.studyPk = studyPk;
    }

    public String getHRequestDepartment() {
        return hRequestDepartment;
    }

    public void setHRequestDepartment(String requestDepartment) {
        hRequestDepartment = requestDepartment;
    }

    public String getHAccessionNumber() {
        return hAccessionNumber;
    }

    public void setHAccessionNumber(String AccessionNumber) {
        hAccessionNumber = AccessionNumber;
    }

    public String getHPatientName() {
        return hPatientName;
    }

    public void setHPatientName(String PatientName) {
        hPatientName = PatientName;
    }

    public String getHPatientSex() {
        return hPatientSex;
    }

    public void setHPatientSex(String PatientSex) {
        hPatientSex = PatientSex;
    }

    public String getHPatientDob() {
        return hPatientDob;
    }

    public void setHPatientDob(String PatientDob) {
        hPatientDob = PatientDob;
    }

    public String getHStudiesDoneDt() {
        return hStudiesDoneDt;
    }

    public void setHStudiesDoneDt(String StudiesDoneDt) {
        hStudiesDoneDt = StudiesDoneDt;
    }

    public String getHStudiesAge() {
        return hStudiesAge;
    }

    public void setHStudiesAge(String StudiesAge) {
        hStudiesAge = StudiesAge;
    }

    public String getHRequestDoctor() {
        return hRequestDoctor;
    }

    public void setHRequestDoctor(String RequestDoctor) {
        hRequestDoctor = RequestDoctor;
    }

    public String getHReportDoctor() {
        return hReportDoctor;
    }

    public void setHReportDoctor(String ReportDoctor) {
        hReportDoctor = ReportDoctor;
    }

    public String getHReportsDt() {
        return hReportsDt;
    }

    public void setHReportsDt(String ReportsDt) {
        hReportsDt = ReportsDt;
    }

    public String getHReportConclusion() {
        return hReportConclusion;
    }

    public void setHReportConclusion(String ReportConclusion) {
        hReportConclusion = ReportConclusion;
    }

    public String getHReportEvidences() {
        return hReportEvidences;
    }

    public void setHReportEvidences(String ReportEvidences) {
        hReportEvidences = ReportEvidences;
    }

    public String getHPatientType() {
        return hPatientType;
    }

    public void setHPatientType(String PatientType) {
        hPatientType = PatientType;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getMasculineFlag() {
        return masculineFlag;
    }

    public void setMasculineFlag(String masculineFlag) {
        this.masculineFlag = masculineFlag;
    }

    public String getServiceModalities() {
        return serviceModalities;
    }

    public void setServiceModalities(String serviceModalities) {
        this.serviceModalities = serviceModalities;
    }

    public String getHasPay() {
        return hasPay;
    }

    public void setHasPay(String hasPay) {
        this.hasPay = hasPay;
    }

    /**
     * The platform finds the Parcelable creator by this exact static field name, so renaming it or
     * making it non-static breaks rebuilding instances from a Parcel.
     */
    public static final Parcelable.Creator<ConResults> CREATOR = new ConResultsCreator();

    /**
     * Describe the kinds of special objects contained in this Parcelable's
     * marshaled representation
     *
     * @return a bitmask indicating the set of special object types marshalled by the Parcelable.
     */
    @Override
    public int describeContents() {
        // Zero means the parcelled form holds no file descriptors, which matches the Strings and
        // single byte that writeToParcel writes.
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
        // Each writeString takes the next slot in the parcel; a null field is written as a null
        // string and comes back as null.
        dest.writeString(this.searchId);
        dest.writeString(this.reportType);
        dest.writeString(this.hosId);
        dest.writeString(this.resultTitle);
        dest.writeString(this.patientSex);
        dest.writeString(this.patientName);
        dest.writeString(this.patientAge);
        dest.writeString(this.resultDate);

        // The second group starts here; studyPk is slotted in with these fields rather than near
        // studyUid.
        dest.writeString(this.examinType);
        dest.writeString(this.hasPay);
        dest.writeString(this.hasSave);
        dest.writeString(this.studyPk);
        dest.writeString(this.parseSex);
        dest.writeString(this.fee);

        // This block mixes fields from different declaration groups, with hospitalId after the
        // report fields; a new field must be added at the same position both here and in the
        // Parcel constructor.
        dest.writeString(this.hPatientId);
        dest.writeString(this.hAdmissionId);
        dest.writeString(this.serviceModalities);
        dest.writeString(this.hAccessionNumber);
        dest.writeString(this.hReportConclusion);
        dest.writeString(this.hReportEvidences);
        dest.writeString(this.hospitalId);
        dest.writeString(this.hPatientName);
        dest.writeString(this.hPatientSex);
        dest.writeString(this.hPatientDob);
        dest.writeString(this.hRequestDoctor);
        dest.writeString(this.hRequestDepartment);
        dest.writeString(this.hStudiesDoneDt);
        dest.writeString(this.hReportDoctor);
        dest.writeString(this.hReportsDt);
        dest.writeString(this.approveDoctor);
        dest.writeString(this.approveDt);

        // These six Strings close the string section; writing a field here without reading it at
        // the matching point in the constructor shifts every later read, including the flag byte.
        dest.writeString(this.masculineFlag);
        dest.writeString(this.hPatientType);
        dest.writeString(this.hServiceExamineAlias);
        dest.writeString(this.studyUid);
        dest.writeString(this.hStudiesAge);
        dest.writeString(this.fileType);
        // The boolean is encoded as one byte, true as 1 and false as 0, and must stay last to line
        // up with the final read.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    /**
     * Rebuilds an instance by reading values in the writeToParcel sequence; being protected, it is
     * visible only to this package and to subclasses.
     */
    protected ConResults(Parcel in) {
        // Reads mirror the writes one for one, searchId first and reportType second; a mismatch
        // would silently put one field's text into another.
        this.searchId = in.readString();
        this.reportType = in.readString();
        this.hosId = in.readString();
        this.resultTitle = in.readString();
        this.patientSex = in.readString();
        this.patientName = in.readString();
        this.patientAge = in.readString();
        this.resultDate = in.readString();
        this.examinType = in.readString();
        this.hasPay = in.readString();
        this.hasSave = in.readString();
        this.studyPk = in.readString();
        this.parseSex = in.readString();
        this.fee = in.readString();
        // hPatientId is read fifteenth, right after fee, matching its write position rather than
        // its declaration near the top.
        this.hPatientId = in.readString();
        this.hAdmissionId = in.readString();
        this.serviceModalities = in.readString();
        this.hAccessionNumber = in.readString();
        this.hReportConclusion = in.readString();
        this.hReportEvidences = in.readString();
        this.hospitalId = in.readString();
        this.hPatientName = in.readString();
        this.hPatientSex = in.readString();
        this.hPatientDob = in.readString();
        this.hRequestDoctor = in.readString();
        this.hRequestDepartment = in.readString();
        this.hStudiesDoneDt = in.readString();
        this.hReportDoctor = in.readString();
        this.hReportsDt = in.readString();
        this.approveDoctor = in.readString();
        this.approveDt = in.readString();
        // masculineFlag, declared first, is read thirty-second, right after approveDt, exactly
        // where it was written.
        this.masculineFlag = in.readString();
        this.hPatientType = in.readString();
        this.hServiceExamineAlias = in.readString();
        this.studyUid = in.readString();
        this.hStudiesAge = in.readString();
        this.fileType = in.readString();
        // Any non-zero byte counts as checked, so the 1 written for true reads back as true and 0
        // as false.
        this.isChecked = in.readByte() != 0;
    }
}
