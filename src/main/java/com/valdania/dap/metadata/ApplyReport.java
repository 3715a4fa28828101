/*
 * Holds one report or consultation record as a flat set of text fields plus one boolean, so it can
 * be carried between Android components as a Parcelable. Values arrive through the setters,
 * through AppReportReadFromConsultation copying from a YunPacsConsultationDetail, or through the
 * protected Parcel constructor. writeToParcel flattens every field in declaration order and the
 * Parcel constructor reads them back in exactly that order, so the two methods must always be
 * edited together. CREATOR hands reconstruction from a Parcel to ApplyReportCreator.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A plain value holder: no method validates or converts values except the consultation copy and
 * the parcel methods, so any string, including null, can be stored in any field.
 */
public class ApplyReport implements Parcelable {
	

	/**
	 * Only set through its setter or the Parcel constructor; the consultation copy leaves it
	 * untouched.
	 */
	private String accessionNumber; //检查号
	private String hpatientname;
	/**
	 * The consultation copy fills this from the same getter as examineDate, so right after that
	 * call both fields hold the same text.
	 */
	private String examinationDate;
	/**
	 * Filled by the consultation copy from the same getter as examineType, so the two match after
	 * that call.
	 */
	private String examinationType;
	private String reportstatus;
	/**
	 * Copied from the source directly, with no string concatenation, so it keeps whatever
	 * reference the source getter returns, null included.
	 */
	private String examineDateStr;
	private String applyId;
	/**
	 * Kept as text even though the consultation copy builds it by concatenating the source value
	 * with an empty string, which turns any value type into a String.
	 */
	private String applyTime;
	private String applyType;
	private String applyStatus;
	private String diagnosisStatus;
	private String applyWay;
	private String applyFrom;
	private String applyDeptId;
	private String applyDeptName;
	private String applyDoctorId;
	private String applyDoctorName;
	private String clinicDiagnose;
	private String consultHospitalId;
	private String consultHospitalName;
	private String consultRequirements;
	/**
	 * Not touched by the consultation copy; only the setter and the Parcel constructor set it.
	 */
	private String figurePath;
	private String modifyTime;
	private String creator;
	private String modifier;
	private String diagnosisStatusStr;
	private String applyTypeDes;
	private String medicalHisDes;
	private String finishDate;
	private String pic1;
	/**
	 * A separate field from studyUid with its own getter, setter and parcel slot; the consultation
	 * copy fills only studyUid, so this one keeps its previous value there.
	 */
	private String sutdyUid;
	private String parseSex;
	private String parseAge;
	private String reportstatusDes;
	private String writeDoctor;
	private String checkDoctor;
	private String checkTime;
	private String imageDiagnosis;
	private String imageSight;
	private String masculineFlag;
	private String crisisFlag;
	private String flowupFlag;
	private String readFilmFlag;
	private String infectiousFlag;
	private String writeAuditFlag;
	private String auditTime;
	private String writeTime;
	/**
	 * The only non-String field; it defaults to false and travels through the Parcel as a single
	 * byte rather than a string.
	 */
	private boolean haveFlag;
	private String patientId;
	private String patientName;
	private String patientBirth;
	private String patientSex;
	private String patientAge;
	private String patientMobile;
	private String patientType;
	/**
	 * The consultation copy stores this as text by appending an empty string to the source value.
	 */
	private String studyPk;
	private String hospitalId;
	/**
	 * Set by the consultation copy from getStudyUid; independent of sutdyUid.
	 */
	private String studyUid;
	private String examineNumber;
	private String examineDate;
	private String examineType;
	private String examineBodyPart;
	private String hospitalName;
	private String admissionId;
	private String mediId;
	private String signFlag;
	private String auditDoctorId;
	private String reviseDoctorId;
	private String auditDoctorSign;
	private String reviseDoctorSign;
	/**
	 * Last field in declaration order and therefore the last value written to and read from the
	 * Parcel.
	 */
	private String pollId;
	/*
	 * 从会诊获取阅片检查信息
	 */
	public void AppReportReadFromConsultation(YunPacsConsultationDetail yp){
		// A null source returns at once without touching any field, so the object keeps whatever
		// it held before.
		if(yp == null){
			return ;
		}
		this.hospitalName = yp.getHospitalName();
		// Concatenating with an empty string makes text of any value: a numeric 3 becomes "3", and
		// a null reference becomes the four-character text null rather than leaving the field
		// null.
		this.examinationDate = ""+yp.getExamineDate();
		this.examinationType = yp.getExamineType();
		this.examineDateStr = yp.getExamineDateStr();
		this.applyId = yp.getApplyId();
		// Same conversion as the examination date: whatever getApplyTime returns becomes its
		// string form before being stored.
		this.applyTime = ""+yp.getApplyTime();
		this.applyType = ""+yp.getApplyType();
		this.applyStatus = ""+yp.getApplyStatus();
		// diagnosisStatus gets the converted value, while diagnosisStatusStr below is copied
		// without conversion.
		this.diagnosisStatus =""+yp.getDiagnosisStatus();
		this.applyDeptName = yp.getApplyDeptName();
		this.applyDoctorName = yp.getApplyDoctorName();
		// applyDoctorId is converted to text, but applyDoctorName on the line above is assigned as
		// returned.
		this.applyDoctorId = ""+yp.getApplyDoctorId();
		this.clinicDiagnose = yp.getClinicDiagnose();
		this.consultHospitalId = yp.getConsultHospitalId();
		this.consultHospitalName = yp.getConsultHospitalName();
		this.consultRequirements = yp.getConsultRequirements();
		this.modifyTime = yp.getModifyTime();
		this.modifier = yp.getModifier();
		this.diagnosisStatusStr = yp.getDiagnosisStatusStr();
		this.applyTypeDes = yp.getApplyTypeDes();
		this.medicalHisDes = yp.getMedicalHisDes();
		this.finishDate = yp.getFinishDate();
		this.pic1 = yp.getPic1();
		// Only studyUid is filled here; sutdyUid is not assigned by this copy.
		this.studyUid = yp.getStudyUid();
		this.patientId = yp.getPatientId();
		this.patientName = yp.getPatientName();
		this.patientSex = yp.getPatientSex();
		this.patientAge = yp.getPatientAge();
		this.patientType = yp.getPatientType();
		// The empty string is appended after the value here, which gives the same string form as
		// the prefixed conversions above.
		this.studyPk = yp.getStudyPk()+"";
		this.patientId = yp.getPatientId();
		this.patientName = yp.getPatientName();
		this.hospitalId = yp.getHospitalId();
		this.examineNumber = yp.getExamineNumber();
		// Reads the same getter as examinationDate, so both fields end up with identical text.
		this.examineDate = ""+yp.getExamineDate();
		// Same source as examinationType, keeping the two type fields equal after the copy.
		this.examineType = yp.getExamineType();
		// Last assignment; fields after this point in declaration order, such as admissionId,
		// mediId and the signature fields, are left unchanged by the copy.
		this.examineBodyPart = yp.getExamineBodyPart();
	}
	
	
	/**
	 * Leaves every String field null and haveFlag false; callers fill it afterwards through the
	 * setters or AppReportReadFromConsultation.
	 */
	public ApplyReport() {
	}
	
	
	/**
	 * Returns null unless a setter or the Parcel constructor has assigned a value.
	 */
	public String getAccessionNumber() {
		return accessionNumber;
	}
	public String getAdmissionId() {
		return admissionId;
	}

