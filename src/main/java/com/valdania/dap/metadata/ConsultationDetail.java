/*
 * Extends Consultation with patient details, check, start, end and result times, and five lists of
 * doctors, attachments, studies, diagnoses and result attachments. writeToParcel first delegates
 * to Consultation.writeToParcel, then appends thirteen scalar fields and the five lists. The
 * Parcel constructor calls super(in) first for the same reason, so the base fields are consumed
 * before the subclass reads its own. Each list is rebuilt into a freshly created ArrayList, so
 * every list field is a non-null ArrayList after unparcelling.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 远程会诊主从类型
 */
public class ConsultationDetail extends Consultation {

    /**
     * 会诊结束时间
     */
    private String consultationEndDate;

    /**
     * 患者姓名
     */
    private String patientName;

    /**
     * 性别
     */
    private int patientGender;


    /**
     * 年龄
     */
    private String patientAge;

    /**
     * 描述
     */
    private String patientDesc;

    /**
     * 检查者用户ID
     */
    private String checkUserId;

    /**
     * 检查者用户名称
     */
    private String checkUserName;

    /**
     * 检查时间
     */
    private String checkTime;

    /**
     * 会诊开始时间
     */
    private String startTime;

    /**
     * 会诊正常结束时间
     */
    private String endTime;

    /**
     * 强制结束时间
     */
    private String illegalEndTime;


    /**
     * 会诊结果
     */
    private String result;

    /**
     * 会诊结果时间
     */
    private String resultTime;

    /**
     * 会诊参与人
     */
    private ArrayList<DoctorInfo> doctorList;

    /**
     * 会诊资料信息
     */
    private ArrayList<Attachment> attachmentList;

    /**
     * 影像信息
     */
    private ArrayList<DicomStudy> studyList;

    /**
     * 会诊解析
     */
    private ArrayList<RemoteConsultDiagnosis> remoteConsultDiagnosises;

    /**
     * 会诊结果附件
     */
    private ArrayList<Attachment> resultList;

    /**
     * Its accessors come first, but resultList is parcelled last, after remoteConsultDiagnosises.
     */
    public ArrayList<Attachment> getResultList() {
        return resultList;
    }

    public void setResultList(ArrayList<Attachment> resultList) {
        this.resultList = resultList;
    }

    public String getConsultationEndDate() {
        return consultationEndDate;
    }

    public void setConsultationEndDate(String consultationEndDate) {
        this.consultationEndDate = consultationEndDate;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    /**
     * An int with no range check that defaults to zero; the class gives no meaning to its values.
     */
    public int getPatientGender() {
        return patientGender;
    }

    public void setPatientGender(int patientGender) {
        this.patientGender = patientGender;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public String getPatientDesc() {
        return patientDesc;
    }

    public void setPatientDesc(String patientDesc) {
        this.patientDesc = patientDesc;
    }

    public String getCheckUserId() {
        return checkUserId;
    }

    public void setCheckUserId(String checkUserId) {
        this.checkUserId = checkUserId;
    }

    public String getCheckUserName() {
        return checkUserName;
    }

    public void setCheckUserName(String checkUserName) {
        this.checkUserName = checkUserName;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getIllegalEndTime() {
        return illegalEndTime;
    }

    public void setIllegalEndTime(String illegalEndTime) {
        this.illegalEndTime = illegalEndTime;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getResultTime() {
        return resultTime;
    }

    public void setResultTime(String resultTime) {
        this.resultTime = resultTime;
    }

    /**
     * Getters return the stored list itself rather than a copy, so changes a caller makes are seen
     * by this object and are parcelled with it.
     */
    public ArrayList<DoctorInfo> getDoctorList() {
        return doctorList;
    }

    public void setDoctorList(ArrayList<DoctorInfo> doctorList) {
        this.doctorList = doctorList;
    }

    public ArrayList<Attachment> getAttachmentList() {
        return attachmentList;
    }

    public void setAttachmentList(ArrayList<Attachment> attachmentList) {
        this.attachmentList = attachmentList;
    }

    public ArrayList<DicomStudy> getStudyList() {
        return studyList;
    }

    public void setStudyList(ArrayList<DicomStudy> studyList) {
        this.studyList = studyList;
    }

    public ArrayList<RemoteConsultDiagnosis> getRemoteConsultDiagnosises() {
        return remoteConsultDiagnosises;
    }

    public void setRemoteConsultDiagnosises(ArrayList<RemoteConsultDiagnosis> remoteConsultDiagnosises) {
        this.remoteConsultDiagnosises = remoteConsultDiagnosises;
    }

    /**
     * Hides Consultation.CREATOR; the platform looks up CREATOR on the object's own class, so this
     * is the creator used for ConsultationDetail instances.
     */
    public static final Parcelable.Creator<ConsultationDetail> CREATOR = new ConsultationDetailCreator();

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written. May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must come first: the base fields occupy the start of the parcel, and the constructor's
        // super(in) reads them before anything else.
        super.writeToParcel(dest, flags);
        dest.writeString(this.consultationEndDate);
        dest.writeString(this.patientName);
        // The only int in this scalar block, written third; the constructor reads it with readInt
        // at the same position.
        dest.writeInt(this.patientGender);
        dest.writeString(this.patientAge);
        dest.writeString(this.patientDesc);
        dest.writeString(this.checkUserId);
        dest.writeString(this.checkUserName);
        dest.writeString(this.checkTime);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.illegalEndTime);
        dest.writeString(this.result);
        dest.writeString(this.resultTime);
        // Each list is written as a count followed by its elements through writeValue, so every
        // element must be a type a Parcel can write, such as a Parcelable.
        dest.writeList(this.doctorList);
        dest.writeList(this.attachmentList);
        dest.writeList(this.studyList);
        dest.writeList(this.remoteConsultDiagnosises);
        // Written last, so it must also be read last.
        dest.writeList(this.resultList);
    }

    /**
     * Leaves every subclass String and list null and patientGender at zero, on top of the base
     * defaults.
     */
    public ConsultationDetail() {
    }

    /**
     * Package-private, unlike the protected base constructor; super(in) consumes the ten
     * Consultation values so the reads below start at consultationEndDate.
     */
    ConsultationDetail(Parcel in) {
        super(in);
        this.consultationEndDate = in.readString();
        this.patientName = in.readString();
        this.patientGender = in.readInt();
        this.patientAge = in.readString();
        this.patientDesc = in.readString();
        this.checkUserId = in.readString();
        this.checkUserName = in.readString();
        this.checkTime = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.illegalEndTime = in.readString();
        this.result = in.readString();
        this.resultTime = in.readString();
        // Each list is created empty before readList, because readList appends into the list it is
        // given rather than returning a new one; the class loader passed tells the parcel where to
        // find the element classes.
        this.doctorList = new ArrayList<DoctorInfo>();
        in.readList(this.doctorList, DoctorInfo.class.getClassLoader());
        this.attachmentList = new ArrayList<Attachment>();
        in.readList(this.attachmentList, Attachment.class.getClassLoader());
        this.studyList = new ArrayList<DicomStudy>();
        in.readList(this.studyList, PatientStudy.class.getClassLoader());
        this.remoteConsultDiagnosises = new ArrayList<RemoteConsultDiagnosis>();
        in.readList(this.remoteConsultDiagnosises, RemoteConsultDiagnosis.class.getClassLoader());
        this.resultList = new ArrayList<Attachment>();
        // Read last, mirroring the final write; reading the lists in another order would put one
        // list's elements into another field.
        in.readList(this.resultList, Attachment.class.getClassLoader());

    }
}
