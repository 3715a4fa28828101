/*
 * Restores TestIndicator objects from a Parcel through their Parcel constructor and allocates
 * TestIndicator arrays of the requested size, all null.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class TestIndicatorCreator implements Parcelable.Creator<TestIndicator>
{

	@Override
	public TestIndicator createFromParcel(Parcel source)
	{
		return new TestIndicator(source);
	}

	@Override
	public TestIndicator[] newArray(int size)
	{
		return new TestIndicator[size];
	}

}
