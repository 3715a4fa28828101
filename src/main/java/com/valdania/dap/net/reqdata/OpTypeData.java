/*
 * Extends the doctor id request from DoctorIdData with an integer operation type, so requests
 * carry doctorId first and then opType.
 */
package com.valdania.dap.net.reqdata;

import com.my.androidlib.net.NameValuePair;

import java.util.List;

public class OpTypeData extends DoctorIdData{
	
	/**
	 * Starts at 0, so an unset operation type is sent as opType="0".
	 */
	private int opType;

	public final int getOpType() {
		return opType;
	}


	@Override
	public List<NameValuePair> buildRequestData() {
		final List<NameValuePair> params = super.buildRequestData();
		params.add(new NameValuePair("opType", "" + opType));
		return params;
	}


	public final void setOpType(int opType) {
		this.opType = opType;
	}
	

}
