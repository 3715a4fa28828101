/*
 * Request data that appends a single orderNo pair to BaseReqData's pairs, with a null value if
 * setOrderNo was never called.
 */
package com.valdania.genuserclient_np.api.request;

import com.valdania.dap.net.reqdata.BaseReqData;
import com.my.androidlib.net.NameValuePair;

import java.util.List;

public class OrderNoRequest extends BaseReqData
{
	private String orderNo;

	public void setOrderNo(String orderNo)
	{
		this.orderNo = orderNo;
	}

	@Override
	public List<NameValuePair> buildRequestData()
	{
		List<NameValuePair> dataList = super.buildRequestData();
		dataList.add(new NameValuePair("orderNo", orderNo));
		return dataList;
	}

}
