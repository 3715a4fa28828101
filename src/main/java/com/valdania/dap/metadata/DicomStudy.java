/*
 * Represents one imaging study of a patient, identified by a remote study id together with a
 * hospital id, plus descriptive fields, selection and cloud-film flags and an integer report flag.
 * Instances are filled either from a parcel through readFromParcel, which routes every value
 * through the setters, or from a PatientStudy through readFromPatientStudy. writeToParcel emits
 * the sixteen values in exactly the order readFromParcel expects. dataEqual and isValid both rest
 * on the same two identifiers.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import com.my.androidlib.utility.StrUtil;

public class DicomStudy implements android.os.Parcelable {
	public static final Parcelable.Creator<DicomStudy> CREATOR = new DicomStudyCreator();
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
	private boolean checkedState;
	private boolean hasCloudFilm;
	private String patientRealName;
	private String description;
	private int reportFlag;
	private String userStudyId;

	/**
	 * Two studies count as the same data when they are the same object, or when they share both
	 * remoteStudyId and hospitalId; all other fields are ignored. The receiver's two ids are
	 * dereferenced directly, so they must be non-null, whereas null ids on the argument just give
	 * false.
	 */
	public boolean dataEqual(DicomStudy study) {
		if (this == study)
			return true;
		if (study == null)
			return false;

		if (remoteStudyId.equals(study.getRemoteStudyId())
				&& hospitalId.equals(study.getHospitalId())) {
			return true;
		} else {
			return false;
		}
	}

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

	public final int getReportFlag() {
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

	public String getUserStudyId() {
		return userStudyId;
	}

	public final boolean isCheckedState() {
		return checkedState;
	}

	public boolean isHasCloudFilm() {
		return hasCloudFilm;
	}

	/**
	 * A study is usable only when both key ids pass StrUtil.isNull's check; these are the same
	 * pair that dataEqual compares.
	 */
	public boolean isValid() {
		return !StrUtil.isNull(hospitalId) && !StrUtil.isNull(remoteStudyId);
	}

	/**
	 * Reads in writeToParcel's order: ten strings, then the two flags as ints where only 1 means
	 * true, then patientRealName, description and userStudyId, and finally the int reportFlag. The
	 * instance is filled in place, so any earlier values are replaced.
	 */
	public void readFromParcel(Parcel in) {
		setLocalStudyId(in.readString());
		setRemoteStudyId(in.readString());
		setHospitalId(in.readString());
		setPatientHostId(in.readString());
		setModality(in.readString());
		setAccessNumber(in.readString());
		setStudyUID(in.readString());
		setStudyPatientName(in.readString());
		setStudyDate(in.readString());
		setHospitalName(in.readString());
		setCheckedState(in.readInt()==1);
		setHasCloudFilm(in.readInt()==1);
		setPatientRealName(in.readString());
		setDescription(in.readString());
		setUserStudyId(in.readString());
		setReportFlag(in.readInt());
	}

	/**
	 * Copies every field that PatientStudy supplies here. hasCloudFilm and userStudyId are not
	 * set, so they keep whatever this instance already held, which on a freshly constructed object
	 * is false and null.
	 */
	public void readFromPatientStudy(PatientStudy study) {
		setLocalStudyId(study.getLocalStudyId());
		setRemoteStudyId(study.getRemoteStudyId());
		setHospitalId(study.getHospitalId());
		setPatientHostId(study.getPatientHostId());
		setModality(study.getModality());
		setAccessNumber(study.getAccessNumber());
		setStudyUID(study.getStudyUID());
		setStudyPatientName(study.getStudyPatientName());
		setStudyDate(study.getStudyDate());
		setHospitalName(study.getHospitalName());
		setCheckedState(study.isCheckedState());
		setPatientRealName(study.getPatientRealName());
		setDescription(study.getDescription());
		setReportFlag(study.getReportFlag());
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

	public void setHasCloudFilm(boolean hasCloudFilm) {
		this.hasCloudFilm = hasCloudFilm;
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

	public final void setReportFlag(int reportFlag) {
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

	public void setUserStudyId(String userStudyId) {
		this.userStudyId = userStudyId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(localStudyId);
		out.writeString(remoteStudyId);
		out.writeString(hospitalId);
		out.writeString(patientHostId);
		out.writeString(modality);
		out.writeString(accessNumber);
		out.writeString(studyUID);
		out.writeString(studyPatientName);
		out.writeString(studyDate);
		out.writeString(hospitalName);
		// The booleans go out as 1 or 0, matching the ==1 tests in readFromParcel.
		out.writeInt(checkedState ? 1 : 0);
		out.writeInt(hasCloudFilm ? 1 : 0);
		out.writeString(patientRealName);
		out.writeString(description);
		out.writeString(userStudyId);
		out.writeInt(reportFlag);
	}

}
