/*
 * Holds one examination report as string fields plus a checked flag, and moves it between Android
 * components through a Parcel. Callers fill it with the no-argument constructor and the setters.
 * writeToParcel then writes every field in a fixed sequence, and the protected Parcel constructor
 * reads them back in that same sequence. Parcel data carries no field names, so those two matching
 * sequences are the only link between writer and reader. Adding, removing or reordering a field on
 * one side only shifts every later value into the wrong field.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Every field except checked is a String, and no method parses or checks its value. Dates, counts
 * such as fileCnt and flags such as masculineFlag are kept exactly as supplied, and any of them
 * may be null.
 */
public class CheckReportResult implements Parcelable {

    /**
     * The order of these declarations does not affect parceling; only the sequence inside
     * writeToParcel and the Parcel constructor does.
     */
    private String hPatientId;
    private String hAdmissionId;
    private String serviceModalities;
    private String hAccessionNumber;
    private String hReportConclusion;
    private String hReportEvidences;
    private String hHisRequestId;


    private String hCinicalDiagnosis;
    private String hospitalId;
    private String filePath;
    private String fileCnt;
    private String hPatientName;
    private String hPatientSex;

    private String hPatientDob;
    private String hPatientAddress;
    private String hPatientPhone;
    private String hMediId;
    private String hidCardNo;
    private String hRequestDoctor;
    private String hRequestDepartment;
    private String hStudiesDoneDt;
    private String hReportDoctor;
    private String hReportsDt;
    private String approveDoctor;
    private String approveDt;
    private String reviesDoctor;
    private String reviesTime;
    private String masculineFlag;
    private String hPatientType;
    private String hServiceExamineAlias;
    private String studyPk;
    private String studyUid;
    private String fileType;
    private String hStudiesAge;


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

    public String getFileCnt() {
        return fileCnt;
    }

