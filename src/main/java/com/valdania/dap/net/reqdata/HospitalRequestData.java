/*
 * Builds a request that holds exactly one pair, hospitalId.
 */
package com.valdania.dap.net.reqdata;

import com.my.androidlib.net.NameValuePair;
import com.my.androidlib.net.RequestData;

import java.util.ArrayList;
import java.util.List;

public class HospitalRequestData extends RequestData {
	private String hospitalId;

	public List<NameValuePair> buildRequestData() {
		// A new list is used rather than a superclass call, so no base pairs are included and
		// hospitalId is sent even when it is unset.
		List<NameValuePair> queryDatas = new ArrayList<NameValuePair>();
		queryDatas.add(new NameValuePair("hospitalId", hospitalId));
		return queryDatas;
	}

	public void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}

}
