/*
 * Holds ten per-hospital feature switches, each kept as an int, with a getter and setter per
 * switch and a Parcel round trip. writeToParcel writes the ten ints in declaration order and the
 * protected Parcel constructor reads them back in that order; CREATOR drives that constructor for
 * Android's unparceling. Values are not checked, so anything other than 0 or 1 is stored and
 * passed along as given.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class HosFunInfo implements Parcelable {
  //预约挂号 0关闭， 1开放
  private int bookRegister;
  //视频门诊 0关闭， 1开放
  private int videoClinic;
  //找医生会诊 0关闭， 1开放
  private int consultToDoctor;
  //胎心监护 0关闭， 1开放
  private int heartRateMonitor;
  //检查报告 0关闭， 1开放
  private int queryReports;
  //实时排队 0关闭， 1开放
  private int queuing;
  //医院导医 0关闭， 1开放
  private int queryConst;
  //缴费 0关闭， 1开放
  private int docAdvicePay;
  //医院官网 0关闭， 1开放
  private int hospitalInfo;
  //我的云片 0关闭， 1开放
  private int myCloud;

  public int getBookRegister() {
    return bookRegister;
  }

  public void setBookRegister(int bookRegister) {
    this.bookRegister = bookRegister;
  }

  public int getVideoClinic() {
    return videoClinic;
  }

  public void setVideoClinic(int videoClinic) {
    this.videoClinic = videoClinic;
  }

  public int getConsultToDoctor() {
    return consultToDoctor;
  }

  public void setConsultToDoctor(int consultToDoctor) {
    this.consultToDoctor = consultToDoctor;
  }

  public int getHeartRateMonitor() {
    return heartRateMonitor;
  }

  public void setHeartRateMonitor(int heartRateMonitor) {
    this.heartRateMonitor = heartRateMonitor;
  }

  public int getQueryReports() {
    return queryReports;
  }

  public void setQueryReports(int queryReports) {
    this.queryReports = queryReports;
  }

  public int getQueuing() {
    return queuing;
  }

  public void setQueuing(int queuing) {
    this.queuing = queuing;
  }

  public int getQueryConst() {
    return queryConst;
  }

  public void setQueryConst(int queryConst) {
    this.queryConst = queryConst;
  }

  public int getDocAdvicePay() {
    return docAdvicePay;
  }

  public void setDocAdvicePay(int docAdvicePay) {
    this.docAdvicePay = docAdvicePay;
  }

  public int getHospitalInfo() {
    return hospitalInfo;
  }

  public void setHospitalInfo(int hospitalInfo) {
    this.hospitalInfo = hospitalInfo;
  }

  public int getMyCloud() {
    return myCloud;
  }

  public void setMyCloud(int myCloud) {
    this.myCloud = myCloud;
  }

  /**
   * All ten switches start at 0, so a new instance has every feature closed until a setter changes
   * it.
   */
  public HosFunInfo() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Ten ints and nothing else, so a mismatch with the constructor's order would not fail but would
   * hand one feature's switch to another, for instance the queuing value landing in queryReports.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.bookRegister);
    dest.writeInt(this.videoClinic);
    dest.writeInt(this.consultToDoctor);
    dest.writeInt(this.heartRateMonitor);
    dest.writeInt(this.queryReports);
    dest.writeInt(this.queuing);
    dest.writeInt(this.queryConst);
    dest.writeInt(this.docAdvicePay);
    dest.writeInt(this.hospitalInfo);
    dest.writeInt(this.myCloud);
  }

  protected HosFunInfo(Parcel in) {
    this.bookRegister = in.readInt();
    this.videoClinic = in.readInt();
    this.consultToDoctor = in.readInt();
    this.heartRateMonitor = in.readInt();
    this.queryReports = in.readInt();
    this.queuing = in.readInt();
    this.queryConst = in.readInt();
    this.docAdvicePay = in.readInt();
    this.hospitalInfo = in.readInt();
    this.myCloud = in.readInt();
  }

  /**
   * Creator appears without the Parcelable prefix because the nested interface is in scope once
   * the class implements Parcelable; Android reads this static CREATOR field to rebuild instances.
   */
  public static final Creator<HosFunInfo> CREATOR = new Creator<HosFunInfo>() {
    @Override
    public HosFunInfo createFromParcel(Parcel source) {
      return new HosFunInfo(source);
    }

    @Override
    public HosFunInfo[] newArray(int size) {
      return new HosFunInfo[size];
    }
  };
}
