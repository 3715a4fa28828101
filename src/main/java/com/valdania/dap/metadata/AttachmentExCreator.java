/*
 * Restores AttachmentEx objects from a Parcel through their Parcel constructor, and allocates
 * AttachmentEx arrays of the requested size, all null.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class AttachmentExCreator implements Parcelable.Creator<AttachmentEx>
{

	@Override
	public AttachmentEx createFromParcel(Parcel source)
	{
		return new AttachmentEx(source);
	}

	@Override
	public AttachmentEx[] newArray(int size)
	{
		return new AttachmentEx[size];
	}

}
