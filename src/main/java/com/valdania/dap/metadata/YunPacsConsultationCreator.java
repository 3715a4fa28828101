/*
 * Turns Parcel data back into YunPacsConsultation objects through their Parcel constructor, and
 * makes sized YunPacsConsultation arrays whose slots start null.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class YunPacsConsultationCreator implements Parcelable.Creator<YunPacsConsultation>
{

	@Override
	public YunPacsConsultation createFromParcel(Parcel source)
	{
		return new YunPacsConsultation(source);
	}

	@Override
	public YunPacsConsultation[] newArray(int size)
	{
		return new YunPacsConsultation[size];
	}

}
