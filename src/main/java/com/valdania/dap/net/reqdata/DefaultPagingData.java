/*
 * Extends the base parameters with fixed paging values: start id "0", direction 2 and the largest
 * int as count.
 */
package com.valdania.dap.net.reqdata;

import com.my.androidlib.net.NameValuePair;

import java.util.List;

/**
 * 
 * 默认 用户，lastUserId, direction, count
 *
 */
public class DefaultPagingData extends BaseReqData {

	@Override
	public List<NameValuePair> buildRequestData() {
		final List<NameValuePair> params = super.buildRequestData();
		params.add(new NameValuePair("lastUserId", "0"));
		params.add(new NameValuePair("direction", "" + 2));
		// Integer.MAX_VALUE turns into the string "2147483647".
		params.add(new NameValuePair("count", "" + Integer.MAX_VALUE));
		return params;
	}
}
