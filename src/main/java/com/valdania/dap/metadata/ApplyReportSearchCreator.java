/*
 * Turns Parcel data back into ApplyReportSearch objects through their Parcel constructor, and
 * makes sized ApplyReportSearch arrays whose slots start null.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class ApplyReportSearchCreator implements Parcelable.Creator<ApplyReportSearch>
{

	@Override
	public ApplyReportSearch createFromParcel(Parcel source)
	{
		return new ApplyReportSearch(source);
	}

	@Override
	public ApplyReportSearch[] newArray(int size)
	{
		return new ApplyReportSearch[size];
	}
}
