/*
 * Builds the parameters for a doctor schedule query. Only the fields that StrUtil.isNull does not
 * reject are added to the pairs from BaseReqData.
 */
package com.valdania.dap.net.reqdata;

import com.my.androidlib.net.NameValuePair;
import com.my.androidlib.utility.StrUtil;

import java.util.List;

public class DoctorScheduleRequestData extends BaseReqData
{
	private String docId;

	private String resDate;

	private String resourceId;

	public void setDocId(String docId)
	{
		this.docId = docId;
	}

	public void setResDate(String resDate)
	{
		this.resDate = resDate;
	}

	public List<NameValuePair> buildRequestData()
	{
		List<NameValuePair> queryDatas = super.buildRequestData();
		// Each optional field is checked on its own. For example, with docId "D1" and the other
		// two unset, only docId follows the base pairs.
		if (!StrUtil.isNull(docId))
		{
			queryDatas.add(new NameValuePair("docId", docId));
		}

		if (!StrUtil.isNull(resDate))
		{
			queryDatas.add(new NameValuePair("resDate", resDate));
		}

		// resourceId is checked last, so when it is present it is the final pair.
		if (!StrUtil.isNull(resourceId))
		{
			queryDatas.add(new NameValuePair("resourceId", resourceId));
		}

		return queryDatas;
	}

	public void setResourceId(String resourceId)
	{
		this.resourceId = resourceId;
	}

}
