/*
 * Request data that appends one patientId pair to BaseReqData's pairs. The pair is added even when
 * no id was set.
 */
package com.valdania.genuserclient_np.api.request;

import com.valdania.dap.net.reqdata.BaseReqData;
import com.my.androidlib.net.NameValuePair;

import java.util.List;

public class PatientIdRequest extends BaseReqData
{

	private String patientId;

	public final void setPatientId(String patientId)
	{
		this.patientId = patientId;
	}

	@Override
	public List<NameValuePair> buildRequestData()
	{
		List<NameValuePair> dataList = super.buildRequestData();
		dataList.add(new NameValuePair("patientId", patientId));
		return dataList;
	}
}
