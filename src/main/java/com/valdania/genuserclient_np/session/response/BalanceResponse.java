/*
 * Reads a balance string out of a reply after BaseResponse has done its own parsing, and
 * getBalance returns it.
 */
package com.valdania.genuserclient_np.session.response;

import android.content.Context;

import app.net.response.BaseResponse;

import org.json.JSONObject;

public class BalanceResponse extends BaseResponse {

	private String balance;
	
	public BalanceResponse() {
		
	}
	
	@Override
	protected void parseData(Context context, JSONObject data) throws Exception {
		super.parseData(context, data);
		// getString throws a JSONException when balance is missing, so the whole parse fails.
		balance = data.getString("balance");
	}
	
	public String getBalance() {
		return balance;
	}

}
