/*
 * Rebuilds ShareDicomStudy from a Parcel in two steps: the no-argument constructor makes an empty
 * item, then readFromParcel fills its fields before the item is returned.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class ShareDicomStudyCreator implements Parcelable.Creator<ShareDicomStudy>
{

	@Override
	public ShareDicomStudy createFromParcel(Parcel source)
	{
		ShareDicomStudy item = new ShareDicomStudy();
		item.readFromParcel(source);
		return item;
	}

	@Override
	public ShareDicomStudy[] newArray(int size)
	{
		return new ShareDicomStudy[size];
	}

}
