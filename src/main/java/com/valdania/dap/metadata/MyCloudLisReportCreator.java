/*
 * Turns Parcel data back into MyCloudLisReport objects through their Parcel constructor, and makes
 * sized MyCloudLisReport arrays whose slots start null.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class MyCloudLisReportCreator implements Parcelable.Creator<MyCloudLisReport>
{

	@Override
	public MyCloudLisReport createFromParcel(Parcel source)
	{
		return new MyCloudLisReport(source);
	}

	@Override
	public MyCloudLisReport[] newArray(int size)
	{
		return new MyCloudLisReport[size];
	}

}
