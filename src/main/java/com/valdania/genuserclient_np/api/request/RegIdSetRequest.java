/*
 * Request data that appends one regId pair to BaseReqData's pairs; the pair is sent with a null
 * value if setRegId was never called.
 */
package com.valdania.genuserclient_np.api.request;

import com.valdania.dap.net.reqdata.BaseReqData;
import com.my.androidlib.net.NameValuePair;

import java.util.List;

public class RegIdSetRequest extends BaseReqData
{
	private String regId;

	public final void setRegId(String regId)
	{
		this.regId = regId;
	}

	@Override
	public List<NameValuePair> buildRequestData()
	{
		List<NameValuePair> dataList = super.buildRequestData();
		dataList.add(new NameValuePair("regId", regId));
		return dataList;
	}
}
