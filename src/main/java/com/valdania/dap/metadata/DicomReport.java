/*
 * Holds the text of one imaging report as strings: patient identity and demographics, study date
 * and description, findings, diagnosis, verification text, the doctors involved, the finish time,
 * clinic and bed numbers and the hospital name. writeToParcel writes the seventeen fields in a
 * fixed order, and readFromParcel reads them back in the same order into an existing instance and
 * returns it. The creator held in CREATOR is the route by which parcels become report objects.
 * Because every field is a string, a misordered read does not fail; it silently moves values into
 * the wrong fields.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;

public class DicomReport implements android.os.Parcelable {
    private String patientId;
    private String patientName;
    private String patientGender;
    private String patientAge;
    private String accessNumber;
    private String studyDate;
    private String studyDescription;
    private String studyContentText;
    private String studyDiagnosis;
    private String studyVerifyContentText;
    private String writeDoctorName;
    private String verifyDoctorName;
    private String finishReportDateTime;
    private String clinicNo;
    private String roomBedNo;
    private String applyDoctorName;
    private String hospitalName;

    /**
     * Package-private and final, so only code in this package, such as the creator, can refill an
     * instance. It mutates this object rather than making a new one, and returning the same
     * reference lets construction and filling happen in one call. The sequence must match
     * writeToParcel line for line; for example, hospitalName comes last in both.
     */
    final DicomReport readFromParcel(Parcel in) {
        patientId = in.readString();
        patientName = in.readString();
        patientGender = in.readString();
        patientAge = in.readString();
        accessNumber = in.readString();
        studyDate = in.readString();
        studyDescription = in.readString();
        studyContentText = in.readString();
        studyDiagnosis = in.readString();
        studyVerifyContentText = in.readString();
        writeDoctorName = in.readString();
        verifyDoctorName = in.readString();
        finishReportDateTime = in.readString();
        clinicNo = in.readString();
        roomBedNo = in.readString();
        applyDoctorName = in.readString();
        hospitalName = in.readString();
        return this;
    }

    public final String getAccessNumber() {
        return accessNumber;
    }

    public final String getApplyDoctorName() {
        return applyDoctorName;
    }

    public final String getClinicNo() {
        return clinicNo;
    }

    public final String getFinishReportDateTime() {
        return finishReportDateTime;
    }

    /**
     * Unlike the other accessors, the hospital name getter and its setter are not final, so a
     * subclass may override them.
     */
    public String getHospitalName() {
        return hospitalName;
    }

    public final String getPatientAge() {
        return patientAge;
    }

    public final String getPatientGender() {
        return patientGender;
    }

    public final String getPatientId() {
        return patientId;
    }

    public final String getPatientName() {
        return patientName;
    }

    public final String getRoomBedNo() {
        return roomBedNo;
    }

    public final String getStudyContentText() {
        return studyContentText;
    }

    public final String getStudyDate() {
        return studyDate;
    }

    public final String getStudyDescription() {
        return studyDescription;
    }

    public final String getStudyDiagnosis() {
        return studyDiagnosis;
    }

    public final String getStudyVerifyContentText() {
        return studyVerifyContentText;
    }

    public final String getVerifyDoctorName() {
        return verifyDoctorName;
    }

    public final String getWriteDoctorName() {
        return writeDoctorName;
    }

    public final void setAccessNumber(String accessNumber) {
        this.accessNumber = accessNumber;
    }

    public final void setApplyDoctorName(String applyDoctorName) {
        this.applyDoctorName = applyDoctorName;
    }

    public final void setClinicNo(String clinicNo) {
        this.clinicNo = clinicNo;
    }

    public final void setFinishReportDateTime(String finishReportDateTime) {
        this.finishReportDateTime = finishReportDateTime;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public final void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public final void setPatientGender(String patientGender) {
        this.patientGender = patientGender;
    }

    public final void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public final void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public final void setRoomBedNo(String roomBedNo) {
        this.roomBedNo = roomBedNo;
    }

    public final void setStudyContentText(String studyContentText) {
        this.studyContentText = studyContentText;
    }

    public final void setStudyDate(String studyDate) {
        this.studyDate = studyDate;
    }

    public final void setStudyDescription(String studyDescription) {
        this.studyDescription = studyDescription;
    }

    public final void setStudyDiagnosis(String studyDiagnosis) {
        this.studyDiagnosis = studyDiagnosis;
    }

    public final void setStudyVerifyContentText(String studyVerifyContentText) {
        this.studyVerifyContentText = studyVerifyContentText;
    }

    public final void setVerifyDoctorName(String verifyDoctorName) {
        this.verifyDoctorName = verifyDoctorName;
    }

    public final void setWriteDoctorName(String writeDoctorName) {
        this.writeDoctorName = writeDoctorName;
    }

    /**
     * Parcelable expects this static field, and the system uses it to recreate reports from a
     * parcel.
     */
    public static final Creator<DicomReport> CREATOR = new DicomReportCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each field is written with writeString, which accepts null, so an unset field comes back as
     * null. A new field must be appended both here and at the same position in readFromParcel;
     * inserting it anywhere else shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(patientId);
        out.writeString(patientName);
        out.writeString(patientGender);
        out.writeString(patientAge);
        out.writeString(accessNumber);
        out.writeString(studyDate);
        out.writeString(studyDescription);
        out.writeString(studyContentText);
        out.writeString(studyDiagnosis);
        out.writeString(studyVerifyContentText);
        out.writeString(writeDoctorName);
        out.writeString(verifyDoctorName);
        out.writeString(finishReportDateTime);
        out.writeString(clinicNo);
        out.writeString(roomBedNo);
        out.writeString(applyDoctorName);
        out.writeString(hospitalName);
    }
}
