/*
 * Holds one report record as nineteen string fields and an int flag, and flattens it into an
 * Android Parcel so it can cross component boundaries. writeToParcel emits the strings and then
 * the int in a fixed sequence. The Parcel constructor reads them back in that same sequence, and
 * CREATOR is the entry point the framework uses to reach that constructor. Getters and setters
 * store and return values as given, with no checks or conversion.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckReportData implements Parcelable{

	private String hAccessionNumber;
	private String hReportEvidences;
	private String hospitalId;
	private String serviceModalities;
	private String hPatientSex;
	private String hReportDoctor;
	private String approveDt;
	private String approveDoctor;
	/**
	 * hServiceExamineAlias and hServiceExaminealias differ only by the case of one letter but are
	 * two independent fields. Each has its own accessors and its own Parcel slot, so a value set
	 * through one is never seen through the other.
	 */
	private String hServiceExamineAlias;
	private String hReportSdt;
	private String hServiceExaminealias;
	private String hAdmissionId;
	private String hPatientName;
	private String hStudiesDoneDt;
	private String hPatientPhone;
	private String hStudiesAge;
	private String hPatientType;
	private String hHisRequestId;
	private String hReportConclusion;
	/**
	 * An int rather than a boolean, copied through the Parcel with writeInt and readInt, so any
	 * value, not only 0 or 1, survives a round trip unchanged.
	 */
	private int hasSave;

	public int getHasSave() {
		return hasSave;
	}

	public void setHasSave(int hasSave) {
		this.hasSave = hasSave;
	}

	public String getHAccessionNumber() {
		return hAccessionNumber;
	}
	public String getHospitalId() {
		return hospitalId;
	}

	public String getServiceModalities() {
		return serviceModalities;
	}

	public String getHReportEvidences() {
		return hReportEvidences;
	}

	public String getHPatientSex() {
		return hPatientSex;
	}

	public String getHReportDoctor() {
		return hReportDoctor;
	}

	public String getApproveDt() {
		return approveDt;
	}

	public String getApproveDoctor() {
		return approveDoctor;
	}

	public String getHServiceExamineAlias() {
		return hServiceExamineAlias;
	}

	public String getHReportSdt() {
		return hReportSdt;
	}

	public String getHServiceExaminealias() {
		return hServiceExaminealias;
	}

	public String getHAdmissionId() {
		return hAdmissionId;
	}

	public String getHPatientName() {
		return hPatientName;
	}

	public String getHStudiesDoneDt() {
		return hStudiesDoneDt;
	}

	public String getHPatientPhone() {
		return hPatientPhone;
	}

	public String getHStudiesAge() {
		return hStudiesAge;
	}

	public String getHPatientType() {
		return hPatientType;
	}

	public String getHHisRequestId() {
		return hHisRequestId;
	}

	public String getHReportConclusion() {
		return hReportConclusion;
	}

	public void setHAccessionNumber(String hAccessionNumber) {
		this.hAccessionNumber = hAccessionNumber;
	}

	public void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}

	public void setServiceModalities(String serviceModalities) {
		this.serviceModalities = serviceModalities;
	}

	public void setHReportEvidences(String hReportEvidences) {
		this.hReportEvidences = hReportEvidences;
	}

	public void setHPatientSex(String hPatientSex) {
		this.hPatientSex = hPatientSex;
	}

	public void setHReportDoctor(String hReportDoctor) {
		this.hReportDoctor = hReportDoctor;
	}

	public void setApproveDt(String approveDt) {
		this.approveDt = approveDt;
	}

	public void setApproveDoctor(String approveDoctor) {
		this.approveDoctor = approveDoctor;
	}

	public void setHServiceExamineAlias(String hServiceExamineAlias) {
		this.hServiceExamineAlias = hServiceExamineAlias;
	}

	public void setHReportSdt(String hReportSdt) {
		this.hReportSdt = hReportSdt;
	}

	public void setHServiceExaminealias(String hServiceExaminealias) {
		this.hServiceExaminealias = hServiceExaminealias;
	}

	public void setHAdmissionId(String hAdmissionId) {
		this.hAdmissionId = hAdmissionId;
	}

	public void setHPatientName(String hPatientName) {
		this.hPatientName = hPatientName;
	}

	public void setHStudiesDoneDt(String hStudiesDoneDt) {
		this.hStudiesDoneDt = hStudiesDoneDt;
	}

	public void setHPatientPhone(String hPatientPhone) {
		this.hPatientPhone = hPatientPhone;
	}

	public void setHStudiesAge(String hStudiesAge) {
		this.hStudiesAge = hStudiesAge;
	}

	public void setHPatientType(String hPatientType) {
		this.hPatientType = hPatientType;
	}

	public void setHHisRequestId(String hHisRequestId) {
		this.hHisRequestId = hHisRequestId;
	}

	public void setHReportConclusion(String hReportConclusion) {
		this.hReportConclusion = hReportConclusion;
	}


	/**
	 * Leaves every string null and hasSave at 0 until the setters fill them in.
	 */
	public CheckReportData() {
	}


	/**
	 * Returns 0 because no field is a file descriptor, the only kind of content this bitmask
	 * flags.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The Parcel keeps positions, not names, and this write order differs from the declaration
	 * order. Adding, removing or moving a field means changing this method and the Parcel
	 * constructor at the same position, or every later value lands in the wrong field. Null
	 * strings are written as null and read back as null, and flags is not used.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.hAdmissionId);
		dest.writeString(this.serviceModalities);
		dest.writeString(this.hAccessionNumber);
		dest.writeString(this.hReportConclusion);
		dest.writeString(this.hReportEvidences);
		dest.writeString(this.hHisRequestId);
		dest.writeString(this.hospitalId);
		dest.writeString(this.hPatientName);
		dest.writeString(this.hPatientSex);
		dest.writeString(this.hPatientPhone);
		dest.writeString(this.hStudiesDoneDt);
		dest.writeString(this.hReportDoctor);
		dest.writeString(this.approveDoctor);
		dest.writeString(this.approveDt);
		dest.writeString(this.hPatientType);
		dest.writeString(this.hServiceExamineAlias);
		dest.writeString(this.hStudiesAge);
		dest.writeString(this.hReportSdt);
		dest.writeString(this.hServiceExaminealias);
		dest.writeInt(this.hasSave);
	}

	/**
	 * Reads in exactly the order writeToParcel writes. The first string read becomes hAdmissionId,
	 * the nineteenth becomes hServiceExaminealias, and the twentieth value, read as an int,
	 * becomes hasSave.
	 */
	protected CheckReportData(Parcel in) {
		this.hAdmissionId = in.readString();
		this.serviceModalities = in.readString();
		this.hAccessionNumber = in.readString();
		this.hReportConclusion = in.readString();
		this.hReportEvidences = in.readString();
		this.hHisRequestId = in.readString();
		this.hospitalId = in.readString();
		this.hPatientName = in.readString();
		this.hPatientSex = in.readString();
		this.hPatientPhone = in.readString();
		this.hStudiesDoneDt = in.readString();
		this.hReportDoctor = in.readString();
		this.approveDoctor = in.readString();
		this.approveDt = in.readString();
		this.hPatientType = in.readString();
		this.hServiceExamineAlias = in.readString();
		this.hStudiesAge = in.readString();
		this.hReportSdt = in.readString();
		this.hServiceExaminealias = in.readString();
		this.hasSave = in.readInt();
	}

	/**
	 * Android looks this field up by the exact name CREATOR when unparcelling, so it must stay
	 * public and static. createFromParcel delegates to the protected constructor, and newArray
	 * only allocates an array of nulls of the requested size.
	 */
	public static final Parcelable.Creator<CheckReportData> CREATOR = new Parcelable.Creator<CheckReportData>() {
		@Override
		public CheckReportData createFromParcel(Parcel source) {
			return new CheckReportData(source);
		}

		@Override
		public CheckReportData[] newArray(int size) {
			return new CheckReportData[size];
		}
	};
}
