/*
 * Holds the details of one online-hospital outpatient order: order, service, fee, doctor, patient,
 * diagnosis and prescriptions. The fields are plain, with getters and setters. writeToParcel and
 * the protected Parcel constructor work as a pair: they write and read the same 25 values in the
 * same order, with the two flags packed as single bytes and the prescriptions as a typed list of
 * PrescriptionInfo. The files list is left out of the Parcel, so an object built by the Parcel
 * constructor has files null. Any new field must be added at the same position in both methods.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 网上医院的门诊订单详情
 */
public class NetworkHospitalOrderDetailInfo implements Parcelable {
    /**
     * Leaves every field at its Java default (null, 0 or false) until the setters fill it.
     */
    public NetworkHospitalOrderDetailInfo() {

    }

    // 订单ID
    private String orderId;
    // 状态：
    // 支付失败－－－－－－－－－－1
    // 待支付－－－－－－－－－－－2
    // 待受理－－－－－－－－－－－3
    // 待接诊－－－－－－－－－－－4
    // 问诊中－－－－－－－－－－－5
    // 已拒绝－－－－－－－－－－－6
    // 待完善－－－－－－－－－－－7
    // 待诊断－－－－－－－－－－－8
    // 已诊断－－－－－－－－－－－9
    // 已取消－－－－－－－－－－－0
    private int status;
    // 服务类型(图文咨询::1,电话咨询::2,门诊预约::3,访问预约::4,家庭医生::5,)
    private String serviceCode;
    // 支付金额
    private int payFee;
    // 医生ID
    private String docId;
    // 医生姓名
    private String docName;
    // 医生职称
    private String docTitle;
    // 科室名称
    private String deptName;
    // 医生头像
    private String docPhoto;
    // 医院名称
    private String hosName;
    // 适合疾病
    private String suit;
    // 患者主账号ID
    private String patientUserId;
    // 患者ID
    private String patientId;
    // 患者名称
    private String patientName;
    // 患者性别 0：男 1：女 9：未知
    private String patientSex;
    // 患者年龄
    private int patientAge;
    // 患者病情
    private String illness;
    // 预约时间
    private String opTime;
    // 拒绝原因
    private String refuseContent;
    // 到院就诊标志位 ==true 取消支付订单按钮，显示查看处方按钮 ==false不显示查看处方按钮
    private boolean seeDoctor;
    // 诊断标记位 ==true 显示查看诊断按钮 ==false不显示查看诊断按钮
    private boolean diagnosis;
    // 诊断内容
    private String disease;
    // 诊断签章时间
    private String sickTime;
    // 待支付订单剩余时长
    private String remainPayTime;
    // 处方列表
    private ArrayList<PrescriptionInfo> prescriptionList;
    // 不写入 Parcel
    private List<Object> files;

    public String getDeptName() {
        return deptName;
    }

    public String getDisease() {
        return disease;
    }

    public String getDocId() {
        return docId;
    }

    public String getDocName() {
        return docName;
    }

    public String getDocPhoto() {
        return docPhoto;
    }

    public String getDocTitle() {
        return docTitle;
    }

    /**
     * Returns the stored list itself, not a copy; it never travels in the Parcel, so it is null on
     * an object rebuilt from one.
     */
    public List<Object> getFiles() {
        return files;
    }

    public String getHosName() {
        return hosName;
    }

    public String getIllness() {
        return illness;
    }

