/*
 * Turns a Parcel back into a FetalHeartMonitor through its Parcel constructor, and supplies
 * FetalHeartMonitor arrays whose slots all start as null.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class FetalHeartMonitorCreator implements
        Parcelable.Creator<FetalHeartMonitor> {

    
    public FetalHeartMonitor createFromParcel(Parcel parcel) {
        return new FetalHeartMonitor(parcel);
    }

    
    public FetalHeartMonitor[] newArray(int size) {
        return new FetalHeartMonitor[size];
    }
    
    
}
