/*
 * Wraps a status string and an OrderResult, filled either through the setters or by parse, which
 * accepts a JSON string or JSONObject and passes its nested result object to OrderResult.parse.
 */
package com.taltalio.paysdk.bean;

import java.io.Serializable;

import org.json.JSONObject;

import com.fenbetor.taltalio.bean.OrderResult;

public class Order implements Serializable {
	private String status;
	private OrderResult result;


	public String getStatus() {
		return status;
	}

	public OrderResult getResult() {
		return result;
	}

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
				this.status = jsonObject.optString("status");
				// A fresh OrderResult replaces any earlier one before parsing, even when the
				// result key is missing and optJSONObject gives null; if that parse throws, the
				// new, partly filled object stays assigned.
				result = new OrderResult();
				result.parse(jsonObject.optJSONObject("result"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setResult(OrderResult result) {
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
