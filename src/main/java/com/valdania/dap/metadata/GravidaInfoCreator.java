/*
 * Unpacks GravidaInfo from a Parcel by handing the Parcel to GravidaInfo's constructor, and
 * creates GravidaInfo arrays of the requested length.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class GravidaInfoCreator implements
        Parcelable.Creator<GravidaInfo> {

    
    public GravidaInfo createFromParcel(Parcel parcel) {
        return new GravidaInfo(parcel);
    }

    
    public GravidaInfo[] newArray(int size) {
        return new GravidaInfo[size];
    }
    
    
}
