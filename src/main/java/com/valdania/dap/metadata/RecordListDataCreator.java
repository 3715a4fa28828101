/*
 * Supplies RecordListData objects to Android's Parcelable machinery, handing each read to the
 * RecordListData(Parcel) constructor and allocating arrays whose slots start null.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class RecordListDataCreator implements Parcelable.Creator<RecordListData> {

	@Override
	public RecordListData createFromParcel(Parcel source) {
		return new RecordListData(source);
	}

	@Override
	public RecordListData[] newArray(int size) {
		return new RecordListData[size];
	}

}
