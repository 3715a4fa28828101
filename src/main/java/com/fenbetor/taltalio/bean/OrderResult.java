/*
 * Body of an order's "result" object, split into a list of charge details, one charge record and a
 * list of channels. parse builds each part with that class's own parse. Order.parse creates a new
 * instance on every parse, so partial data never mixes with an earlier response.
 */
package com.fenbetor.taltalio.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderResult implements Serializable {
  private List<OrderChargeDetail> chargeDetails;
  private OrderCharge charge;
  private List<OrderChannel> channels;

  public List<OrderChannel> getChannels() {
    return channels;
  }

  public OrderCharge getCharge() {
    return charge;
  }

  public List<OrderChargeDetail> getChargeDetails() {
    return chargeDetails;
  }

  @Override
  public String toString() {
    return "OrderResult{" +
            "chargeDetails=" + chargeDetails +
            ", charge=" + charge +
            ", channels=" + channels +
            '}';
  }

  public void parse(JSONObject result) {
    // Set before the null check, so even a null result leaves an empty list rather than null.
    chargeDetails = new ArrayList<>();
    if(result != null) {
      JSONArray arrayChargeDetails = result.optJSONArray("chargeDetails");
      if (arrayChargeDetails != null) {
        for(int i = 0; i < arrayChargeDetails.length(); i ++){
          JSONObject sub = arrayChargeDetails.optJSONObject(i);
          // Entries that are not objects are skipped, so list positions can differ from array
          // positions. For example, [obj, 5, obj] yields two details.
          if (sub != null) {
            OrderChargeDetail detail = new OrderChargeDetail();
            detail.parse(sub);
            chargeDetails.add(detail);
          }
        }
      }

      JSONObject jsonCharge = result.optJSONObject("charge");
      // A missing or non-object charge leaves charge null, so getCharge callers must handle null.
      if (jsonCharge != null) {
        OrderCharge detail = new OrderCharge();
        detail.parse(jsonCharge);
        charge = detail;
      }

      // Created only inside the null check: after a null result, getChannels returns null while
      // getChargeDetails returns an empty list.
      channels = new ArrayList<>();
      JSONArray jsonChannels = result.optJSONArray("channels");
      if (jsonChannels != null) {
        for(int i = 0; i < jsonChannels.length(); i ++){
          JSONObject sub = jsonChannels.optJSONObject(i);
          if (sub != null) {
            OrderChannel channel = new OrderChannel();
            channel.parse(sub);
            channels.add(channel);
          }
        }
      }
    }
  }
}
