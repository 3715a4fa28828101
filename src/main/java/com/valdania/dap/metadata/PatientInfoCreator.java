/*
 * Package-private factory that rebuilds PatientInfo objects through PatientInfo's Parcel
 * constructor and sizes PatientInfo arrays.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class PatientInfoCreator implements Parcelable.Creator<PatientInfo> {
  @Override
  public PatientInfo createFromParcel(Parcel in) {
    return new PatientInfo(in);
  }

  @Override
  public PatientInfo[] newArray(int size) {
    return new PatientInfo[size];
  }
}
