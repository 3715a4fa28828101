/*
 * Extends the report record with a user id, a report date, a hospital name, report detail text and
 * a selection flag, and parcels them after the base fields. writeToParcel and the Parcel
 * constructor each run the base-class step first, then handle these five fields in one order.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class MyCloudLisReportData extends MyCloudLisReport
{
	private String userId;
	private String bgDate;
	private String hosName;
	private String reportDetail;
	private boolean isCheck;	// 是否选中

	public String getBgDate()
	{
		return bgDate;
	}

	public void setBgDate(String bgDate)
	{
		this.bgDate = bgDate;
	}

	public String getHosName()
	{
		return hosName;
	}

	public void setHosName(String hosName)
	{
		this.hosName = hosName;
	}

	public String getReportDetail()
	{
		return reportDetail;
	}

	public void setReportDetail(String reportDetail)
	{
		this.reportDetail = reportDetail;
	}

	public String getUserId()
	{
		return userId;
	}

	public void setUserId(String userId)
	{
		this.userId = userId;
	}

	public MyCloudLisReportData()
	{
		
	}

	public boolean isCheck()
	{
		return isCheck;
	}

	public void setCheck(boolean check)
	{
		isCheck = check;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// Base fields must go first because the constructor calls super(in) before its own reads.
		super.writeToParcel(dest, flags);
		dest.writeString(this.userId);
		dest.writeString(this.bgDate);
		dest.writeString(this.hosName);
		dest.writeString(this.reportDetail);
		// The flag is a single byte, not an int as in MRDoc, and the read side treats any nonzero
		// byte as true.
		dest.writeByte((byte) (this.isCheck ? 1 : 0));
	}

	protected MyCloudLisReportData(Parcel in)
	{
		super(in);
		this.userId = in.readString();
		this.bgDate = in.readString();
		this.hosName = in.readString();
		this.reportDetail = in.readString();
		this.isCheck = in.readByte() != 0;
	}

	/**
	 * This CREATOR hides the base class's, so Parcel rebuilds a MyCloudLisReportData and not a
	 * plain MyCloudLisReport.
	 */
	public static final Parcelable.Creator<MyCloudLisReportData> CREATOR = new MyCloudLisReportDataCreator();
}
