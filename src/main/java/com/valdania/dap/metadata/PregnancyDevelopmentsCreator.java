/*
 * Rebuilds PregnancyDevelopments objects from a Parcel by passing it to PregnancyDevelopments'
 * Parcel constructor, and makes typed arrays of a requested size.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class PregnancyDevelopmentsCreator implements Parcelable.Creator<PregnancyDevelopments>
{
	@Override
	public PregnancyDevelopments createFromParcel(Parcel source)
	{
		return new PregnancyDevelopments(source);
	}

	@Override
	public PregnancyDevelopments[] newArray(int size)
	{
		return new PregnancyDevelopments[size];
	}

}
