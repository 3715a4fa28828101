/*
 * Groups the filters of a query as strings: access number, patient id and name, a date range,
 * modalities and hospital id. It passes them through Android parcels. No setter checks its value,
 * so an empty or null filter is stored as given. The parcel order differs from the declaration
 * order: the Parcel constructor and writeToParcel both use accessNumber, patientId, patientName,
 * beginDate, endDate, modalities, hospitalId.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class QueryParams implements Parcelable {
    private String accessNumber;
    /**
     * Begin and end dates are plain strings, and this class neither parses them nor checks that
     * beginDate comes before endDate.
     */
    private String beginDate;
    private String endDate;
    private String hospitalId;
    private String modalities;
    private String patientId;
    private String patientName;

    public QueryParams() {
    }

    public String getAccessNumber() {
        return accessNumber;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public String getModalities() {
        return modalities;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setAccessNumber(String accessNumber) {
        this.accessNumber = accessNumber;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setModalities(String modalities) {
        this.modalities = modalities;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    //为了实现自定义数据传输
    protected QueryParams(Parcel in) {
        // Reads in parcel order, not declaration order. Since all seven values are strings, a
        // misordered read would not fail but would swap filters.
        accessNumber = in.readString();
        patientId = in.readString();
        patientName = in.readString();
        beginDate = in.readString();
        endDate = in.readString();
        modalities = in.readString();
        hospitalId = in.readString();
    }

    public static final Creator<QueryParams> CREATOR = new Creator<QueryParams>() {
        @Override
        public QueryParams createFromParcel(Parcel in) {
            return new QueryParams(in);
        }

        @Override
        public QueryParams[] newArray(int size) {
            return new QueryParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Defines the layout that the Parcel constructor reads back.
        dest.writeString(accessNumber);
        dest.writeString(patientId);
        dest.writeString(patientName);
        dest.writeString(beginDate);
        dest.writeString(endDate);
        dest.writeString(modalities);
        dest.writeString(hospitalId);
    }
}
