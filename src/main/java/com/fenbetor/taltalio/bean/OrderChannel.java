/*
 * One payment channel from the order's channels array. parse copies its text fields from JSON.
 * isCheck is a selection flag that parse never touches; only setCheck changes it, so the checked
 * state survives a parse of the same object.
 */
package com.fenbetor.taltalio.bean;

import java.io.Serializable;

import org.json.JSONObject;

public class OrderChannel implements Serializable {
  private String channelId;
  private String channelName;
  private String channelImg;
  private String serialId;
  private String platform;
  /**
   * Starts false, so a newly parsed channel is unchecked until setCheck(true).
   */
  private boolean isCheck = false;
  /**
   * Kept as text and exposed only through toString, as are serialId, platform and percent.
   */
  private String chargeTotal;
  private String percent;
  private String channelNote;

  public String getChannelId() {
    return channelId;
  }

  public String getChannelImg() {
    return channelImg;
  }

  public String getChannelName() {
    return channelName;
  }

  public String getChannelNote() {
    return channelNote;
  }

  public boolean isCheck() {
    return isCheck;
  }

  @Override
  public String toString() {
    return "OrderChannel{" +
            "channelId='" + channelId + '\'' +
            ", channelName='" + channelName + '\'' +
            ", channelImg='" + channelImg + '\'' +
            ", serialId='" + serialId + '\'' +
            ", platform='" + platform + '\'' +
            ", isCheck=" + isCheck +
            ", chargeTotal='" + chargeTotal + '\'' +
            ", percent='" + percent + '\'' +
            ", channelNote='" + channelNote + '\'' +
            '}';
  }

  public void setCheck(boolean check) {
    isCheck = check;
  }

  /**
   * optString gives "" for missing keys and the text form for numbers, so after a non-null parse
   * no field is null. For example, channelId 3 is stored as "3". A null argument leaves every
   * field as it was.
   */
  public void parse(JSONObject json) {
    if(json != null) {
      channelId = json.optString("channelId");
      channelName = json.optString("channelName");
      channelImg = json.optString("channelImg");
      serialId = json.optString("serialId");
      platform = json.optString("platform");
      chargeTotal = json.optString("chargeTotal");
      percent = json.optString("percent");
      channelNote = json.optString("channelNote");
    }
  }
}
