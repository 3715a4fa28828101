/*
 * Holds one fee record as ten plain strings, amounts and dates included, with no parsing, and
 * flattens them into an Android Parcel and back. writeToParcel and the Parcel constructor walk the
 * fields in the same fixed order, feeNum first and inPatientHosNum last. The getters and setters
 * in between only return and assign single fields.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class ZyCostData implements Parcelable {
    /**
     * Parcel looks up the creator by this exact public static final field name, so it must keep
     * that name and modifiers.
     */
    public static final Creator<ZyCostData> CREATOR = new ZyCostDataCreator();

    private String feeNum; //费用序号
    private String payDate; //缴费时间
    /**
     * balance, payTotalFee, payFee and payByMed are strings, so no arithmetic, rounding or range
     * check happens here; whatever text a setter receives, null included, is what a getter
     * returns.
     */
    private String balance; //本次余额
    private String payTotalFee; //总费用
    private String payFee; //本次缴费
    private String payByMed; //本次医保缴费
    private String patientId; //病人内部ID
    private String patientName; //病人姓名
    private String inPatientHosId; //住院号
    private String inPatientHosNum; //住院流水号

    public ZyCostData() {
    }

    /**
     * Accessors do no validation or conversion, and their name order differs from the parcel
     * order.
     */
    public String getBalance() {
        return balance;
    }

    public String getFeeNum() {
        return feeNum;
    }

    public String getInPatientHosId() {
        return inPatientHosId;
    }

    public String getInPatientHosNum() {
        return inPatientHosNum;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPayByMed() {
        return payByMed;
    }

    public String getPayDate() {
        return payDate;
    }

    public String getPayFee() {
        return payFee;
    }

    public String getPayTotalFee() {
        return payTotalFee;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setFeeNum(String feeNum) {
        this.feeNum = feeNum;
    }

    public void setInPatientHosId(String inPatientHosId) {
        this.inPatientHosId = inPatientHosId;
    }

    public void setInPatientHosNum(String inPatientHosNum) {
        this.inPatientHosNum = inPatientHosNum;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPayByMed(String payByMed) {
        this.payByMed = payByMed;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public void setPayFee(String payFee) {
        this.payFee = payFee;
    }

    public void setPayTotalFee(String payTotalFee) {
        this.payTotalFee = payTotalFee;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format: the constructor reads these ten strings back by
        // position. Swapping two writes without the same swap there would put, for example, the
        // payDate text into feeNum.
        dest.writeString(this.feeNum);
        dest.writeString(this.payDate);
        dest.writeString(this.balance);
        dest.writeString(this.payTotalFee);
        dest.writeString(this.payFee);
        dest.writeString(this.payByMed);
        dest.writeString(this.patientId);
        dest.writeString(this.patientName);
        dest.writeString(this.inPatientHosId);
        dest.writeString(this.inPatientHosNum);
    }

    protected ZyCostData(Parcel in) {
        // writeString and readString both carry null, so unset fields come back as null after a
        // round trip.
        this.feeNum = in.readString();
        this.payDate = in.readString();
        this.balance = in.readString();
        this.payTotalFee = in.readString();
        this.payFee = in.readString();
        this.payByMed = in.readString();
        this.patientId = in.readString();
        this.patientName = in.readString();
        this.inPatientHosId = in.readString();
        this.inPatientHosNum = in.readString();
    }
}
