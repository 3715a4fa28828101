/*
 * Appends fixed paging pairs after the department and region filters of DeptRegionData.
 */
package com.valdania.dap.net.reqdata;

import com.my.androidlib.net.NameValuePair;

import java.util.List;

public class PagingDeptRegionData extends DeptRegionData {

	private String lastUserId = "0";
	private int direction = 1;
	/**
	 * Together these send the start id "0", direction 1 and a count of "2147483647". No setter
	 * changes them.
	 */
	private int count = Integer.MAX_VALUE;

	@Override
	public List<NameValuePair> buildRequestData() {
		final List<NameValuePair> params = super.buildRequestData();
		params.add(new NameValuePair("lastUserId", lastUserId));
		params.add(new NameValuePair("direction", "" + direction));
		params.add(new NameValuePair("count", "" + count));
		return params;
	}
}
