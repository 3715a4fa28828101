/*
 * One line item from the chargeDetails array of an order result. parse copies each JSON key of the
 * same name as text, and only goodsName and price have getters. OrderResult.parse creates one per
 * object entry, in array order.
 */
package com.fenbetor.taltalio.bean;

import java.io.Serializable;

import org.json.JSONObject;

public class OrderChargeDetail implements Serializable{
  private String id;
  private String chargeNo;
  private String merchChargeNo;
  private String merchCode;
  private String subMerchCode;
  private String goodsName;
  private String goodsInfo;
  /**
   * orgPrice, price and chargeAmt are stored as text with no arithmetic between them. A numeric
   * price of 25 reads back as "25" from getPrice.
   */
  private String orgPrice;
  private String price;
  /**
   * Also text: a JSON quantity of 2 becomes "2".
   */
  private String quantity;
  private String chargeAmt;
  private String remark;
  private String createTime;
  private String updateTime;
  private String reserve1;
  /**
   * reverse2 and reserve2 are separate fields, read from the keys "reverse2" and "reserve2", so
   * each holds only its own key's value and an absent key gives "".
   */
  private String reverse2;
  private String reserve2;

  public String getGoodsName() {
    return goodsName;
  }

  public String getPrice() {
    return price;
  }

  @Override
  public String toString() {
    return "OrderChargeDetail{" +
            "id='" + id + '\'' +
            ", chargeNo='" + chargeNo + '\'' +
            ", merchChargeNo='" + merchChargeNo + '\'' +
            ", merchCode='" + merchCode + '\'' +
            ", subMerchCode='" + subMerchCode + '\'' +
            ", goodsName='" + goodsName + '\'' +
            ", goodsInfo='" + goodsInfo + '\'' +
            ", orgPrice='" + orgPrice + '\'' +
            ", price='" + price + '\'' +
            ", quantity='" + quantity + '\'' +
            ", chargeAmt='" + chargeAmt + '\'' +
            ", remark='" + remark + '\'' +
            ", createTime='" + createTime + '\'' +
            ", updateTime='" + updateTime + '\'' +
            ", reserve1='" + reserve1 + '\'' +
            ", reverse2='" + reverse2 + '\'' +
            ", reserve2='" + reserve2 + '\'' +
            '}';
  }

  /**
   * optString turns absent keys into "" and other values into their text, so no field is null
   * after a non-null parse. A null argument leaves all fields unchanged.
   */
  public void parse(JSONObject json) {
    if(json != null) {
      id = json.optString("id");
      chargeNo = json.optString("chargeNo");
      merchChargeNo = json.optString("merchChargeNo");
      merchCode = json.optString("merchCode");
      subMerchCode = json.optString("subMerchCode");
      goodsName = json.optString("goodsName");
      goodsInfo = json.optString("goodsInfo");
      orgPrice = json.optString("orgPrice");
      price = json.optString("price");
      quantity = json.optString("quantity");
      chargeAmt = json.optString("chargeAmt");
      remark = json.optString("remark");
      createTime = json.optString("createTime");
      updateTime = json.optString("updateTime");
      reserve1 = json.optString("reserve1");
      reverse2 = json.optString("reverse2");
      reserve2 = json.optString("reserve2");
    }
  }
}
