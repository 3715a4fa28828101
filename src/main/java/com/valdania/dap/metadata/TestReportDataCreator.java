/*
 * Recreates TestReportData from a Parcel by passing the Parcel to its constructor; newArray yields
 * a TestReportData array of null slots.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class TestReportDataCreator implements Parcelable.Creator<TestReportData>
{
	@Override
	public TestReportData createFromParcel(Parcel source)
	{
		return new TestReportData(source);
	}

	@Override
	public TestReportData[] newArray(int size)
	{
		return new TestReportData[size];
	}

}
