/*
 * Builds an empty RecvMsg, lets readFromParcel fill it from the Parcel, and returns that call's
 * result.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class RecvMsgCreator implements
Parcelable.Creator<RecvMsg> {


public RecvMsg createFromParcel(Parcel parcel) {
  return new RecvMsg().readFromParcel(parcel);
}


public RecvMsg[] newArray(int size) {
  return new RecvMsg[size];
}

}
