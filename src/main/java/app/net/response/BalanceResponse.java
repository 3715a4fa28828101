package app.net.response;

import android.content.Context;

import com.my.androidlib.utility.StrUtil;

import org.json.JSONObject;

public class BalanceResponse extends BaseResponse {
	private String balance;	
	@Override
	protected void parseData(Context paramContext, JSONObject paramJSONObject)
			throws Exception {
		super.parseData(paramContext, paramJSONObject);
		// Without a "balance" key the field stays null rather than becoming an empty string.
		if (paramJSONObject.has("balance")) {
			this.balance = StrUtil.fromJsonStr(paramJSONObject
					.optString("balance"));
		}		
	}
	
	public String getBalance(){
		return balance;
	}
	

}
