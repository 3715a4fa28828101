/*
 * Holds one patient study record as strings plus a checked flag and an integer report flag, and
 * carries it between Android components as a Parcelable. Fields are filled through setters, by
 * copy methods taking a DicomStudy, a YunPacsConsultation or an ApplyReport, or by readFromParcel.
 * writeToParcel and readFromParcel share one fixed order of fourteen values, so the two must
 * change together. The CREATOR field points to a separate PatientStudyCreator rather than to a
 * Parcel constructor in this class.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class PatientStudy implements Parcelable {
    private String localStudyId;
    private String remoteStudyId;
    private String hospitalId;
    private String patientHostId;
    private String modality;
    private String accessNumber;
    private String studyUID;
    private String studyPatientName;
    private String studyDate;
    private String hospitalName;
    /**
     * Kept as a boolean but crosses a parcel as an int, 1 for true and 0 for false.
     */
    private boolean checkedState;
    private String patientRealName;
    private String description;
    private int reportFlag;

    public String getAccessNumber() {
        return accessNumber;
    }

    public final String getDescription() {
        return description;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getLocalStudyId() {
        return localStudyId;
    }

    public String getModality() {
        return modality;
    }

    public String getPatientHostId() {
        return patientHostId;
    }

    public final String getPatientRealName() {
        return patientRealName;
    }

    public String getRemoteStudyId() {
        return remoteStudyId;
    }

    public int getReportFlag() {
        return reportFlag;
    }

    public String getStudyDate() {
        return studyDate;
    }

    public String getStudyPatientName() {
        return studyPatientName;
    }

    public String getStudyUID() {
        return studyUID;
    }

    public final boolean isCheckedState() {
        return checkedState;
    }

    /**
     * Copies only the remote study id and hospital id, and every other field keeps its current
     * value. The study key is turned into text by string concatenation, so a key of 42 becomes
     * "42".
     */
    public void readFromConsultation(YunPacsConsultation consult) {
        setRemoteStudyId(consult.getStudyPk() + "");
        setHospitalId(consult.getHospitalId());
    }

    /**
     * Copies all fourteen fields through the setters, so afterwards this object mirrors the given
     * DicomStudy. A null argument throws on the first getter call.
     */
    public void readFromDicomStudy(DicomStudy studyInfo) {
        setLocalStudyId(studyInfo.getLocalStudyId());
        setRemoteStudyId(studyInfo.getRemoteStudyId());
        setHospitalId(studyInfo.getHospitalId());
        setPatientHostId(studyInfo.getPatientHostId());
        setModality(studyInfo.getModality());
        setAccessNumber(studyInfo.getAccessNumber());
        setStudyUID(studyInfo.getStudyUID());
        setStudyPatientName(studyInfo.getStudyPatientName());
        setStudyDate(studyInfo.getStudyDate());
        setHospitalName(studyInfo.getHospitalName());
        setCheckedState(studyInfo.isCheckedState());
        setPatientRealName(studyInfo.getPatientRealName());
        setDescription(studyInfo.getDescription());
        setReportFlag(studyInfo.getReportFlag());
    }

    /**
     * Like readFromConsultation, sets only the remote study id and hospital id, here from an
     * ApplyReport whose study key goes straight to the String setter.
     */
    public void readFromDicomStudy2(ApplyReport studyInfo) {
        setRemoteStudyId(studyInfo.getStudyPk());
        setHospitalId(studyInfo.getHospitalId());
    }

    /**
     * Reads values in exactly the order writeToParcel writes them, and one read too many or too
     * few shifts every later field. The checked flag is rebuilt by comparing the int with 1, so
     * any value other than 1 gives false, not just 0.
     */
    public void readFromParcel(Parcel source) {
        setLocalStudyId(source.readString());
        setRemoteStudyId(source.readString());
        setHospitalId(source.readString());
        setPatientHostId(source.readString());
        setModality(source.readString());
        setAccessNumber(source.readString());
        setStudyUID(source.readString());
        setStudyPatientName(source.readString());
        setStudyDate(source.readString());
        setHospitalName(source.readString());
        setCheckedState(source.readInt() == 1);
        setPatientRealName(source.readString());
        setDescription(source.readString());
        setReportFlag(source.readInt());
    }

    public void setAccessNumber(String accessNumber) {
        this.accessNumber = accessNumber;
    }

    public final void setCheckedState(boolean checkedState) {
        this.checkedState = checkedState;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setLocalStudyId(String localStudyId) {
        this.localStudyId = localStudyId;
    }

    public void setModality(String modality) {
        this.modality = modality;
    }

    public void setPatientHostId(String patientHostId) {
        this.patientHostId = patientHostId;
    }

    public final void setPatientRealName(String patientRealName) {
        this.patientRealName = patientRealName;
    }

    public void setRemoteStudyId(String remoteStudyId) {
        this.remoteStudyId = remoteStudyId;
    }

    public void setReportFlag(int reportFlag) {
        this.reportFlag = reportFlag;
    }

    public void setStudyDate(String studyDate) {
        this.studyDate = studyDate;
    }

    public void setStudyPatientName(String studyPatientName) {
        this.studyPatientName = studyPatientName;
    }

    public void setStudyUID(String studyUID) {
        this.studyUID = studyUID;
    }

    public final static Creator<PatientStudy> CREATOR = new PatientStudyCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(localStudyId);
        dest.writeString(remoteStudyId);
        dest.writeString(hospitalId);
        dest.writeString(patientHostId);
        dest.writeString(modality);
        dest.writeString(accessNumber);
        dest.writeString(studyUID);
        dest.writeString(studyPatientName);
        dest.writeString(studyDate);
        dest.writeString(hospitalName);
        dest.writeInt(checkedState ? 1 : 0);
        dest.writeString(patientRealName);
        dest.writeString(description);
        dest.writeInt(reportFlag);
    }
}
