/*
 * Reads the optional "rand" string from a guarded response through StrUtil.fromJsonStr; getRand
 * returns null until parseData has run.
 */
package app.net.response;

import android.content.Context;

import com.my.androidlib.utility.StrUtil;

import org.json.JSONObject;

public class RandResponse extends GuardedResponse {
	private String rand;
	
	@Override
	protected void parseData(Context act, JSONObject json) throws Exception {
		super.parseData(act, json);
		rand = StrUtil.fromJsonStr(json.optString("rand"));
	}

	public String getRand() {
		return rand;
	}

}
