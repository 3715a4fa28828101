/*
 * Parcelable factory for AdsImageData: createFromParcel fills a new empty instance through
 * readFromParcel, and newArray allocates a null-filled array of the requested size.
 */
package com.valdania.lzbaseapp.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class AdsImageDataCreator implements Parcelable.Creator<AdsImageData> {
	@Override
	public AdsImageData createFromParcel(Parcel in) {
		AdsImageData adsImageData = new AdsImageData();
		return adsImageData.readFromParcel(in);
	}

	@Override
	public AdsImageData[] newArray(int size) {
		return new AdsImageData[size];
	}
}
