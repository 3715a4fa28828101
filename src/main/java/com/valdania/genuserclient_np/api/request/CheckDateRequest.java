/*
 * Request data that appends patientId and then checkDate to the pairs BaseReqData builds. Fields
 * left unset are still sent, with null values.
 */
package com.valdania.genuserclient_np.api.request;

import com.valdania.dap.net.reqdata.BaseReqData;
import com.my.androidlib.net.NameValuePair;

import java.util.List;

public class CheckDateRequest extends BaseReqData
{

	private String patientId;
	private String checkDate;

	public void setPatientId(String patientId)
	{
		this.patientId = patientId;
	}

	public void setCheckDate(String checkDate)
	{
		this.checkDate = checkDate;
	}

	@Override
	public List<NameValuePair> buildRequestData()
	{
		List<NameValuePair> dataList = super.buildRequestData();
		dataList.add(new NameValuePair("patientId", patientId));
		dataList.add(new NameValuePair("checkDate", checkDate));
		return dataList;
	}

}
