/*
 * Rebuilds EquipmentRent objects by passing a Parcel to its Parcel constructor, and allocates
 * EquipmentRent arrays of the requested size.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class EquipmentRentCreator implements
        Parcelable.Creator<EquipmentRent> {

    
    public EquipmentRent createFromParcel(Parcel parcel) {
        return new EquipmentRent(parcel);
    }

    
    public EquipmentRent[] newArray(int size) {
        return new EquipmentRent[size];
    }
    
    
}
