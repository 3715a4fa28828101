/*
 * Reads the "balance" field of a reply into a string after calling the parent's parseData.
 */
package app.net.response;

import android.content.Context;

import com.my.androidlib.utility.StrUtil;

import org.json.JSONObject;

public class BalanceResponse extends BaseResponse {
	private String balance;	
	@Override
	protected void parseData(Context context, JSONObject json)
			throws Exception {
		super.parseData(context, json);
		// Without the key, balance stays null.
		if (json.has("balance")) {
			this.balance = StrUtil.fromJsonStr(json
					.optString("balance"));
		}		
	}
	
	public String getBalance(){
		return balance;
	}
	

}
