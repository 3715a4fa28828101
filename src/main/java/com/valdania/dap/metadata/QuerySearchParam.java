/*
 * Describes one search parameter set: hospital id, report type, keyword, prompt text, a column
 * name and two flags. It passes them through Android parcels. Both flags, isRequired and canScan,
 * are stored as strings, so callers compare text, and this class does not restrict which values
 * they hold. The Parcel constructor and writeToParcel handle all seven strings in declaration
 * order.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class QuerySearchParam implements Parcelable {
    private String hosId; //医院id
    private String reportType; //报告分类
    private String keyword; //关键字
    private String reportProm; // 报告提示
    private String columnName;
    private String isRequired; //是否必传
    private String canScan; //是否允许扫一扫

    public QuerySearchParam() {
    }

    public String getCanScan() {
        return canScan;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getHosId() {
        return hosId;
    }

    public String getIsRequired() {
        return isRequired;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getReportProm() {
        return reportProm;
    }

    public String getReportType() {
        return reportType;
    }

    public void setCanScan(String canScan) {
        this.canScan = canScan;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public void setHosId(String hosId) {
        this.hosId = hosId;
    }

    public void setIsRequired(String isRequired) {
        this.isRequired = isRequired;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setReportProm(String reportProm) {
        this.reportProm = reportProm;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    //为了实现自定义数据传输
    protected QuerySearchParam(Parcel in) {
        // Reads the seven strings in the order writeToParcel writes them. Skipping the hosId read,
        // for example, would put the hospital id into reportType and shift each later field by
        // one.
        hosId = in.readString();
        reportType = in.readString();
        keyword = in.readString();
        reportProm = in.readString();
        columnName = in.readString();
        isRequired = in.readString();
        canScan = in.readString();
    }

    public static final Creator<QuerySearchParam> CREATOR = new Creator<QuerySearchParam>() {
        @Override
        public QuerySearchParam createFromParcel(Parcel in) {
            return new QuerySearchParam(in);
        }

        @Override
        public QuerySearchParam[] newArray(int size) {
            return new QuerySearchParam[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes hosId first and canScan last, and this order is the parcel layout.
        dest.writeString(hosId);
        dest.writeString(reportType);
        dest.writeString(keyword);
        dest.writeString(reportProm);
        dest.writeString(columnName);
        dest.writeString(isRequired);
        dest.writeString(canScan);
    }
}
