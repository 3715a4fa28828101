/*
 * Restores MRDoc objects from a Parcel through their Parcel constructor and allocates null-filled
 * MRDoc arrays.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class MRDocCreator implements Parcelable.Creator<MRDoc>
{

	@Override
	public MRDoc createFromParcel(Parcel source)
	{
		return new MRDoc(source);
	}

	@Override
	public MRDoc[] newArray(int size)
	{
		return new MRDoc[size];
	}

}
