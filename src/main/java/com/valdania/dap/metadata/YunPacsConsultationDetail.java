/*
 * Extends the YunPacsConsultation record with sixteen more fields (fifteen strings and one int),
 * carries them through an Android Parcel, and can copy a consultation's values into a fresh
 * ApplyReport. Parcelling is layered: writeToParcel lets the superclass write its part first and
 * then appends this class's fields, and the Parcel constructor calls super(in) before reading the
 * same fields in the same order, so both sides must change together. getApplyTypeDes and
 * setApplyTypeDes override inherited versions, so calls made through the superclass type still
 * reach this class's field.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class YunPacsConsultationDetail extends YunPacsConsultation implements
		Parcelable {
	/**
	 * Builds a new ApplyReport from the argument, not from this instance, copying one value per
	 * setter call. The argument must not be null, because the first getter call on it would throw
	 * NullPointerException. Several targets receive a String built with + "" instead of the raw
	 * value.
	 */
	public ApplyReport AppReportReadFromConsultation(
			YunPacsConsultationDetail yunPacsConsultationDetail) {
		ApplyReport looker = new ApplyReport();
		looker.setHospitalName(yunPacsConsultationDetail.getHospitalName());
		// setExaminationDate here and setExamineDate further down both receive the text form of
		// the same getExamineDate value.
		looker.setExaminationDate(yunPacsConsultationDetail.getExamineDate()
				+ "");

		looker.setExamineType(yunPacsConsultationDetail.getExamineType());
		looker.setExamineDateStr(yunPacsConsultationDetail.getExamineDateStr());

		looker.setApplyId(yunPacsConsultationDetail.getApplyId());
		// Appending "" turns any value into its String form. If getApplyTime returned the long
		// 1500, the report would hold "1500", and a null reference would become the text "null"
		// rather than null.
		looker.setApplyTime(yunPacsConsultationDetail.getApplyTime() + "");

		looker.setApplyType(yunPacsConsultationDetail.getApplyType() + "");
		looker.setApplyStatus(yunPacsConsultationDetail.getApplyStatus() + "");

		looker.setDiagnosisStatus(yunPacsConsultationDetail
				.getDiagnosisStatus() + "");

		looker.setApplyDeptName(yunPacsConsultationDetail.getApplyDeptName());
		looker.setApplyDoctorName(yunPacsConsultationDetail
				.getApplyDoctorName());
		looker.setApplyDoctorId(yunPacsConsultationDetail.getApplyDoctorId()
				+ "");

		// clinicDiagnose, applyTypeDes, modifyTime, modifier, medicalHisDes, finishDate, pic1 and
		// patientType come from fields declared in this class; every other value comes from
		// inherited getters.
		looker.setClinicDiagnose(yunPacsConsultationDetail
				.getClinicDiagnose());

		looker.setConsultHospitalId(yunPacsConsultationDetail
				.getConsultHospitalId());
		looker.setConsultHospitalName(yunPacsConsultationDetail
				.getConsultHospitalName());

		looker.setConsultRequirements(yunPacsConsultationDetail
				.getConsultRequirements());


		looker.setModifyTime(yunPacsConsultationDetail.getModifyTime());

		looker.setModifier(yunPacsConsultationDetail.getModifier());
		looker.setDiagnosisStatusStr(yunPacsConsultationDetail
				.getDiagnosisStatusStr());
		looker.setApplyTypeDes(yunPacsConsultationDetail.getApplyTypeDes());

		looker.setMedicalHisDes(yunPacsConsultationDetail.getMedicalHisDes());
		looker.setFinishDate(yunPacsConsultationDetail.getFinishDate());
		// pic1 is the only picture copied. pic2, pic3, consultResult, consultWay, consultTime, the
		// consult doctor fields and figurePath are not carried into the report.
		looker.setPic1(yunPacsConsultationDetail.getPic1());

		looker.setStudyUid(yunPacsConsultationDetail.getStudyUid());
		looker.setPatientId(yunPacsConsultationDetail.getPatientId());
		looker.setPatientName(yunPacsConsultationDetail.getPatientName());

		looker.setPatientSex(yunPacsConsultationDetail.getPatientSex());
		looker.setPatientAge(yunPacsConsultationDetail.getPatientAge());
		looker.setPatientType(yunPacsConsultationDetail.getPatientType());
		looker.setStudyPk(yunPacsConsultationDetail.getStudyPk() + "");
		looker.setPatientId(yunPacsConsultationDetail.getPatientId());

		looker.setPatientName(yunPacsConsultationDetail.getPatientName());
		looker.setHospitalId(yunPacsConsultationDetail.getHospitalId());
		looker.setExamineNumber(yunPacsConsultationDetail.getExamineNumber());
		looker.setExamineDate(yunPacsConsultationDetail.getExamineDate() + "");
		looker.setExamineType(yunPacsConsultationDetail.getExamineType());

		looker.setExamineBodyPart(yunPacsConsultationDetail.getExamineBodyPart());

		return looker;
	}

	/**
	 * Parcel finds the creator through this public static final field by its exact name when
	 * unparcelling this type.
	 */
	public static final Creator<YunPacsConsultationDetail> CREATOR = new YunPacsConsultationDetailCreator();

	private String patientType;
	private String clinicDiagnose; // 临床诊断
	private String medicalHisDes; // 病史描述
	private String applyTypeDes; // 申请描述
	private String modifyTime; // 修改时间
	private String modifier; // 修改者
	private String consultResult; // 会诊结果
	private String finishDate; // 完成日期
	private String pic1;
	private String pic2;
	private String pic3;
	/**
	 * The one int field. It stays 0 until set and travels through writeInt/readInt rather than as
	 * a string.
	 */
	private int consultWay;
	private String consultTime; // 会诊时间
	private String consultDoctorName; // 会诊医生姓名
	private String consultDoctorId; // 会诊医生ID
	private String figurePath; // 会诊图片地址

	public YunPacsConsultationDetail() {
	}

	@Override
	public String getApplyTypeDes() {
		return applyTypeDes;
	}

	public String getClinicDiagnose() {
		return clinicDiagnose;
	}

	public String getConsultDoctorId() {
		return consultDoctorId;
	}

	public String getConsultDoctorName() {
		return consultDoctorName;
	}

	public String getConsultResult() {
		return consultResult;
	}

	public String getConsultTime() {
		return consultTime;
	}

	public int getConsultWay() {
		return consultWay;
	}

	public String getFigurePath() {
		return figurePath;
	}

	public String getFinishDate() {
		return finishDate;
	}

	public String getMedicalHisDes() {
		return medicalHisDes;
	}

	public String getModifier() {
		return modifier;
	}

	public String getModifyTime() {
		return modifyTime;
	}

	public String getPatientType() {
		return patientType;
	}

	public String getPic1() {
		return pic1;
	}

	public String getPic2() {
		return pic2;
	}

	public String getPic3() {
		return pic3;
	}

	@Override
	public void setApplyTypeDes(String applyTypeDes) {
		this.applyTypeDes = applyTypeDes;
	}

	/**
	 * Writes the same applyTypeDes field as setApplyTypeDes, but as a separate method it does not
	 * dispatch through the override.
	 */
	public void setApplyTypeDesX(String applyTypeDes) {
		this.applyTypeDes = applyTypeDes;
	}

	public void setClinicDiagnose(String clinicDiagnose) {
		this.clinicDiagnose = clinicDiagnose;
	}



	public void setConsultDoctorId(String consultDoctorId) {
		this.consultDoctorId = consultDoctorId;
	}

	public void setConsultDoctorName(String consultDoctorName) {
		this.consultDoctorName = consultDoctorName;
	}

	public void setConsultResult(String consultResult) {
		this.consultResult = consultResult;
	}

	public void setConsultTime(String consultTime) {
		this.consultTime = consultTime;
	}

	public void setConsultWay(int consultWay) {
		this.consultWay = consultWay;
	}

	public void setFigurePath(String figurePath) {
		this.figurePath = figurePath;
	}

	public void setFinishDate(String finishDate) {
		this.finishDate = finishDate;
	}

	public void setMedicalHisDes(String medicalHisDes) {
		this.medicalHisDes = medicalHisDes;
	}

	public void setModifier(String modifier) {
		this.modifier = modifier;
	}

	public void setModifyTime(String modifyTime) {
		this.modifyTime = modifyTime;
	}

	public void setPatientType(String patientType) {
		this.patientType = patientType;
	}

	public void setPic1(String pic1) {
		this.pic1 = pic1;
	}

	public void setPic2(String pic2) {
		this.pic2 = pic2;
	}

	public void setPic3(String pic3) {
		this.pic3 = pic3;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Superclass fields come first, so the superclass's own write and read must also mirror
		// each other; anything it adds shifts where patientType starts.
		super.writeToParcel(dest, flags);
		dest.writeString(this.patientType);
		dest.writeString(this.clinicDiagnose);
		dest.writeString(this.medicalHisDes);
		dest.writeString(this.applyTypeDes);
		dest.writeString(this.modifyTime);
		dest.writeString(this.modifier);
		dest.writeString(this.consultResult);
		dest.writeString(this.finishDate);
		dest.writeString(this.pic1);
		dest.writeString(this.pic2);
		dest.writeString(this.pic3);
		// consultWay is the twelfth value after the superclass part, and its readInt in the
		// constructor must stay at that same position.
		dest.writeInt(this.consultWay);
		dest.writeString(this.consultTime);
		dest.writeString(this.consultDoctorName);
		dest.writeString(this.consultDoctorId);
		dest.writeString(this.figurePath);
	}

	protected YunPacsConsultationDetail(Parcel in) {
		// super(in) consumes the superclass part, so the read position lands exactly where
		// writeToParcel began appending this class's fields.
		super(in);
		this.patientType = in.readString();
		this.clinicDiagnose = in.readString();
		this.medicalHisDes = in.readString();
		this.applyTypeDes = in.readString();
		this.modifyTime = in.readString();
		this.modifier = in.readString();
		this.consultResult = in.readString();
		this.finishDate = in.readString();
		this.pic1 = in.readString();
		this.pic2 = in.readString();
		this.pic3 = in.readString();
		this.consultWay = in.readInt();
		this.consultTime = in.readString();
		this.consultDoctorName = in.readString();
		this.consultDoctorId = in.readString();
		this.figurePath = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
