/*
 * Turns a Parcel back into an ApplyReport through its Parcel constructor, and makes sized
 * ApplyReport arrays whose slots start null.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class ApplyReportCreator implements Parcelable.Creator<ApplyReport>
{

	@Override
	public ApplyReport createFromParcel(Parcel source)
	{
		return new ApplyReport(source);
	}

	@Override
	public ApplyReport[] newArray(int size)
	{
		return new ApplyReport[size];
	}

}
