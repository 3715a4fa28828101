/*
 * Lets the platform rebuild ServiceProjectData from a Parcel through its protected Parcel
 * constructor, and creates arrays of a given size whose slots start null.
 */
package com.valdania.dap.nurse.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class ServiceProjectDataCreator implements Parcelable.Creator<ServiceProjectData>{
    @Override
    public ServiceProjectData createFromParcel(Parcel source) {
        return new ServiceProjectData(source);
    }

    @Override
    public ServiceProjectData[] newArray(int size) {
        return new ServiceProjectData[size];
    }
}