    public String getOpTime() {
        return opTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getPatientAge() {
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

    public String getPatientUserId() {
        return patientUserId;
    }

    public int getPayFee() {
        return payFee;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object and in the
     * next writeToParcel.
     */
    public ArrayList<PrescriptionInfo> getPrescriptionList() {
        return prescriptionList;
    }

    public String getRefuseContent() {
        return refuseContent;
    }

    public String getRemainPayTime() {
        return remainPayTime;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getSickTime() {
        return sickTime;
    }

    /**
     * status is a plain int with no range check; the setter stores any value it is given.
     */
    public int getStatus() {
        return status;
    }

    public String getSuit() {
        return suit;
    }

    public boolean isDiagnosis() {
        return diagnosis;
    }

    public boolean isSeeDoctor() {
        return seeDoctor;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setDiagnosis(boolean diagnosis) {
        this.diagnosis = diagnosis;
    }

    public void setDisease(String disease) {
        this.disease = disease;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setDocPhoto(String docPhoto) {
        this.docPhoto = docPhoto;
    }

    public void setDocTitle(String docTitle) {
        this.docTitle = docTitle;
    }

    /**
     * Kept in memory only; writeToParcel never writes this list.
     */
    public void setFiles(List<Object> files) {
        this.files = files;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public void setIllness(String illness) {
        this.illness = illness;
    }

    public void setOpTime(String opTime) {
        this.opTime = opTime;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPatientAge(int patientAge) {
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

    public void setPatientUserId(String patientUserId) {
        this.patientUserId = patientUserId;
    }

    public void setPayFee(int payFee) {
        this.payFee = payFee;
    }

    /**
     * Stores the caller's list directly, so later changes to that list change what writeToParcel
     * writes.
     */
    public void setPrescriptionList(ArrayList<PrescriptionInfo> prescriptionList) {
        this.prescriptionList = prescriptionList;
    }

    public void setRefuseContent(String refuseContent) {
        this.refuseContent = refuseContent;
    }

    public void setRemainPayTime(String remainPayTime) {
        this.remainPayTime = remainPayTime;
    }

    public void setSeeDoctor(boolean seeDoctor) {
        this.seeDoctor = seeDoctor;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public void setSickTime(String sickTime) {
        this.sickTime = sickTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSuit(String suit) {
        this.suit = suit;
    }

    @Override
    public int describeContents() {
        // Reports no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the Parcel layout: each value here is read back at the same position
        // in the Parcel constructor. Strings may be null, because writeString accepts null and
        // readString returns it.
        dest.writeString(orderId);
        dest.writeInt(status);
        dest.writeString(serviceCode);
        dest.writeInt(payFee);
        dest.writeString(docId);
        dest.writeString(docName);
        dest.writeString(docTitle);
        dest.writeString(deptName);
        dest.writeString(docPhoto);
        dest.writeString(hosName);
        dest.writeString(suit);
        dest.writeString(patientUserId);
        dest.writeString(patientId);
        dest.writeString(patientName);
        dest.writeString(patientSex);
        dest.writeInt(patientAge);
        dest.writeString(illness);
        dest.writeString(opTime);
        dest.writeString(refuseContent);
        // Each boolean goes out as one byte, 1 for true and 0 for false; for example, seeDoctor
        // true and diagnosis false write the bytes 1 then 0.
        dest.writeByte((byte) (seeDoctor ? 1 : 0));
        dest.writeByte((byte) (diagnosis ? 1 : 0));
        dest.writeString(disease);
        dest.writeString(sickTime);
        dest.writeString(remainPayTime);
        // writeTypedList writes the element count and then each PrescriptionInfo; a null list is
        // written as a count of -1, so it comes back as null rather than empty.
        dest.writeTypedList(prescriptionList);
    }

    /**
     * Android looks this field up by name when unparceling; it is an instance of
     * NetworkHospitalOrderDetailInfoCreator.
     */
    public static final Parcelable.Creator<NetworkHospitalOrderDetailInfo> CREATOR = new NetworkHospitalOrderDetailInfoCreator();

    /**
     * Reads the values in exactly the order writeToParcel wrote them; a mismatch in count or type
     * shifts every later field. files is not read here and stays null.
     */
    protected NetworkHospitalOrderDetailInfo(Parcel in) {
        orderId = in.readString();
        status = in.readInt();
        serviceCode = in.readString();
        payFee = in.readInt();
        docId = in.readString();
        docName = in.readString();
        docTitle = in.readString();
        deptName = in.readString();
        docPhoto = in.readString();
        hosName = in.readString();
        suit = in.readString();
        patientUserId = in.readString();
        patientId = in.readString();
        patientName = in.readString();
        patientSex = in.readString();
        patientAge = in.readInt();
        illness = in.readString();
        opTime = in.readString();
        refuseContent = in.readString();
        // Any nonzero byte reads as true, which matches the 1 or 0 written for these flags.
        seeDoctor = in.readByte() != 0;
        diagnosis = in.readByte() != 0;
        disease = in.readString();
        sickTime = in.readString();
        remainPayTime = in.readString();
        // Builds each element with PrescriptionInfo.CREATOR; a count of -1 gives null, and a count
        // of 0 gives an empty ArrayList.
        prescriptionList = in.createTypedArrayList(PrescriptionInfo.CREATOR);
    }

}
