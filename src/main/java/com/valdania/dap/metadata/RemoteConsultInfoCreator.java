/*
 * Restores RemoteConsultInfo from a Parcel by calling its Parcel constructor, and builds
 * RemoteConsultInfo arrays of the requested length with null slots.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class RemoteConsultInfoCreator implements Parcelable.Creator<RemoteConsultInfo> {
    @Override
    public RemoteConsultInfo createFromParcel(Parcel source) {
        return new RemoteConsultInfo(source);
    }

    @Override
    public RemoteConsultInfo[] newArray(int size) {
        return new RemoteConsultInfo[size];
    }
}
