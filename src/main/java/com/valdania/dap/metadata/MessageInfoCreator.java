package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds MessageInfo through its Parcel constructor and allocates typed arrays of it.
 */
final class MessageInfoCreator implements Parcelable.Creator<MessageInfo> {
    @Override
    public MessageInfo createFromParcel(Parcel in) {
        return new MessageInfo(in);
    }

    @Override
    public MessageInfo[] newArray(int size) {
        return new MessageInfo[size];
    }
}
