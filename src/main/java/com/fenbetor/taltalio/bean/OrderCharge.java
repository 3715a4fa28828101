/*
 * Charge record taken from the "charge" object of an order result. Each field holds, as a string,
 * the JSON value under the key of the same name. Only appName, chargeAmt, chargeName and
 * chargeStat have getters; the rest are reachable only through toString. OrderResult.parse creates
 * and fills one instance per response; nothing here changes a field except parse.
 */
package com.fenbetor.taltalio.bean;

import java.io.Serializable;

import org.json.JSONObject;

public class OrderCharge implements Serializable {
  private String chargeNo;
  private String  merchChargeNo;
  private String  chargeName;
  /**
   * The amount is kept as text and never converted. A numeric 100 in the JSON reads back as "100",
   * so callers that compute with it must parse it themselves.
   */
  private String  chargeAmt;
  /**
   * Returned as text from getChargeStat; this class gives no meaning to its values.
   */
  private String  chargeStat;
  private String  chargeTime;
  private String  merchCode;
  private String  appId;
  private String  channelId;
  private String  refundedAmt;
  private String  refundingAmt;
  private String  refundCount;
  private String  transTime;
  private String  transDate;
  private String  channelNo;
  private String  reserve1;
  private String  reserve2;
  private String  reserve3;
  private String  webUrl;
  private String  externalNo;
  private String  externalInfo;
  private String  chargeSource;
  private String  appName;
  private String  channelName;
  private String  totalCnt;
  private String  transDateStr;
  private String  percent;
  private String  appSecret;
  /**
   * optional and opChannels are also read with optString, so if the server sends an object or
   * array, its JSON text is stored rather than a parsed structure.
   */
  private String  optional;
  private String  opChannels;

  public String getAppName() {
    return appName;
  }

  public String getChargeAmt() {
    return chargeAmt;
  }

  public String getChargeName() {
    return chargeName;
  }

  public String getChargeStat() {
    return chargeStat;
  }

  /**
   * Prints every field in the order parse fills them, chargeTime before chargeStat, which differs
   * from the declaration order.
   */
  @Override
  public String toString() {
    return "OrderCharge{" +
            "chargeNo='" + chargeNo + '\'' +
            ", merchChargeNo='" + merchChargeNo + '\'' +
            ", chargeName='" + chargeName + '\'' +
            ", chargeAmt='" + chargeAmt + '\'' +
            ", chargeTime='" + chargeTime + '\'' +
            ", chargeStat='" + chargeStat + '\'' +
            ", merchCode='" + merchCode + '\'' +
            ", appId='" + appId + '\'' +
            ", channelId='" + channelId + '\'' +
            ", refundedAmt='" + refundedAmt + '\'' +
            ", refundingAmt='" + refundingAmt + '\'' +
            ", refundCount='" + refundCount + '\'' +
            ", transTime='" + transTime + '\'' +
            ", transDate='" + transDate + '\'' +
            ", channelNo='" + channelNo + '\'' +
            ", reserve1='" + reserve1 + '\'' +
            ", reserve2='" + reserve2 + '\'' +
            ", reserve3='" + reserve3 + '\'' +
            ", webUrl='" + webUrl + '\'' +
            ", externalNo='" + externalNo + '\'' +
            ", externalInfo='" + externalInfo + '\'' +
            ", chargeSource='" + chargeSource + '\'' +
            ", appName='" + appName + '\'' +
            ", channelName='" + channelName + '\'' +
            ", totalCnt='" + totalCnt + '\'' +
            ", transDateStr='" + transDateStr + '\'' +
            ", percent='" + percent + '\'' +
            ", appSecret='" + appSecret + '\'' +
            ", optional='" + optional + '\'' +
            ", opChannels='" + opChannels + '\'' +
            '}';
  }

  /**
   * Each field gets optString's result: "" for an absent key, and the text of any number or nested
   * value. After a non-null parse, no field is null. A null argument changes nothing, so reusing
   * an instance keeps the earlier values. There is no range, format or consistency check, so a
   * missing amount or status simply becomes "".
   */
  public void parse(JSONObject json) {
    if(json != null) {
      chargeNo = json.optString("chargeNo");
      merchChargeNo = json.optString("merchChargeNo");
      chargeName = json.optString("chargeName");
      chargeAmt = json.optString("chargeAmt");
      chargeTime = json.optString("chargeTime");
      chargeStat = json.optString("chargeStat");
      merchCode = json.optString("merchCode");
      appId = json.optString("appId");
      channelId = json.optString("channelId");
      refundedAmt = json.optString("refundedAmt");
      refundingAmt = json.optString("refundingAmt");
      refundCount = json.optString("refundCount");
      transTime = json.optString("transTime");
      transDate = json.optString("transDate");
      channelNo = json.optString("channelNo");
      reserve1 = json.optString("reserve1");
      reserve2 = json.optString("reserve2");
      reserve3 = json.optString("reserve3");
      webUrl = json.optString("webUrl");
      externalNo = json.optString("externalNo");
      externalInfo = json.optString("externalInfo");
      chargeSource = json.optString("chargeSource");
      appName = json.optString("appName");
      channelName = json.optString("channelName");
      totalCnt = json.optString("totalCnt");
      transDateStr = json.optString("transDateStr");
      percent = json.optString("percent");
      appSecret = json.optString("appSecret");
      optional = json.optString("optional");
      opChannels = json.optString("opChannels");
    }
  }
}
