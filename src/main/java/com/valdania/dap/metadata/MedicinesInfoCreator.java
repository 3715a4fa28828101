/*
 * Restores MedicinesInfo objects from a Parcel through their Parcel constructor and allocates
 * MedicinesInfo arrays of the requested size, all null.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class MedicinesInfoCreator implements Parcelable.Creator<MedicinesInfo>
{

	@Override
	public MedicinesInfo createFromParcel(Parcel source)
	{
		return new MedicinesInfo(source);
	}

	@Override
	public MedicinesInfo[] newArray(int size)
	{
		return new MedicinesInfo[size];
	}

}
