/*
 * Rebuilds AttentionPatient objects from a Parcel by passing the Parcel to their constructor;
 * newArray returns an AttentionPatient array of null slots.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class AttentionPatientCreator implements Parcelable.Creator<AttentionPatient>
{

	@Override
	public AttentionPatient createFromParcel(Parcel source)
	{
		return new AttentionPatient(source);
	}

	@Override
	public AttentionPatient[] newArray(int size)
	{
		return new AttentionPatient[size];
	}

}
