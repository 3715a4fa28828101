/*
 * Recreates CheckReportData from a Parcel by passing the Parcel to its constructor; newArray
 * yields a CheckReportData array of null slots.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class CheckReportDataCreator implements Parcelable.Creator<CheckReportData>
{

	@Override
	public CheckReportData createFromParcel(Parcel source)
	{
		return new CheckReportData(source);
	}

	@Override
	public CheckReportData[] newArray(int size)
	{
		return new CheckReportData[size];
	}

}