    public void setFileCnt(String fileCnt) {
        this.fileCnt = fileCnt;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getHidCardNo() {
        return hidCardNo;
    }

    public void setHidCardNo(String hidCardNo) {
        this.hidCardNo = hidCardNo;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    /**
     * Reads the selection flag declared near the end of the class. It starts true for objects made
     * with the no-argument constructor, and after unparceling it holds whatever the sender had.
     */
    public boolean isChecked() {
        return checked;
    }

    /**
     * Changes only in-memory state; another component sees the new value only if the object is
     * parceled after this call.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getMasculineFlag() {
        return masculineFlag;
    }

    public void setMasculineFlag(String masculineFlag) {
        this.masculineFlag = masculineFlag;
    }

    public String getReviesDoctor() {
        return reviesDoctor;
    }

    public void setReviesDoctor(String reviesDoctor) {
        this.reviesDoctor = reviesDoctor;
    }

    public String getReviesTime() {
        return reviesTime;
    }

    public void setReviesTime(String reviesTime) {
        this.reviesTime = reviesTime;
    }

    public String getServiceModalities() {
        return serviceModalities;
    }

    public void setServiceModalities(String serviceModalities) {
        this.serviceModalities = serviceModalities;
    }

    public String getStudyPk() {
        return studyPk;
    }

    public void setStudyPk(String studyPk) {
        this.studyPk = studyPk;
    }

    public String getStudyUid() {
        return studyUid;
    }

    public void setStudyUid(String studyUid) {
        this.studyUid = studyUid;
    }

    /**
     * Accessors for the h-prefixed fields keep the lowercase h right after get or set, as in
     * gethPatientId for hPatientId, so search for that exact form when tracing uses.
     */
    public String gethAccessionNumber() {
        return hAccessionNumber;
    }

    public void sethAccessionNumber(String hAccessionNumber) {
        this.hAccessionNumber = hAccessionNumber;
    }

    public String gethAdmissionId() {
        return hAdmissionId;
    }

    public void sethAdmissionId(String hAdmissionId) {
        this.hAdmissionId = hAdmissionId;
    }

    public String gethCinicalDiagnosis() {
        return hCinicalDiagnosis;
    }

    public void sethCinicalDiagnosis(String hCinicalDiagnosis) {
        this.hCinicalDiagnosis = hCinicalDiagnosis;
    }

    public String gethHisRequestId() {
        return hHisRequestId;
    }

    public void sethHisRequestId(String hHisRequestId) {
        this.hHisRequestId = hHisRequestId;
    }

    public String gethMediId() {
        return hMediId;
    }

    public void sethMediId(String hMediId) {
        this.hMediId = hMediId;
    }

    public String gethPatientAddress() {
        return hPatientAddress;
    }

    public void sethPatientAddress(String hPatientAddress) {
        this.hPatientAddress = hPatientAddress;
    }

    public String gethPatientDob() {
        return hPatientDob;
    }

    public void sethPatientDob(String hPatientDob) {
        this.hPatientDob = hPatientDob;
    }

    public String gethPatientId() {
        return hPatientId;
    }

    public void sethPatientId(String hPatientId) {
        this.hPatientId = hPatientId;
    }

    public String gethPatientName() {
        return hPatientName;
    }

    public void sethPatientName(String hPatientName) {
        this.hPatientName = hPatientName;
    }

    public String gethPatientPhone() {
        return hPatientPhone;
    }

    public void sethPatientPhone(String hPatientPhone) {
        this.hPatientPhone = hPatientPhone;
    }

    public String gethPatientSex() {
        return hPatientSex;
    }

    public void sethPatientSex(String hPatientSex) {
        this.hPatientSex = hPatientSex;
    }

    public String gethPatientType() {
        return hPatientType;
    }

    public void sethPatientType(String hPatientType) {
        this.hPatientType = hPatientType;
    }

    public String gethReportConclusion() {
        return hReportConclusion;
    }

    public void sethReportConclusion(String hReportConclusion) {
        this.hReportConclusion = hReportConclusion;
    }

    public String gethReportDoctor() {
        return hReportDoctor;
    }

    public void sethReportDoctor(String hReportDoctor) {
        this.hReportDoctor = hReportDoctor;
    }

    public String gethReportEvidences() {
        return hReportEvidences;
    }

    public void sethReportEvidences(String hReportEvidences) {
        this.hReportEvidences = hReportEvidences;
    }

    public String gethReportsDt() {
        return hReportsDt;
    }

    public void sethReportsDt(String hReportsDt) {
        this.hReportsDt = hReportsDt;
    }

    public String gethRequestDepartment() {
        return hRequestDepartment;
    }

    public void sethRequestDepartment(String hRequestDepartment) {
        this.hRequestDepartment = hRequestDepartment;
    }

    public String gethRequestDoctor() {
        return hRequestDoctor;
    }

    public void sethRequestDoctor(String hRequestDoctor) {
        this.hRequestDoctor = hRequestDoctor;
    }

    public String gethServiceExamineAlias() {
        return hServiceExamineAlias;
    }

    public void sethServiceExamineAlias(String hServiceExamineAlias) {
        this.hServiceExamineAlias = hServiceExamineAlias;
    }

    public String gethStudiesAge() {
        return hStudiesAge;
    }

    public void sethStudiesAge(String hStudiesAge) {
        this.hStudiesAge = hStudiesAge;
    }

    public String gethStudiesDoneDt() {
        return hStudiesDoneDt;
    }

    public void sethStudiesDoneDt(String hStudiesDoneDt) {
        this.hStudiesDoneDt = hStudiesDoneDt;
    }

    /**
     * 是否选中
     * 默认为选中
     */
    private boolean checked = true;

    /**
     * Android reads this bitmask to learn whether the parcel carries file descriptors; 0 fits
     * because every field is a String or a boolean.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 34 string fields first and then checked as an int, and ignores the flags
     * argument. A new field needs a write here and a read at the same position in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so an unset field is sent as null and read back as null, not
        // as an empty string.
        dest.writeString(this.hPatientId);
        dest.writeString(this.hAdmissionId);
        dest.writeString(this.serviceModalities);
        dest.writeString(this.hAccessionNumber);
        dest.writeString(this.hReportConclusion);
        dest.writeString(this.hReportEvidences);
        dest.writeString(this.hHisRequestId);
        dest.writeString(this.hCinicalDiagnosis);
        dest.writeString(this.hospitalId);
        dest.writeString(this.filePath);
        dest.writeString(this.fileCnt);
        dest.writeString(this.hPatientName);
        dest.writeString(this.hPatientSex);
        dest.writeString(this.hPatientDob);
        dest.writeString(this.hPatientAddress);
        dest.writeString(this.hPatientPhone);
        dest.writeString(this.hMediId);
        dest.writeString(this.hidCardNo);

        dest.writeString(this.hRequestDoctor);
        dest.writeString(this.hRequestDepartment);
        dest.writeString(this.hStudiesDoneDt);
        dest.writeString(this.hReportDoctor);
        dest.writeString(this.hReportsDt);
        dest.writeString(this.approveDoctor);
        dest.writeString(this.approveDt);

        dest.writeString(this.reviesDoctor);
        dest.writeString(this.reviesTime);
        dest.writeString(this.masculineFlag);

        dest.writeString(this.hPatientType);
        dest.writeString(this.hServiceExamineAlias);

        dest.writeString(this.studyPk);
        dest.writeString(this.studyUid);
        dest.writeString(this.fileType);
        dest.writeString(this.hStudiesAge);

        // checked is sent as 1 or 0 and must stay the last value, so that it lines up with the
        // final readInt in the Parcel constructor.
        dest.writeInt(this.checked ? 1 : 0);
    }

    /**
     * Leaves every string null and checked true; fields are meant to be filled afterwards through
     * the setters.
     */
    public CheckReportResult() {
    }

    /**
     * Reads values strictly in the order writeToParcel wrote them, because each readString takes
     * the next entry in the parcel. For example, the third string read always lands in
     * serviceModalities, whatever the sender put third.
     */
    protected CheckReportResult(Parcel in) {
        this.hPatientId = in.readString();
        this.hAdmissionId = in.readString();
        this.serviceModalities = in.readString();
        this.hAccessionNumber = in.readString();
        this.hReportConclusion = in.readString();
        this.hReportEvidences = in.readString();
        this.hHisRequestId = in.readString();
        this.hCinicalDiagnosis = in.readString();
        this.hospitalId = in.readString();
        this.filePath = in.readString();
        this.fileCnt = in.readString();
        this.hPatientName = in.readString();
        this.hPatientSex = in.readString();
        this.hPatientDob = in.readString();
        this.hPatientAddress = in.readString();
        this.hPatientPhone = in.readString();
        this.hMediId = in.readString();
        this.hidCardNo = in.readString();
        this.hRequestDoctor = in.readString();
        this.hRequestDepartment = in.readString();
        this.hStudiesDoneDt = in.readString();
        this.hReportDoctor = in.readString();
        this.hReportsDt = in.readString();
        this.approveDoctor = in.readString();
        this.approveDt = in.readString();
        this.reviesDoctor = in.readString();
        this.reviesTime = in.readString();
        this.masculineFlag = in.readString();
        this.hPatientType = in.readString();
        this.hServiceExamineAlias = in.readString();
        this.studyPk = in.readString();
        this.studyUid = in.readString();
        this.fileType = in.readString();
        this.hStudiesAge = in.readString();
        // Only the value 1 restores true; any other int, including the 0 written for false, gives
        // false.
        this.checked = in.readInt() == 1;
    }

    /**
     * Android finds this public static field by the name CREATOR when it rebuilds a
     * CheckReportResult from a Parcel, so its name and modifiers must stay as they are.
     */
    public static final Creator<CheckReportResult> CREATOR = new CheckReportResultCreator();
}
