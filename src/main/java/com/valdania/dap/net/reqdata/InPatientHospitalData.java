/*
 * Extends the date range request built by PatientDateRangeRequestData with one in-patient hospital
 * id pair, appended after the parent's pairs.
 */
package com.valdania.dap.net.reqdata;

import com.my.androidlib.net.NameValuePair;

import java.util.List;

public class InPatientHospitalData extends PatientDateRangeRequestData {

	private String inPatientHosId ;
	
	@Override
	public List<NameValuePair> buildRequestData() {
		final List<NameValuePair> params = super.buildRequestData();
		params.add(new NameValuePair("inPatientHosId", inPatientHosId));
		return params;
	}
	

	public void setInPatientHosId(String inPatientHosId) {
		this.inPatientHosId = inPatientHosId;
	}
    
}
