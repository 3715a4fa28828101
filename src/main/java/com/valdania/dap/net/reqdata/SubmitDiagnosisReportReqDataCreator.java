/*
 * Supplies the Parcelable creator for SubmitDiagnosisReportReqData. createFromParcel calls its
 * protected Parcel constructor, which is reachable here because both classes share a package, and
 * newArray allocates typed arrays.
 */
package com.valdania.dap.net.reqdata;

import android.os.Parcel;
import android.os.Parcelable;

final class SubmitDiagnosisReportReqDataCreator implements Parcelable.Creator<SubmitDiagnosisReportReqData> {
    @Override
    public SubmitDiagnosisReportReqData createFromParcel(Parcel source) {
        return new SubmitDiagnosisReportReqData(source);
    }

    @Override
    public SubmitDiagnosisReportReqData[] newArray(int size) {
        return new SubmitDiagnosisReportReqData[size];
    }
}
