/*
 * Holds a query reply, a status string and an OrderCharge, set directly or read by parse from a
 * JSON string or JSONObject whose nested result object goes to OrderCharge.parse.
 */
package com.taltalio.paysdk.bean;

import java.io.Serializable;

import org.json.JSONObject;

import com.fenbetor.taltalio.bean.OrderCharge;

public class OrderQuery implements Serializable {
    private String status;
    private OrderCharge result;


    public String getStatus() {
        return status;
    }

    public OrderCharge getResult() {
        return result;
    }

    /**
     * Null input or any type other than String or JSONObject leaves the fields untouched; a
     * malformed string throws inside the try, is only printed, and callers cannot tell this from
     * success except by the fields.
     */
    public void parse(Object object) {
        if (object == null) {
            return;
        }
        try {
            JSONObject jsonObject = null;
            if (object instanceof String) {
                jsonObject = new JSONObject((String) object);
            } else if (object instanceof JSONObject) {
                jsonObject = (JSONObject) object;
            }
            if (jsonObject != null) {
                // optString gives an empty string, not null, when status is absent.
                this.status = jsonObject.optString("status");
                result = new OrderCharge();
                result.parse(jsonObject.optJSONObject("result"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setResult(OrderCharge result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "Order{" +
                "status='" + status + '\'' +
                ", result=" + result +
                '}';
    }
}
