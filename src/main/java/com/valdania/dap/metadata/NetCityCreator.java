/*
 * Factory that rebuilds NetCity objects through their Parcel constructor and allocates NetCity
 * arrays of the requested size.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class NetCityCreator implements Parcelable.Creator<NetCity>{
	@Override
	public NetCity createFromParcel(Parcel source) {
		return new NetCity(source);
	}

	@Override
	public NetCity[] newArray(int size) {
		return new NetCity[size];
	}
	
}
