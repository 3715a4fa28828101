/*
 * Holds a name, mobile number and verification code for a health-report query and parcels them as
 * three strings in that order. The protected Parcel constructor reads them back in the same order,
 * so the two lists must change together.
 */
package com.valdania.genuserclient_np.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class QueryParamForHealthReport implements Parcelable {
	private String name;
	private String mobile;
	private String verifyCode;
	
	public QueryParamForHealthReport() {
	}

	public String getMobile() {
		return mobile;
	}

	public String getName() {
		return name;
	}

	public String getVerifyCode() {
		return verifyCode;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(mobile);
		dest.writeString(verifyCode);
	}

	public static final Parcelable.Creator<QueryParamForHealthReport> CREATOR = new QueryParamForHealthReportCreator();

	/**
	 * Protected, so outside this package only subclasses can call it.
	 */
	protected QueryParamForHealthReport(Parcel in) {
		name = in.readString();
		mobile = in.readString();
		verifyCode = in.readString();
	}

}
