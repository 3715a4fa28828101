/*
 * Reads a required "mdUrl" and an optional "viewType" from a successful response. An empty mdUrl
 * is thrown as an error, which handleResponse shows and reports as a failure, and an empty
 * viewType becomes "0".
 */
package app.net.response;

import android.content.Context;

import com.my.androidlib.utility.StrUtil;

import org.json.JSONObject;

public class MdUrlResponse extends BaseResponse
{
	private String mdUrl;
	private String viewType;
	
	@Override
	protected void parseData(Context context, JSONObject json) throws Exception
	{
		mdUrl = StrUtil.fromJsonStr(json.optString("mdUrl"));
		if("".equals(mdUrl))
		{
			throw new Exception("mdUrl error");
		}
		viewType = StrUtil.fromJsonStr(json.optString("viewType"));
		if("".equals(viewType))
		{
			viewType = "0";
		}
	}

	public final String getMdUrl()
	{
		return mdUrl;
	}

}
