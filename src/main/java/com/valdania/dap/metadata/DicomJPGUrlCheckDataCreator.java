/*
 * Package-private Parcelable factory: createFromParcel makes an empty DicomJPGUrlCheckData and
 * returns whatever its readFromParcel yields for that parcel, while newArray only sizes typed
 * arrays.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class DicomJPGUrlCheckDataCreator implements Parcelable.Creator<DicomJPGUrlCheckData> {
  @Override
  public DicomJPGUrlCheckData createFromParcel(Parcel in) {
    DicomJPGUrlCheckData instance = new DicomJPGUrlCheckData();
    return instance.readFromParcel(in);
  }

  @Override
  public DicomJPGUrlCheckData[] newArray(int size) {
    return new DicomJPGUrlCheckData[size];
  }
}
