/*
 * Builds a blank RecvMsgDetail, fills it through readFromParcel and casts the returned value back
 * to RecvMsgDetail; newArray allocates arrays of the requested size.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class RecvMsgDetailCreator implements
Parcelable.Creator<RecvMsgDetail> {


    public RecvMsgDetail createFromParcel(Parcel parcel) {
        return (RecvMsgDetail) new RecvMsgDetail().readFromParcel(parcel);
    }

    
    public RecvMsgDetail[] newArray(int size) {
        return new RecvMsgDetail[size];
    }

}
