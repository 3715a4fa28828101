/*
 * Forwards each incoming Parcel to the GravidaMessage Parcel constructor, and allocates
 * GravidaMessage arrays of the size the caller asks for.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class GravidaMessageCreator implements Parcelable.Creator<GravidaMessage> {
    @Override
    public GravidaMessage createFromParcel(Parcel source) {
        return new GravidaMessage(source);
    }

    @Override
    public GravidaMessage[] newArray(int size) {
        return new GravidaMessage[size];
    }
}
