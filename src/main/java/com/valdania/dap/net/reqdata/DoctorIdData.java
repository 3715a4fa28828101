/*
 * Extends the base parameters with a single doctor id pair, which is added even when the id is
 * unset.
 */
package com.valdania.dap.net.reqdata;

import com.my.androidlib.net.NameValuePair;

import java.util.List;

public class DoctorIdData extends BaseReqData {

	/**
	 * Key for the doctor id pair. It stays "doctorId" because nothing shown reassigns it.
	 */
	private String paramName = "doctorId";

	public final void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}

	private String doctorId;

	@Override
	public List<NameValuePair> buildRequestData() {
		final List<NameValuePair> params = super.buildRequestData();
		params.add(new NameValuePair(paramName, doctorId));
		return params;
	}

}
