/*
 * Top-level order response holding the status string and an OrderResult. parse accepts JSON text
 * or a JSONObject, and OrderInfoTask branches on getStatus after it.
 */
package com.fenbetor.taltalio.bean;

import java.io.Serializable;

import org.json.JSONObject;

public class Order implements Serializable {
  private String status;
  private OrderResult result;

  public OrderResult getResult() {
    return result;
  }

  public String getStatus() {
    return status;
  }

  @Override
  public String toString() {
    return "Order{" +
            "status='" + status + '\'' +
            ", result=" + result +
            '}';
  }

  public void parse(Object obj) {
    if(obj != null) {
      try {
        JSONObject json = null;
        // An argument of any other type leaves json null, and the object is unchanged.
        if (obj instanceof String) {
          json = new JSONObject((String)obj);
        } else if (obj instanceof JSONObject) {
          json = (JSONObject)obj;
        }
        if (json != null) {
          status = json.optString("status");
          // result is replaced with a new OrderResult even when the "result" key is missing; it
          // then has an empty chargeDetails list and null channels and charge.
          result = new OrderResult();
          result.parse(json.optJSONObject("result"));
        }

      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
