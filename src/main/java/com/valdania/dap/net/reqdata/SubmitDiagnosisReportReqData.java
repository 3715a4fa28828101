/*
 * Diagnosis report submission. Eighteen string fields covering the application, patient,
 * examination, findings and flags are filled through setters and turned into request parameters
 * after BaseReqData's tokenId. The object can also be passed between Android components as a
 * Parcelable. buildRequestData sends every field except masculineFlag unconditionally.
 * writeToParcel and the Parcel constructor must list the fields in the same order, since a Parcel
 * is read back by position.
 */
package com.valdania.dap.net.reqdata;

import android.os.Parcel;
import android.os.Parcelable;

import com.my.androidlib.net.NameValuePair;
import com.my.androidlib.utility.StrUtil;

import java.util.List;

/**
 * 提交诊断结果
 * 
 */
public class SubmitDiagnosisReportReqData extends BaseReqData implements Parcelable{
	/**
	 * Every field is a plain String and no format is enforced here, so dates and ages arrive as
	 * whatever text the caller sets.
	 */
	private String applyId; //申请单号
	private String studyPk; // 影像表Id
	private String hospitalId; 
	private String patientName; // 患者姓名
	private String patientSex; // 患者性别
	private String patientAge; // 患者年龄
	private String patientId;  // 患者ID
	private String accessionNumber; //预约号
	private String examineDateStr; //检查日期
	private String examineBodyPart;//检查部位
	private String imageSight;//影像所见
	private String imageDiagnosis;//影像诊断
	private String masculineFlag;//阴性阳性标记，为空时不提交
	private String crisisFlag;//紧急程度标记
	private String flowupFlag;//随访建议标记
	private String readFilmFlag;//阅片科室标记
	private String infectiousFlag;//传染病标记
	private String writeAuditFlag;//报告审核标记
	
	/**
	 * This public no-argument constructor builds a new report through setters; the protected
	 * Parcel constructor below is the one the creator uses.
	 */
	public SubmitDiagnosisReportReqData() {
	}
	
	@Override
	public List<NameValuePair> buildRequestData() {
		// Pairs are added in the same order in which the fields are declared and parcelled.
		List<NameValuePair> list = super.buildRequestData();
		list.add(new NameValuePair("applyId", applyId));
		list.add(new NameValuePair("studyPk", studyPk));
		list.add(new NameValuePair("hospitalId", hospitalId));
		list.add(new NameValuePair("patientName", patientName));
		list.add(new NameValuePair("patientSex", patientSex));
		list.add(new NameValuePair("patientAge", patientAge));
		list.add(new NameValuePair("patientId", patientId));
		list.add(new NameValuePair("accessionNumber", accessionNumber));
		list.add(new NameValuePair("examineDateStr", examineDateStr));
		list.add(new NameValuePair("examineBodyPart", examineBodyPart));
		list.add(new NameValuePair("imageSight", imageSight));
		list.add(new NameValuePair("imageDiagnosis", imageDiagnosis));
		// masculineFlag is the only field with a StrUtil.isNull check. When it is unset the pair
		// is left out entirely, while the flags after it are sent even when null.
		if (!StrUtil.isNull(masculineFlag)) {
			list.add(new NameValuePair("masculineFlag", masculineFlag));
		}
		list.add(new NameValuePair("crisisFlag", crisisFlag));
		list.add(new NameValuePair("flowupFlag", flowupFlag));
		list.add(new NameValuePair("readFilmFlag", readFilmFlag));
		list.add(new NameValuePair("infectiousFlag", infectiousFlag));
		list.add(new NameValuePair("writeAuditFlag", writeAuditFlag));
		return list;
	}
	
	/**
	 * The getters and setters below are plain field access with no checks or trimming, so values
	 * reach the request exactly as they were set.
	 */
	public String getAccessionNumber() {
		return accessionNumber;
	}

	public String getApplyId() {
		return applyId;
	}

	public String getCrisisFlag() {
		return crisisFlag;
	}

	public String getExamineBodyPart() {
		return examineBodyPart;
	}

