/*
 * Parcel creator for RegDetail that builds an empty instance and has readFromParcel fill it in
 * writeToParcel's order.
 */
package com.valdania.genuserclient_np.metadata;

import android.os.Parcel;
import android.os.Parcelable;

final class RegDetailCreator implements Parcelable.Creator<RegDetail>
{
  @Override
  public RegDetail createFromParcel(Parcel in)
  {
    RegDetail detail = new RegDetail();
    detail.readFromParcel(in);
    return detail;
  }

  @Override
  public RegDetail[] newArray(int size)
  {
    return new RegDetail[size];
  }
}
