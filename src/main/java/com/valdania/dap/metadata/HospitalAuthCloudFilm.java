/*
 * Pairs a hospital id with a yes/no authorisation flag and moves both across a Parcel: the id as a
 * string, then the flag as one byte, read back in that order by the protected constructor that
 * CREATOR calls.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class HospitalAuthCloudFilm implements Parcelable {
  /** 医院ID*/
  private String hosId;
  /** 是否授权*/
  private boolean isAuth;

  public String getHosId() {
    return hosId;
  }

  public void setHosId(String hosId) {
    this.hosId = hosId;
  }

  public boolean isAuth() {
    return isAuth;
  }

  /**
   * Writes the isAuth field; the parameter is named auth, so no this prefix is needed.
   */
  public void setAuth(boolean auth) {
    isAuth = auth;
  }

  public HospitalAuthCloudFilm() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.hosId);
    dest.writeByte(this.isAuth ? (byte) 1 : (byte) 0);
  }

  protected HospitalAuthCloudFilm(Parcel in) {
    this.hosId = in.readString();
    // Any nonzero byte restores true; only 0 gives false.
    this.isAuth = in.readByte() != 0;
  }

  public static final Creator<HospitalAuthCloudFilm> CREATOR = new Creator<HospitalAuthCloudFilm>() {
    @Override
    public HospitalAuthCloudFilm createFromParcel(Parcel source) {
      return new HospitalAuthCloudFilm(source);
    }

    @Override
    public HospitalAuthCloudFilm[] newArray(int size) {
      return new HospitalAuthCloudFilm[size];
    }
  };
}
