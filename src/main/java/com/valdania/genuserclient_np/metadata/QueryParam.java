/*
 * Eight values go into a Parcel and come back through the package-private Parcel constructor in
 * the same order. The two constant report-type fields are not parceled, because every instance
 * already holds the same values. Dates are plain strings, so nothing here checks their format or
 * that startDate comes before endDate.
 */
package com.valdania.genuserclient_np.metadata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 患者查询时候传参用实体类
 *
 *
 */
public class QueryParam implements Parcelable {
	/**
	 * 报告类型：检查
	 */
	private final int reportTypeJianCha = 0;
	/**
	 * 报告类型：检验
	 */
	private final int reportTypeJianYan = 1;

	private String patientId;
	private String mobile;
	private String startDate;
	private String endDate;
	
	private String validateCode;
	
	/**
	 * 住院号，现在也区分住院，门诊，体检使用。
	 */
	private String inHospitalNo;
	
	/**
	 * 报告类型：区分检查检验
	 */
	private int reportType; 
	
	/**
	 * 检索类型：区分门诊，住院，体检
	 */
	private int searchType;

	public QueryParam() {
	}

	public String getEndDate() {
		return endDate;
	}

	/**
	 * Returns the fixed value 0, and the next getter returns 1, so callers can compare
	 * getReportType against these instead of literal numbers; setReportType itself accepts any
	 * int.
	 */
	public int getReportTypeJianCha() {
	    return reportTypeJianCha;
	}
	
	public int getReportTypeJianYan() {
	    return reportTypeJianYan;
	}
	
	public String getInHospitalNo() {
		return inHospitalNo;
	}

	public String getMobile() {
		return mobile;
	}

	public String getPatientId() {
		return patientId;
	}



	public int getReportType() {
		return reportType;
	}

	public int getSearchType() {
		return searchType;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getValidateCode() {
		return validateCode;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setInHospitalNo(String inHospitalNo) {
		this.inHospitalNo = inHospitalNo;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setPatientId(String patientId) {
		this.patientId = patientId;
	}


	public void setReportType(int reportType) {
		this.reportType = reportType;
	}

	public void setSearchType(int searchType) {
		this.searchType = searchType;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public void setValidateCode(String validateCode) {
		this.validateCode = validateCode;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order is not the declaration order: inHospitalNo is declared before reportType
		// but written last, after the two ints, and the Parcel constructor follows this exact
		// sequence.
		dest.writeString(patientId);
		dest.writeString(mobile);
		dest.writeString(startDate);
		dest.writeString(endDate);
		dest.writeString(validateCode);
		dest.writeInt(reportType);
		dest.writeInt(searchType);
		dest.writeString(inHospitalNo);
	}
	
	public static final Parcelable.Creator<QueryParam> CREATOR = new QueryParamCreator();

    /**
     * Package-private, so only code in this package can rebuild a QueryParam from a Parcel
     * directly.
     */
    QueryParam(Parcel in)
    {
    	patientId = in.readString();
    	mobile = in.readString();
    	startDate = in.readString();
    	endDate = in.readString();
    	validateCode = in.readString();
    	reportType = in.readInt();
    	searchType=in.readInt();
    	inHospitalNo = in.readString();
    }

}
