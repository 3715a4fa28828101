/*
 * Rebuilds ScheduleItem from a Parcel in two steps: the no-argument constructor makes an empty
 * item, then readFromParcel fills its fields before the item is returned.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class ScheduleItemCreator implements Parcelable.Creator<ScheduleItem>
{
    @Override
    public ScheduleItem createFromParcel(Parcel source)
    {
	ScheduleItem item = new ScheduleItem();
	item.readFromParcel(source);
	return item;
    }

    @Override
    public ScheduleItem[] newArray(int size)
    {
	return new ScheduleItem[size];
    }

}
