/*
 * Keeps the three amounts as strings, in the order totalAmount, noDiagnosisAmount, approvedAmount,
 * which the Parcel constructor reads back; no parsing or arithmetic happens here, so whatever
 * format arrives is kept as is.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 报告解读返回的实体类
 */
public class ReportData implements Parcelable {

    private String totalAmount;//	总金额

    private String noDiagnosisAmount;//	未诊断金额

    private String approvedAmount;//	允许报销金额

    /**
     * Reads the three strings in writeToParcel's order; swapping two lines would silently swap two
     * amounts, because all three are strings and no read fails.
     */
    protected ReportData(Parcel in) {
        totalAmount = in.readString();
        noDiagnosisAmount = in.readString();
        approvedAmount = in.readString();
    }

    public ReportData() {
    }

    public static final Creator<ReportData> CREATOR = new ReportDataCreator();

    public String getApprovedAmount() {
        return approvedAmount;
    }

    public String getNoDiagnosisAmount() {
        return noDiagnosisAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setApprovedAmount(String approvedAmount) {
        this.approvedAmount = approvedAmount;
    }

    public void setNoDiagnosisAmount(String noDiagnosisAmount) {
        this.noDiagnosisAmount = noDiagnosisAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(totalAmount);
        dest.writeString(noDiagnosisAmount);
        dest.writeString(approvedAmount);
    }
}
