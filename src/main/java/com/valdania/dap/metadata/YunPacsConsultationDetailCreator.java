/*
 * Turns Parcel data back into YunPacsConsultationDetail objects through their Parcel constructor,
 * and makes sized YunPacsConsultationDetail arrays whose slots all start null.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class YunPacsConsultationDetailCreator implements Parcelable.Creator<YunPacsConsultationDetail>
{

	@Override
	public YunPacsConsultationDetail createFromParcel(Parcel source)
	{
		return new YunPacsConsultationDetail(source);
	}

	@Override
	public YunPacsConsultationDetail[] newArray(int size)
	{
		return new YunPacsConsultationDetail[size];
	}

}
