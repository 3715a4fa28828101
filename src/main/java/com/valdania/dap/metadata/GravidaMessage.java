/*
 * Carries one message tied to a monitor record: ids, an int type, text, a time string and three
 * boolean flags, with getter and setter pairs and a Parcel round trip. writeToParcel and the
 * protected Parcel constructor must keep the same eight-value order, and CREATOR is the entry
 * point Android uses to run that constructor.
 */
package com.valdania.dap.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class GravidaMessage implements Parcelable {
  /** 消息编号*/
  private String msgId;
  /** 胎心监护编号*/
  private String monitorId;
  /** 消息类型*/
  private int msgType;
  /** 消息内容*/
  private String content;
  /** 消息日期*/
  private String msgTime;
  /** 消息是否已回复*/
  private boolean replayedMsg;
  /** 消息申请*/
  private boolean requestMsg;
  /** 机器消息*/
  private boolean machineMsg;

  public String getMsgId() {
    return msgId;
  }

  public void setMsgId(String msgId) {
    this.msgId = msgId;
  }

  public String getMonitorId() {
    return monitorId;
  }

  public void setMonitorId(String monitorId) {
    this.monitorId = monitorId;
  }

  public int getMsgType() {
    return msgType;
  }

  public void setMsgType(int msgType) {
    this.msgType = msgType;
  }

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public String getMsgTime() {
    return msgTime;
  }

  public void setMsgTime(String msgTime) {
    this.msgTime = msgTime;
  }

  public boolean isReplayedMsg() {
    return replayedMsg;
  }

  public void setReplayedMsg(boolean replayedMsg) {
    this.replayedMsg = replayedMsg;
  }

  public boolean isRequestMsg() {
    return requestMsg;
  }

  public void setRequestMsg(boolean requestMsg) {
    this.requestMsg = requestMsg;
  }

  public boolean isMachineMsg() {
    return machineMsg;
  }

  public void setMachineMsg(boolean machineMsg) {
    this.machineMsg = machineMsg;
  }

  /**
   * Leaves the strings null, msgType 0 and all three flags false.
   */
  public GravidaMessage() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.msgId);
    dest.writeString(this.monitorId);
    dest.writeInt(this.msgType);
    dest.writeString(this.content);
    dest.writeString(this.msgTime);
    // Each boolean goes into the parcel as one byte, 1 for true and 0 for false, in the order
    // replayed, request, machine.
    dest.writeByte(this.replayedMsg ? (byte) 1 : (byte) 0);
    dest.writeByte(this.requestMsg ? (byte) 1 : (byte) 0);
    dest.writeByte(this.machineMsg ? (byte) 1 : (byte) 0);
  }

  protected GravidaMessage(Parcel in) {
    this.msgId = in.readString();
    this.monitorId = in.readString();
    this.msgType = in.readInt();
    this.content = in.readString();
    this.msgTime = in.readString();
    // Any nonzero byte reads back as true and only 0 gives false; the three reads must stay in
    // write order or the flags would swap.
    this.replayedMsg = in.readByte() != 0;
    this.requestMsg = in.readByte() != 0;
    this.machineMsg = in.readByte() != 0;
  }

  /**
   * Android finds this static CREATOR field by name to rebuild GravidaMessage objects from a
   * parcel.
   */
  public static final Parcelable.Creator<GravidaMessage> CREATOR = new Parcelable.Creator<GravidaMessage>() {
    @Override
    public GravidaMessage createFromParcel(Parcel source) {
      return new GravidaMessage(source);
    }

    @Override
    public GravidaMessage[] newArray(int size) {
      return new GravidaMessage[size];
    }
  };
}
