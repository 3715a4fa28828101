/*
 * Holds a detailed report record as thirty-six string fields plus a checked flag, and flattens it
 * into an Android Parcel so it can pass between components. writeToParcel emits the strings in
 * declaration order and then the flag as an int. The Parcel constructor consumes them in that same
 * order, and the static CREATOR field is what the framework uses to rebuild an instance. Accessors
 * store and return values with no validation or conversion, and checked is the only field given an
 * explicit starting value.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckReportDetail implements Parcelable{

	private String yljgdm;// 医疗机构代码
	private String kh; // 卡号
	private String klx;// 卡类型
	private String reportId;// 报告号
	private String orderId;// 申请号
	private String examName;// 检查名称
	private String mzzybz;// 门急住院标志
	private String bodyParts;// 检查部位
	private String examType;
	private String diagnose;// 诊断结果
	private String describe;// 报告描述
	private String conclusion;// 报告结论
	private String examdoctor;// 报告医生
	private String examdoctorId;// 报告医生工号
	private String examTime;
	private String reportTime; // 报告日期
	private String mrn;// MediRecNo
	private String pid;// 诊疗卡号（就诊卡号/住院号）
	private String jzkh;// 就诊卡号（门急诊）
	private String patName;// 病人姓名
	private String gender;// 病人性别
	private String patDept;// 所在科室
	private String room;// 所在病房
	private String bed;// 所在床位
	private String orderDept;// 申请科室
	private String orderDoctor;// 申请医生
	private String orderDoctorId;// 申请医生工号
	private String hospitalId;// 院区ID
	private String studyPk;// Study ID
	private String studyUid;// Study 实例唯一ID
	private String fileType;
	private String filePath;
	/**
	 * Kept as a String like the other fields, so whatever count it carries is neither parsed nor
	 * range-checked anywhere in this class.
	 */
	private String fileCnt;
	private String bgrxm;// 报告人姓名
	private String shrxm;// 审核人姓名
	private String brnl;// 病人年龄
	
	/**
	 * Starts as true, so a freshly built detail, whether from the no-argument constructor or the
	 * setters alone, counts as checked until setIsChecked(false) is called.
	 */
	private boolean checked = true;
	
	/**
	 * Leaves every string null and checked true; values are filled in afterwards through the
	 * setters.
	 */
	public CheckReportDetail() {
		super();
	}
	public String getYljgdm() {
		return yljgdm;
	}
	public String getKh() {
		return kh;
	}
	public String getKlx() {
		return klx;
	}
	public String getReportId() {
		return reportId;
	}
	public String getOrderId() {
		return orderId;
	}
	public String getExamName() {
		return examName;
	}
	public String getMzzybz() {
		return mzzybz;
	}
	public String getBodyParts() {
		return bodyParts;
	}
	public String getExamType() {
		return examType;
	}
	public String getDiagnose() {
		return diagnose;
	}
	public String getDescribe() {
		return describe;
	}
	public String getConclusion() {
		return conclusion;
	}
	public String getExamdoctor() {
		return examdoctor;
	}
	public String getExamdoctorId() {
		return examdoctorId;
	}
	public String getExamTime() {
		return examTime;
	}
	public String getReportTime() {
		return reportTime;
	}
	public String getMrn() {
		return mrn;
	}
	public String getPid() {
		return pid;
	}
	public String getJzkh() {
		return jzkh;
	}
	public String getPatName() {
		return patName;
	}
	public String getGender() {
		return gender;
	}
	public String getPatDept() {
		return patDept;
	}
	public String getRoom() {
		return room;
	}
	public String getBed() {
		return bed;
	}
	public String getOrderDept() {
		return orderDept;
	}
	public String getOrderDoctor() {
		return orderDoctor;
	}
	public String getOrderDoctorId() {
		return orderDoctorId;
	}
	public String getHospitalId() {
		return hospitalId;
	}
	public String getStudyPk() {
		return studyPk;
	}
	public String getStudyUid() {
		return studyUid;
	}
	public String getFileType() {
		return fileType;
	}
	public String getFilePath() {
		return filePath;
	}
	public String getFileCnt() {
		return fileCnt;
	}
	public String getBgrxm() {
		return bgrxm;
	}
	public String getShrxm() {
		return shrxm;
	}
	public String getBrnl() {
		return brnl;
	}
	
	public boolean isChecked() {
		return checked;
	}
	/**
	 * Each setter assigns the given reference as is, so null is accepted here and later written to
	 * the Parcel and read back as null.
	 */
	public void setYljgdm(String yljgdm) {
		this.yljgdm = yljgdm;
	}
	public void setKh(String kh) {
		this.kh = kh;
	}
	public void setKlx(String klx) {
		this.klx = klx;
	}
	public void setReportId(String reportId) {
		this.reportId = reportId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public void setExamName(String examName) {
		this.examName = examName;
	}
	public void setMzzybz(String mzzybz) {
		this.mzzybz = mzzybz;
	}
	public void setBodyParts(String bodyParts) {
		this.bodyParts = bodyParts;
	}
	public void setExamType(String examType) {
		this.examType = examType;
	}
	public void setDiagnose(String diagnose) {
		this.diagnose = diagnose;
	}
	public void setDescribe(String describe) {
		this.describe = describe;
	}
	public void setConclusion(String conclusion) {
		this.conclusion = conclusion;
	}
	public void setExamdoctor(String examdoctor) {
		this.examdoctor = examdoctor;
	}
	public void setExamdoctorId(String examdoctorId) {
		this.examdoctorId = examdoctorId;
	}
	public void setExamTime(String examTime) {
		this.examTime = examTime;
	}
	public void setReportTime(String reportTime) {
		this.reportTime = reportTime;
	}
	public void setMrn(String mrn) {
		this.mrn = mrn;
	}
	public void setPid(String pid) {
		this.pid = pid;
	}
	public void setJzkh(String jzkh) {
		this.jzkh = jzkh;
	}
	public void setPatName(String patName) {
		this.patName = patName;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public void setPatDept(String patDept) {
		this.patDept = patDept;
	}
	public void setRoom(String room) {
		this.room = room;
	}
	public void setBed(String bed) {
		this.bed = bed;
	}
	public void setOrderDept(String orderDept) {
		this.orderDept = orderDept;
	}
	public void setOrderDoctor(String orderDoctor) {
		this.orderDoctor = orderDoctor;
	}
	public void setOrderDoctorId(String orderDoctorId) {
		this.orderDoctorId = orderDoctorId;
	}
	public void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}
	public void setStudyPk(String studyPk) {
		this.studyPk = studyPk;
	}
	public void setStudyUid(String studyUid) {
		this.studyUid = studyUid;
	}
	public void setFileType(String fileType) {
		this.fileType = fileType;
	}
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
	public void setFileCnt(String fileCnt) {
		this.fileCnt = fileCnt;
	}
	public void setBgrxm(String bgrxm) {
		this.bgrxm = bgrxm;
	}
	public void setShrxm(String shrxm) {
		this.shrxm = shrxm;
	}
	public void setBrnl(String brnl) {
		this.brnl = brnl;
	}
	
	/**
	 * Pairs with isChecked rather than following a setChecked name; besides unparcelling, this is
	 * the only way to change checked after construction.
	 */
	public void setIsChecked(boolean checked) {
		this.checked = checked;
	}
	
	/**
	 * The framework finds this field by its exact name when unparcelling, so it must stay public,
	 * static and named CREATOR. The Parcel constructor below is protected, so it is reachable only
	 * from this package and from subclasses.
	 */
	public static final Parcelable.Creator<CheckReportDetail> CREATOR = new CheckReportDetailCreator();
	/**
	 * Returns 0 because none of the fields is a file descriptor, the only kind of content this
	 * bitmask reports.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	/**
	 * Writes the 36 strings in declaration order and then checked. The Parcel stores only
	 * positions, so this sequence and the reads in the Parcel constructor must stay identical
	 * field for field. The flags argument is ignored.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(yljgdm);
		dest.writeString(kh);
		dest.writeString(klx);
		dest.writeString(reportId);
		dest.writeString(orderId);
		dest.writeString(examName);
		dest.writeString(mzzybz);
		dest.writeString(bodyParts);
		dest.writeString(examType);
		dest.writeString(diagnose);
		dest.writeString(describe);
		dest.writeString(conclusion);
		dest.writeString(examdoctor);
		dest.writeString(examdoctorId);
		dest.writeString(examTime);
		dest.writeString(reportTime);
		dest.writeString(mrn);
		dest.writeString(pid);
		dest.writeString(jzkh);
		dest.writeString(patName);
		dest.writeString(gender);
		dest.writeString(patDept);
		dest.writeString(room);
		dest.writeString(bed);
		dest.writeString(orderDept);
		dest.writeString(orderDoctor);
		dest.writeString(orderDoctorId);
		dest.writeString(hospitalId);
		dest.writeString(studyPk);
		dest.writeString(studyUid);
		dest.writeString(fileType);
		dest.writeString(filePath);
		dest.writeString(fileCnt);
		dest.writeString(bgrxm);
		dest.writeString(shrxm);
		dest.writeString(brnl);
		// The boolean is encoded as the int 1 for true and 0 for false, since the Parcel is
		// written with plain ints here.
		dest.writeInt(checked? 1:0);
	}
	
	/**
	 * Consumes the Parcel in the exact sequence writeToParcel produced. If a string were written
	 * between bodyParts and examType but not read here, examType and every later value would shift
	 * by one slot and end up in the wrong field.
	 */
	protected CheckReportDetail(Parcel in) {  
        this.yljgdm = in.readString();
		this.kh = in.readString();
		this.klx = in.readString();
		this.reportId = in.readString();
		this.orderId = in.readString();
		this.examName = in.readString();
		this.mzzybz = in.readString();
		this.bodyParts = in.readString();
		this.examType = in.readString();
        this.diagnose = in.readString();
        this.describe = in.readString();
        this.conclusion = in.readString();
        this.examdoctor = in.readString();
        this.examdoctorId = in.readString();
        this.examTime = in.readString();
        this.reportTime = in.readString();
        this.mrn = in.readString();
        this.pid = in.readString();
        this.jzkh = in.readString();
        this.patName = in.readString();
        this.gender = in.readString();
        this.patDept = in.readString();
        this.room = in.readString();
        this.bed = in.readString();
        this.orderDept = in.readString();
        this.orderDoctor = in.readString();
        this.orderDoctorId = in.readString();
        this.hospitalId = in.readString();
        this.studyPk = in.readString();
        this.studyUid = in.readString();
		this.fileType = in.readString();
		this.filePath = in.readString();
		this.fileCnt = in.readString();
        this.bgrxm = in.readString();
        this.shrxm = in.readString();
        this.brnl = in.readString();
        // Only 1 yields true; 0, and any other int such as 2, yields false, which matches the 1/0
        // encoding used on the write side.
        this.checked = in.readInt() == 1;
    }  
}
