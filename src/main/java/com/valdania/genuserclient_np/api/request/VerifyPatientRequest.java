/*
 * Request data for verifying a patient. It adds checkCode and then patientId to BaseReqData's
 * pairs, each only when StrUtil.isNull does not report it, so a request with neither set carries
 * only the base pairs.
 */
package com.valdania.genuserclient_np.api.request;

import com.valdania.dap.net.reqdata.BaseReqData;
import com.my.androidlib.net.NameValuePair;
import com.my.androidlib.utility.StrUtil;

import java.util.List;

public class VerifyPatientRequest extends BaseReqData
{

	private String patientId;
	private String checkCode;

	public void setCheckCode(String checkCode)
	{
		this.checkCode = checkCode;
	}

	public void setPatientId(String patientId)
	{
		this.patientId = patientId;
	}

	@Override
	public List<NameValuePair> buildRequestData()
	{
		List<NameValuePair> dataList = super.buildRequestData();
		if (!StrUtil.isNull(checkCode))
		{
			dataList.add(new NameValuePair("checkCode", checkCode));
		}
		if (!StrUtil.isNull(patientId))
		{
			dataList.add(new NameValuePair("patientId", patientId));
		}
		return dataList;
	}

}