	public String getApplyDeptId() {
		return applyDeptId;
	}

	public String getApplyDeptName() {
		return applyDeptName;
	}

	public String getApplyDoctorId() {
		return applyDoctorId;
	}

	public String getApplyDoctorName() {
		return applyDoctorName;
	}

	public String getApplyFrom() {
		return applyFrom;
	}

	public String getApplyId() {
		return applyId;
	}

	public String getApplyStatus() {
		return applyStatus;
	}

	public String getApplyTime() {
		return applyTime;
	}

	public String getApplyType() {
		return applyType;
	}

	public String getApplyTypeDes() {
		return applyTypeDes;
	}

	public String getApplyWay() {
		return applyWay;
	}

	public String getAuditDoctorId() {
		return auditDoctorId;
	}

	public String getAuditDoctorSign() {
		return auditDoctorSign;
	}

	public String getAuditTime() {
		return auditTime;
	}

	public String getCheckDoctor() {
		return checkDoctor;
	}

	public String getCheckTime() {
		return checkTime;
	}

	public String getClinicDiagnose() {
		return clinicDiagnose;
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

	public String getCreator() {
		return creator;
	}

	public String getCrisisFlag() {
		return crisisFlag;
	}

	public String getDiagnosisStatus() {
		return diagnosisStatus;
	}

	public String getDiagnosisStatusStr() {
		return diagnosisStatusStr;
	}

	public String getExaminationDate() {
		return examinationDate;
	}

	public String getExaminationType() {
		return examinationType;
	}

	public String getExamineBodyPart() {
		return examineBodyPart;
	}

	public String getExamineDate() {
		return examineDate;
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

	public String getFigurePath() {
		return figurePath;
	}

	public String getFinishDate() {
		return finishDate;
	}

	public String getFlowupFlag() {
		return flowupFlag;
	}

	public String getHospitalId() {
		return hospitalId;
	}

	public String getHospitalName() {
		return hospitalName;
	}

	public String getHpatientname() {
		return hpatientname;
	}

	public String getImageDiagnosis() {
		return imageDiagnosis;
	}

	public String getImageSight() {
		return imageSight;
	}

	public String getInfectiousFlag() {
		return infectiousFlag;
	}

	public String getMasculineFlag() {
		return masculineFlag;
	}

	public String getMediId() {
		return mediId;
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

	public String getParseAge() {
		return parseAge;
	}

	public String getParseSex() {
		return parseSex;
	}

	public String getPatientAge() {
		return patientAge;
	}

	public String getPatientBirth() {
		return patientBirth;
	}

	public String getPatientId() {
		return patientId;
	}

	public String getPatientMobile() {
		return patientMobile;
	}

	public String getPatientName() {
		return patientName;
	}

	public String getPatientSex() {
		return patientSex;
	}

	public String getPatientType() {
		return patientType;
	}

	public String getPic1() {
		return pic1;
	}

	public String getPollId() {
		return pollId;
	}

	public String getReadFilmFlag() {
		return readFilmFlag;
	}

	public String getReportstatus() {
		return reportstatus;
	}

	public String getReportstatusDes() {
		return reportstatusDes;
	}

	public String getReviseDoctorId() {
		return reviseDoctorId;
	}

	public String getReviseDoctorSign() {
		return reviseDoctorSign;
	}

	public String getSignFlag() {
		return signFlag;
	}

	public String getStudyPk() {
		return studyPk;
	}

	/**
	 * Returns studyUid, the field filled by the consultation copy, not sutdyUid.
	 */
	public String getStudyUid() {
		return studyUid;
	}

	/**
	 * Returns the separate sutdyUid field, which the consultation copy never sets.
	 */
	public String getSutdyUid() {
		return sutdyUid;
	}

	public String getWriteAuditFlag() {
		return writeAuditFlag;
	}

	public String getWriteDoctor() {
		return writeDoctor;
	}

	public String getWriteTime() {
		return writeTime;
	}

	/**
	 * False on a new object until setHaveFlag or the Parcel constructor assigns it.
	 */
	public boolean isHaveFlag() {
		return haveFlag;
	}

	public void setAccessionNumber(String accessionNumber) {
		this.accessionNumber = accessionNumber;
	}

	public void setAdmissionId(String admissionId) {
		this.admissionId = admissionId;
	}

	public void setApplyDeptId(String applyDeptId) {
		this.applyDeptId = applyDeptId;
	}

	public void setApplyDeptName(String applyDeptName) {
		this.applyDeptName = applyDeptName;
	}

	public void setApplyDoctorId(String applyDoctorId) {
		this.applyDoctorId = applyDoctorId;
	}

	public void setApplyDoctorName(String applyDoctorName) {
		this.applyDoctorName = applyDoctorName;
	}

	public void setApplyFrom(String applyFrom) {
		this.applyFrom = applyFrom;
	}

	public void setApplyId(String applyId) {
		this.applyId = applyId;
	}

	public void setApplyStatus(String applyStatus) {
		this.applyStatus = applyStatus;
	}

	public void setApplyTime(String applyTime) {
		this.applyTime = applyTime;
	}

	public void setApplyType(String applyType) {
		this.applyType = applyType;
	}

	public void setApplyTypeDes(String applyTypeDes) {
		this.applyTypeDes = applyTypeDes;
	}

	public void setApplyWay(String applyWay) {
		this.applyWay = applyWay;
	}

	public void setAuditDoctorId(String auditDoctorId) {
		this.auditDoctorId = auditDoctorId;
	}

	public void setAuditDoctorSign(String auditDoctorSign) {
		this.auditDoctorSign = auditDoctorSign;
	}

	public void setAuditTime(String auditTime) {
		this.auditTime = auditTime;
	}

	public void setCheckDoctor(String checkDoctor) {
		this.checkDoctor = checkDoctor;
	}

	public void setCheckTime(String checkTime) {
		this.checkTime = checkTime;
	}

	public void setClinicDiagnose(String clinicDiagnose) {
		this.clinicDiagnose = clinicDiagnose;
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

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public void setCrisisFlag(String crisisFlag) {
		this.crisisFlag = crisisFlag;
	}

	public void setDiagnosisStatus(String diagnosisStatus) {
		this.diagnosisStatus = diagnosisStatus;
	}

	public void setDiagnosisStatusStr(String diagnosisStatusStr) {
		this.diagnosisStatusStr = diagnosisStatusStr;
	}

	public void setExaminationDate(String examinationDate) {
		this.examinationDate = examinationDate;
	}

	public void setExaminationType(String examinationType) {
		this.examinationType = examinationType;
	}

	public void setExamineBodyPart(String examineBodyPart) {
		this.examineBodyPart = examineBodyPart;
	}

	public void setExamineDate(String examineDate) {
		this.examineDate = examineDate;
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

	public void setFigurePath(String figurePath) {
		this.figurePath = figurePath;
	}

	public void setFinishDate(String finishDate) {
		this.finishDate = finishDate;
	}

	public void setFlowupFlag(String flowupFlag) {
		this.flowupFlag = flowupFlag;
	}

	/**
	 * The only setter taking a primitive; it is written to the Parcel as byte 1 for true and 0 for
	 * false.
	 */
	public void setHaveFlag(boolean haveFlag) {
		this.haveFlag = haveFlag;
	}

	public void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}

	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}

	public void setHpatientname(String hpatientname) {
		this.hpatientname = hpatientname;
	}

	public void setImageDiagnosis(String imageDiagnosis) {
		this.imageDiagnosis = imageDiagnosis;
	}

	public void setImageSight(String imageSight) {
		this.imageSight = imageSight;
	}

	public void setInfectiousFlag(String infectiousFlag) {
		this.infectiousFlag = infectiousFlag;
	}

	public void setMasculineFlag(String masculineFlag) {
		this.masculineFlag = masculineFlag;
	}

	public void setMediId(String mediId) {
		this.mediId = mediId;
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

	public void setParseAge(String parseAge) {
		this.parseAge = parseAge;
	}

	public void setParseSex(String parseSex) {
		this.parseSex = parseSex;
	}

	public void setPatientAge(String patientAge) {
		this.patientAge = patientAge;
	}

	public void setPatientBirth(String patientBirth) {
		this.patientBirth = patientBirth;
	}

	/**
	 * Overwrites the value the consultation copy may have placed here; the last call wins.
	 */
	public void setPatientId(String patientId) {
		this.patientId = patientId;
	}

	public void setPatientMobile(String patientMobile) {
		this.patientMobile = patientMobile;
	}

	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}

	public void setPatientSex(String patientSex) {
		this.patientSex = patientSex;
	}

	public void setPatientType(String patientType) {
		this.patientType = patientType;
	}

	public void setPic1(String pic1) {
		this.pic1 = pic1;
	}

	public void setPollId(String pollId) {
		this.pollId = pollId;
	}

	public void setReadFilmFlag(String readFilmFlag) {
		this.readFilmFlag = readFilmFlag;
	}

	public void setReportstatus(String reportstatus) {
		this.reportstatus = reportstatus;
	}

	public void setReportstatusDes(String reportstatusDes) {
		this.reportstatusDes = reportstatusDes;
	}

	public void setReviseDoctorId(String reviseDoctorId) {
		this.reviseDoctorId = reviseDoctorId;
	}

	public void setReviseDoctorSign(String reviseDoctorSign) {
		this.reviseDoctorSign = reviseDoctorSign;
	}

	public void setSignFlag(String signFlag) {
		this.signFlag = signFlag;
	}

	public void setStudyPk(String studyPk) {
		this.studyPk = studyPk;
	}

	/**
	 * Sets only studyUid; use setSutdyUid for the other field.
	 */
	public void setStudyUid(String studyUid) {
		this.studyUid = studyUid;
	}

	public void setSutdyUid(String sutdyUid) {
		this.sutdyUid = sutdyUid;
	}

	public void setWriteAuditFlag(String writeAuditFlag) {
		this.writeAuditFlag = writeAuditFlag;
	}

	public void setWriteDoctor(String writeDoctor) {
		this.writeDoctor = writeDoctor;
	}

	public void setWriteTime(String writeTime) {
		this.writeTime = writeTime;
	}

	/**
	 * Returning 0 declares that the flattened form holds no file descriptors or other special
	 * objects.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes all fields in declaration order, strings with writeString and the single boolean
		// as a byte; the Parcel constructor reads them back positionally, so inserting, removing
		// or reordering a line here without the same change there shifts every later value.
		dest.writeString(this.accessionNumber);
		dest.writeString(this.hpatientname);
		dest.writeString(this.examinationDate);
		dest.writeString(this.examinationType);
		dest.writeString(this.reportstatus);
		dest.writeString(this.examineDateStr);
		dest.writeString(this.applyId);
		dest.writeString(this.applyTime);
		dest.writeString(this.applyType);
		dest.writeString(this.applyStatus);
		dest.writeString(this.diagnosisStatus);
		dest.writeString(this.applyWay);
		dest.writeString(this.applyFrom);
		dest.writeString(this.applyDeptId);
		dest.writeString(this.applyDeptName);
		dest.writeString(this.applyDoctorId);
		dest.writeString(this.applyDoctorName);
		dest.writeString(this.clinicDiagnose);
		dest.writeString(this.consultHospitalId);
		dest.writeString(this.consultHospitalName);
		dest.writeString(this.consultRequirements);
		dest.writeString(this.figurePath);
		dest.writeString(this.modifyTime);
		dest.writeString(this.creator);
		dest.writeString(this.modifier);
		dest.writeString(this.diagnosisStatusStr);
		dest.writeString(this.applyTypeDes);
		dest.writeString(this.medicalHisDes);
		dest.writeString(this.finishDate);
		dest.writeString(this.pic1);
		dest.writeString(this.sutdyUid);
		dest.writeString(this.parseSex);
		dest.writeString(this.parseAge);
		dest.writeString(this.reportstatusDes);
		dest.writeString(this.writeDoctor);
		dest.writeString(this.checkDoctor);
		dest.writeString(this.checkTime);
		dest.writeString(this.imageDiagnosis);
		dest.writeString(this.imageSight);
		dest.writeString(this.masculineFlag);
		dest.writeString(this.crisisFlag);
		dest.writeString(this.flowupFlag);
		dest.writeString(this.readFilmFlag);
		dest.writeString(this.infectiousFlag);
		dest.writeString(this.writeAuditFlag);
		dest.writeString(this.auditTime);
		dest.writeString(this.writeTime);
		// The boolean is encoded as one byte: true becomes 1 and false becomes 0.
		dest.writeByte(this.haveFlag ? (byte) 1 : (byte) 0);
		dest.writeString(this.patientId);
		dest.writeString(this.patientName);
		dest.writeString(this.patientBirth);
		dest.writeString(this.patientSex);
		dest.writeString(this.patientAge);
		dest.writeString(this.patientMobile);
		dest.writeString(this.patientType);
		// studyPk is already text, so it is written as a string like its neighbours.
		dest.writeString(this.studyPk);
		dest.writeString(this.hospitalId);
		dest.writeString(this.studyUid);
		dest.writeString(this.examineNumber);
		dest.writeString(this.examineDate);
		dest.writeString(this.examineType);
		dest.writeString(this.examineBodyPart);
		dest.writeString(this.hospitalName);
		dest.writeString(this.admissionId);
		dest.writeString(this.mediId);
		dest.writeString(this.signFlag);
		dest.writeString(this.auditDoctorId);
		dest.writeString(this.reviseDoctorId);
		dest.writeString(this.auditDoctorSign);
		dest.writeString(this.reviseDoctorSign);
		// Last value in the sequence; the Parcel constructor ends with the matching read of
		// pollId.
		dest.writeString(this.pollId);
	}

	/**
	 * Rebuilds an object by reading values in the exact order writeToParcel wrote them; the Parcel
	 * holds no field names, only positions. For example, if one extra writeString were added after
	 * applyId without a matching read, applyTime would receive that value and every later field
	 * would shift by one slot.
	 */
	protected ApplyReport(Parcel in) {
		// The first read must match the first write, accessionNumber, since the Parcel is consumed
		// strictly front to back.
		this.accessionNumber = in.readString();
		this.hpatientname = in.readString();
		this.examinationDate = in.readString();
		this.examinationType = in.readString();
		this.reportstatus = in.readString();
		this.examineDateStr = in.readString();
		this.applyId = in.readString();
		this.applyTime = in.readString();
		this.applyType = in.readString();
		this.applyStatus = in.readString();
		this.diagnosisStatus = in.readString();
		this.applyWay = in.readString();
		this.applyFrom = in.readString();
		this.applyDeptId = in.readString();
		this.applyDeptName = in.readString();
		this.applyDoctorId = in.readString();
		this.applyDoctorName = in.readString();
		this.clinicDiagnose = in.readString();
		this.consultHospitalId = in.readString();
		this.consultHospitalName = in.readString();
		this.consultRequirements = in.readString();
		this.figurePath = in.readString();
		this.modifyTime = in.readString();
		this.creator = in.readString();
		this.modifier = in.readString();
		this.diagnosisStatusStr = in.readString();
		this.applyTypeDes = in.readString();
		this.medicalHisDes = in.readString();
		this.finishDate = in.readString();
		this.pic1 = in.readString();
		this.sutdyUid = in.readString();
		this.parseSex = in.readString();
		this.parseAge = in.readString();
		this.reportstatusDes = in.readString();
		this.writeDoctor = in.readString();
		this.checkDoctor = in.readString();
		this.checkTime = in.readString();
		this.imageDiagnosis = in.readString();
		this.imageSight = in.readString();
		this.masculineFlag = in.readString();
		this.crisisFlag = in.readString();
		this.flowupFlag = in.readString();
		this.readFilmFlag = in.readString();
		this.infectiousFlag = in.readString();
		this.writeAuditFlag = in.readString();
		this.auditTime = in.readString();
		this.writeTime = in.readString();
		// Any nonzero byte counts as true, so the 1 written for true becomes true and the 0
		// written for false becomes false.
		this.haveFlag = in.readByte() != 0;
		// String reads resume here, matching the write of patientId that follows the boolean byte
		// in writeToParcel.
		this.patientId = in.readString();
		this.patientName = in.readString();
		this.patientBirth = in.readString();
		this.patientSex = in.readString();
		this.patientAge = in.readString();
		this.patientMobile = in.readString();
		this.patientType = in.readString();
		this.studyPk = in.readString();
		this.hospitalId = in.readString();
		this.studyUid = in.readString();
		this.examineNumber = in.readString();
		this.examineDate = in.readString();
		this.examineType = in.readString();
		this.examineBodyPart = in.readString();
		this.hospitalName = in.readString();
		this.admissionId = in.readString();
		this.mediId = in.readString();
		this.signFlag = in.readString();
		this.auditDoctorId = in.readString();
		this.reviseDoctorId = in.readString();
		this.auditDoctorSign = in.readString();
		this.reviseDoctorSign = in.readString();
		// Final read, paired with the final write of pollId, which completes the round trip for
		// every field.
		this.pollId = in.readString();
	}

	/**
	 * The Android Parcelable mechanism looks up a public static field named CREATOR to rebuild
	 * instances from a Parcel and to create arrays of them; here that work is handed to
	 * ApplyReportCreator.
	 */
	public static final Creator<ApplyReport> CREATOR = new ApplyReportCreator();
}
