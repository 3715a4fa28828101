/*
 * Supplies EquipmentChange objects to Android's Parcelable machinery: each read goes through the
 * EquipmentChange(Parcel) constructor, and new arrays start with every slot null.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class EquipmentChangeCreator implements Parcelable.Creator<EquipmentChange> {

	@Override
	public EquipmentChange createFromParcel(Parcel source) {
		return new EquipmentChange(source);
	}

	@Override
	public EquipmentChange[] newArray(int size) {
		return new EquipmentChange[size];
	}

}
