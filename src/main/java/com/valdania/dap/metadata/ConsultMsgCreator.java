/*
 * Parcelable creator for ConsultMsg: createFromParcel passes the parcel to the ConsultMsg Parcel
 * constructor, and newArray returns an empty typed array of the requested size.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class ConsultMsgCreator implements Parcelable.Creator<ConsultMsg> {
    @Override
    public ConsultMsg createFromParcel(Parcel in) {
        return new ConsultMsg(in);
    }

    @Override
    public ConsultMsg[] newArray(int size) {
        return new ConsultMsg[size];
    }
}
