/*
 * Holds one health check-up listing entry as four strings, a check-up number, a name, an identity
 * card and a check date, and moves it across a Parcel. writeToParcel and the protected Parcel
 * constructor use the same four-string order, and CREATOR calls that constructor when Android
 * rebuilds an instance.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class HealthReportItemInfo implements Parcelable {
  /** 体检编号*/
  private String checkUpNumber;
  /** 体检姓名*/
  private String name;
  /** 体检身份证*/
  private String cardId;
  /** 体检日期*/
  private String checkDate;

  public String getCheckUpNumber() {
    return checkUpNumber;
  }

  public void setCheckUpNumber(String checkUpNumber) {
    this.checkUpNumber = checkUpNumber;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getCardId() {
    return cardId;
  }

  public void setCardId(String cardId) {
    this.cardId = cardId;
  }

  public String getCheckDate() {
    return checkDate;
  }

  public void setCheckDate(String checkDate) {
    this.checkDate = checkDate;
  }

  public HealthReportItemInfo() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Strings go in declaration order; since every value is a string, a swapped pair would not fail
   * but would quietly put, say, the name into checkUpNumber.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.checkUpNumber);
    dest.writeString(this.name);
    dest.writeString(this.cardId);
    dest.writeString(this.checkDate);
  }

  protected HealthReportItemInfo(Parcel in) {
    this.checkUpNumber = in.readString();
    this.name = in.readString();
    this.cardId = in.readString();
    this.checkDate = in.readString();
  }

  public static final Parcelable.Creator<HealthReportItemInfo> CREATOR = new Parcelable.Creator<HealthReportItemInfo>() {
    @Override
    public HealthReportItemInfo createFromParcel(Parcel source) {
      return new HealthReportItemInfo(source);
    }

    @Override
    public HealthReportItemInfo[] newArray(int size) {
      return new HealthReportItemInfo[size];
    }
  };
}
