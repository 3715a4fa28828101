/*
 * Parcelable record of one registration: patient, doctor, department, hospital, times, card,
 * contact and a cancel flag, mostly held as strings behind getters and setters. writeToParcel and
 * readFromParcel move the same nineteen values in the same order, and RegDetailCreator calls
 * readFromParcel on a fresh instance to rebuild one. Parcel order follows neither declaration
 * order nor getter order: hospitalId and hospitalName travel between resTime and cardNum. Any new
 * field must be added at the same position in both methods.
 */
package com.valdania.genuserclient_np.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class RegDetail implements Parcelable {
    /**
     * The Parcelable contract requires a public static field named CREATOR; the Android runtime
     * finds it by that name to unparcel RegDetail.
     */
    public static final Parcelable.Creator<RegDetail> CREATOR = new RegDetailCreator();

    private String regNo;
    private String patientId;
    private String patientName;
    private String doctorId;
    private String creatTime;
    private String numId;
    /**
     * Only two ints are parcelled, regState as the seventh value and cancelFlag as the last; every
     * other field travels as a string.
     */
    private int regState;
    private String doctorName;
    private String deptName;
    private String resTime;
    private String cardNum;
    private String mobile;
    private String docTitle;
    private String photoUrl;
    private String resTime2;
    private String cardType;

    public int getCancelFlag() {
        return cancelFlag;
    }

    public void setCancelFlag(int cancelFlag) {
        this.cancelFlag = cancelFlag;
    }

    /**
     * Parcelled as the final value, an int written after cardType.
     */
    private int cancelFlag;//是否取消预约

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDocTitle() {
        return docTitle;
    }

    public void setDocTitle(String docTitle) {
        this.docTitle = docTitle;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getResTime2() {
        return resTime2;
    }

    public void setResTime2(String resTime2) {
        this.resTime2 = resTime2;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getRegNo() {
        return regNo;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }

    public String getNumId() {
        return numId;
    }

    public void setNumId(String numId) {
        this.numId = numId;
    }

    public int getRegState() {
        return regState;
    }

    public void setRegState(int regState) {
        this.regState = regState;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getResTime() {
        return resTime;
    }

    public void setResTime(String resTime) {
        this.resTime = resTime;
    }

    /**
     * Eleventh parcel value, written right after resTime, even though it is declared near the end
     * of the class.
     */
    private String hospitalId;

    public final String getHospitalId() {
        return hospitalId;
    }

    public final void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    private String hospitalName;

    public final String getHospitalName() {
        return hospitalName;
    }

    public final void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.regNo);
        dest.writeString(this.patientId);
        dest.writeString(this.patientName);
        dest.writeString(this.doctorId);
        dest.writeString(this.creatTime);
        dest.writeString(this.numId);
        dest.writeInt(this.regState);
        dest.writeString(this.doctorName);
        dest.writeString(this.deptName);
        dest.writeString(this.resTime);
        dest.writeString(this.hospitalId);
        dest.writeString(this.hospitalName);
        dest.writeString(this.cardNum);
        dest.writeString(this.mobile);
        dest.writeString(this.docTitle);
        dest.writeString(this.photoUrl);
        dest.writeString(this.resTime2);
        dest.writeString(this.cardType);
        dest.writeInt(this.cancelFlag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Expects a parcel produced by writeToParcel, positioned at its first value; the first ten
     * values go through setters and the rest are assigned directly, which lands the same since
     * these setters only assign.
     */
    public void readFromParcel(Parcel in) {
        setRegNo(in.readString());
        setPatientId(in.readString());
        setPatientName(in.readString());
        setDoctorId(in.readString());
        setCreatTime(in.readString());
        setNumId(in.readString());
        setRegState(in.readInt());
        setDoctorName(in.readString());
        setDeptName(in.readString());
        setResTime(in.readString());
        // From here on values follow writeToParcel after resTime: the hospital pair, then card,
        // contact, title, photo, second time and card type strings, then cancelFlag.
        this.hospitalId = in.readString();
        this.hospitalName = in.readString();
        this.cardNum = in.readString();
        this.mobile = in.readString();
        this.docTitle = in.readString();
        this.photoUrl = in.readString();
        this.resTime2 = in.readString();
        this.cardType = in.readString();
        this.cancelFlag = in.readInt();
    }
}
