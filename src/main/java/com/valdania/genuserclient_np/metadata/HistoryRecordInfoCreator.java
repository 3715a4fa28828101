/*
 * Rebuilds HistoryRecordInfo objects by passing the Parcel to its Parcel constructor, and
 * allocates typed arrays of the requested size.
 */
package com.valdania.genuserclient_np.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class HistoryRecordInfoCreator implements Parcelable.Creator<HistoryRecordInfo>
{
  @Override
  public HistoryRecordInfo createFromParcel(Parcel in)
  {
    return new HistoryRecordInfo(in);
  }

  @Override
  public HistoryRecordInfo[] newArray(int size)
  {
    return new HistoryRecordInfo[size];
  }
}
