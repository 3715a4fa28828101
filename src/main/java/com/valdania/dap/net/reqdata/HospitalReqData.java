/*
 * Adds a single "hospitalId" pair after whatever DeptRegionData's buildRequestData returns; the
 * pair is added even when no id was set.
 */
package com.valdania.dap.net.reqdata;

import com.my.androidlib.net.NameValuePair;

import java.util.List;

public class HospitalReqData extends DeptRegionData{

	private String hospitalId;
	
	@Override
	public List<NameValuePair> buildRequestData() {
		List<NameValuePair> list = super.buildRequestData();
		list.add(new NameValuePair("hospitalId", hospitalId));
		return list;
	}

	public final void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}
}
