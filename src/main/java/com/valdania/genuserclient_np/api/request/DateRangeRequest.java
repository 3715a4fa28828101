/*
 * Request data that appends startDate, endDate and state to the pairs BaseReqData builds.
 */
package com.valdania.genuserclient_np.api.request;

import com.valdania.dap.net.reqdata.BaseReqData;
import com.my.androidlib.net.NameValuePair;

import java.util.List;

public class DateRangeRequest extends BaseReqData
{

	private String startDate;
	private String endDate;

	public void setState(String state)
	{
		this.state = state;
	}

	private String state;

	@Override
	public List<NameValuePair> buildRequestData()
	{
		// All three pairs are added unconditionally, so a field that was never set goes out as a
		// pair with a null value.
		List<NameValuePair> dataList = super.buildRequestData();
		dataList.add(new NameValuePair("startDate", startDate));
		dataList.add(new NameValuePair("endDate", endDate));
		dataList.add(new NameValuePair("state", state));
		return dataList;
	}

	public void setEndDate(String endDate)
	{
		this.endDate = endDate;
	}

	public void setStartDate(String startDate)
	{
		this.startDate = startDate;
	}
}