	public String getExamineDateStr() {
		return examineDateStr;
	}

	public String getFlowupFlag() {
		return flowupFlag;
	}

	public String getHospitalId() {
		return hospitalId;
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

	public String getPatientAge() {
		return patientAge;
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

	public String getReadFilmFlag() {
		return readFilmFlag;
	}

	public String getStudyPk() {
		return studyPk;
	}

	public String getWriteAuditFlag() {
		return writeAuditFlag;
	}

	public void setAccessionNumber(String accessionNumber) {
		this.accessionNumber = accessionNumber;
	}

	public void setApplyId(String applyId) {
		this.applyId = applyId;
	}

	public void setCrisisFlag(String crisisFlag) {
		this.crisisFlag = crisisFlag;
	}

	public void setExamineBodyPart(String examineBodyPart) {
		this.examineBodyPart = examineBodyPart;
	}

	public void setExamineDateStr(String examineDateStr) {
		this.examineDateStr = examineDateStr;
	}

	public void setFlowupFlag(String flowupFlag) {
		this.flowupFlag = flowupFlag;
	}

	public void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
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

	public void setPatientAge(String patientAge) {
		this.patientAge = patientAge;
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

	public void setReadFilmFlag(String readFilmFlag) {
		this.readFilmFlag = readFilmFlag;
	}

	public void setStudyPk(String studyPk) {
		this.studyPk = studyPk;
	}

	public void setWriteAuditFlag(String writeAuditFlag) {
		this.writeAuditFlag = writeAuditFlag;
	}

	/**
	 * Writes the eighteen fields in declaration order. Only these fields are written, so the
	 * tokenId held by BaseReqData is not carried in the parcel.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Parcel.writeString accepts null, so unset fields survive the round trip as null.
		dest.writeString(this.applyId);
		dest.writeString(this.studyPk);
		dest.writeString(this.hospitalId);
		dest.writeString(this.patientName);
		dest.writeString(this.patientSex);
		dest.writeString(this.patientAge);
		dest.writeString(this.patientId);
		dest.writeString(this.accessionNumber);
		dest.writeString(this.examineDateStr);
		dest.writeString(this.examineBodyPart);
		dest.writeString(this.imageSight);
		dest.writeString(this.imageDiagnosis);
		dest.writeString(this.masculineFlag);
		dest.writeString(this.crisisFlag);
		dest.writeString(this.flowupFlag);
		dest.writeString(this.readFilmFlag);
		dest.writeString(this.infectiousFlag);
		dest.writeString(this.writeAuditFlag);
	}

	/**
	 * Reads the fields back in exactly the order writeToParcel wrote them. Inserting, removing or
	 * reordering a field in one method without the other shifts every later value into the wrong
	 * field. The implicit BaseReqData() call leaves the instance token null, so a rebuilt object's
	 * buildRequestData falls back to the global token.
	 */
	protected SubmitDiagnosisReportReqData(Parcel in) {
		this.applyId = in.readString();
		this.studyPk = in.readString();
		this.hospitalId = in.readString();
		this.patientName = in.readString();
		this.patientSex = in.readString();
		this.patientAge = in.readString();
		this.patientId = in.readString();
		this.accessionNumber = in.readString();
		this.examineDateStr = in.readString();
		this.examineBodyPart = in.readString();
		this.imageSight = in.readString();
		this.imageDiagnosis = in.readString();
		this.masculineFlag = in.readString();
		this.crisisFlag = in.readString();
		this.flowupFlag = in.readString();
		this.readFilmFlag = in.readString();
		this.infectiousFlag = in.readString();
		this.writeAuditFlag = in.readString();
	}

	/**
	 * Android finds this creator through the static field named CREATOR when unparcelling; the
	 * creator class calls the Parcel constructor above.
	 */
	public static final Parcelable.Creator<SubmitDiagnosisReportReqData> CREATOR = new SubmitDiagnosisReportReqDataCreator();

	@Override
	public int describeContents() {
		// Returns 0 because the parcel holds only strings and no file descriptors.
		return 0;
	}
}
