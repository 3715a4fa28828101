/*
 * Keeps the reply's "url" string after the base parse. A missing key does not throw, and getUrl
 * returns null before parseData runs.
 */
package app.net.response;

import android.content.Context;

import com.my.androidlib.utility.StrUtil;

import org.json.JSONObject;

/**
 * 用于保存URL的数据对象
 *
 */
public class UrlResponse extends GuardedResponse {

	private String url;

	@Override
	protected void parseData(Context c, JSONObject resultObject)
			throws Exception {
		super.parseData(c, resultObject);
		url = StrUtil.fromJsonStr(resultObject.optString("url"));
	}

	public String getUrl() {
		return url;
	}

}
