/*
 * Holds one payment record as ten String fields and moves it across Android Parcels. No value is
 * parsed, so amounts and dates stay as text exactly as set. The Parcel constructor and
 * writeToParcel share one fixed order that starts with feeNum and payDate, unlike the declaration
 * order. The nested creator published as CREATOR calls that constructor to rebuild instances.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class MzCostData
implements Parcelable{

    /**
     * All ten fields are Strings that start null, and a null written with writeString reads back
     * as null.
     */
    private String payFee;// 付款

    private String resourceId;// 资源号
    private String payDate;// 交易时间
    private String resourceNumber;// 交易流水号

    private String myPayFee;// 自费

    private String reduceFee;// 退款

    private String patientId;// 患者号
    private String patientName;// 患者姓名

    private String hosPatientId;//患者卡号
    private String feeNum;// 交易类型

    public MzCostData(){

    }

    /**
     * Reads in the writer's order. Because every value is a string, a misordered read never fails;
     * it just puts one field's text into another, for example payFee's text into payDate if those
     * two reads were swapped.
     */
    protected MzCostData(Parcel in) {
        feeNum = in.readString();
        payDate = in.readString();
        payFee = in.readString();
        resourceId = in.readString();
        resourceNumber = in.readString();
        hosPatientId = in.readString();
        patientId = in.readString();
        patientName = in.readString();
        myPayFee = in.readString();
        reduceFee = in.readString();
    }


    public String getFeeNum() {
        return feeNum;
    }

    public String getHosPatientId() {
        return hosPatientId;
    }

    public String getMyPayFee() {
        return myPayFee;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPayDate() {
        return payDate;
    }

    public String getPayFee() {
        return payFee;
    }

    public String getReduceFee() {
        return reduceFee;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getResourceNumber() {
        return resourceNumber;
    }

    public void setFeeNum(String feeNum) {
        this.feeNum = feeNum;
    }

    public void setHosPatientId(String hosPatientId) {
        this.hosPatientId = hosPatientId;
    }

    public void setMyPayFee(String myPayFee) {
        this.myPayFee = myPayFee;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public void setPayFee(String payFee) {
        this.payFee = payFee;
    }

    public void setReduceFee(String reduceFee) {
        this.reduceFee = reduceFee;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setResourceNumber(String resourceNumber) {
        this.resourceNumber = resourceNumber;
    }

    /**
     * A field added here needs a matching readString at the same position in the constructor, or
     * every later value shifts by one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.feeNum);
        dest.writeString(this.payDate);
        dest.writeString(this.payFee);
        dest.writeString(this.resourceId);
        dest.writeString(this.resourceNumber);
        dest.writeString(this.hosPatientId);
        dest.writeString(this.patientId);
        dest.writeString(this.patientName);
        dest.writeString(this.myPayFee);
        dest.writeString(this.reduceFee);
    }

    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;        }

    /**
     * The platform looks up this static field to rebuild a MzCostData from a parcel, and newArray
     * only sizes an array of nulls.
     */
    public static final Creator<MzCostData> CREATOR = new MzCostDataCreator();

    private static class MzCostDataCreator
            implements Parcelable.Creator<MzCostData> {
        public MzCostData createFromParcel(Parcel src) {
            return new MzCostData(src);
        }

        public MzCostData[] newArray(int size) {
            return new MzCostData[size];
        }
    }

}
