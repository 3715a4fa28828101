/*
 * Unpacks Jurisdiction from a Parcel by passing the Parcel to its constructor; newArray returns an
 * array of null references of that size.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class JurisdictionCreator implements Parcelable.Creator<Jurisdiction>
{

	@Override
	public Jurisdiction createFromParcel(Parcel source)
	{
		return new Jurisdiction(source);
	}

	@Override
	public Jurisdiction[] newArray(int size)
	{
		return new Jurisdiction[size];
	}

}
