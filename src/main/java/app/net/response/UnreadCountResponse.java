/*
 * Reads the unread count from a successful response. getInt makes "noReadCount" required, so a
 * missing or non-numeric value fails the response and leaves the count unchanged.
 */
package app.net.response;

import android.content.Context;

import org.json.JSONObject;

public class UnreadCountResponse extends BaseResponse
{
	private int noReadCount;

	public int getNoReadCount()
	{
		return noReadCount;
	}

	@Override
	protected void parseData(Context context, JSONObject json) throws Exception
	{
		super.parseData(context, json);
		noReadCount=json.getInt("noReadCount");
	}
	
	
}
