/*
 * Extends the base parameters with one hospital id pair, which is added even when the id was never
 * set.
 */
package com.valdania.dap.net.reqdata;

import com.my.androidlib.net.NameValuePair;

import java.util.List;

public class HospitalIdData extends BaseReqData {

	private String hospitalId;

	@Override
	public List<NameValuePair> buildRequestData() {
		final List<NameValuePair> params = super.buildRequestData();
		params.add(new NameValuePair("hospitalId", hospitalId));
		return params;
	}

	public void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}
}
