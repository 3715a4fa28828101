/*
 * Turns Parcel data back into ReportData objects through their Parcel constructor and makes
 * ReportData arrays whose slots start null.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class ReportDataCreator implements Parcelable.Creator<ReportData>
{

	@Override
	public ReportData createFromParcel(Parcel source)
	{
		return new ReportData(source);
	}

	@Override
	public ReportData[] newArray(int size)
	{
		return new ReportData[size];
	}

}
