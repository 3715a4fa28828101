/*
 * Rebuilds AttachmentType from a Parcel by passing the whole Parcel to its constructor; newArray
 * gives a null-filled array of that size.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class AttachmentTypeCreator implements Parcelable.Creator<AttachmentType>
{

	@Override
	public AttachmentType createFromParcel(Parcel source)
	{

		return new AttachmentType(source);
	}

	@Override
	public AttachmentType[] newArray(int size)
	{

		return new AttachmentType[size];
	}

}
