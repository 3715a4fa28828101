/*
 * Appends an optional "patientId" pair to BaseReqData's tokenId list. When StrUtil.isNull reports
 * the id as unset, the request carries only the token, or nothing if no token is set either.
 */
package com.valdania.dap.net.reqdata;

import com.my.androidlib.net.NameValuePair;
import com.my.androidlib.utility.StrUtil;

import java.util.List;

public class PatientIdReqData extends BaseReqData{
	
	private String patientId;
	
	@Override
	public List<NameValuePair> buildRequestData() {
		List<NameValuePair> list = super.buildRequestData();
		if (!StrUtil.isNull(patientId))
			list.add(new NameValuePair("patientId", patientId));
		return list;
	}
	

	public void setPatientId(String patientId) {
		this.patientId = patientId;
	}
}
