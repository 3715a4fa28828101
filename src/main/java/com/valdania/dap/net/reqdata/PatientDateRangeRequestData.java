/*
 * Builds a query for a patient and a date range, appending patientId, startDate and endDate after
 * BaseReqData's pairs.
 */
package com.valdania.dap.net.reqdata;

import com.my.androidlib.net.NameValuePair;

import java.util.List;

public class PatientDateRangeRequestData extends BaseReqData {
	private String	patientId;
	private String	startDate;
	private String	endDate;

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public List<NameValuePair> buildRequestData() {
		List<NameValuePair> queryDatas = super.buildRequestData();
		// All three values are appended unchecked and as given. The date format and the order of
		// start and end are left to the caller.
		queryDatas.add(new NameValuePair("patientId", patientId));
		queryDatas.add(new NameValuePair("startDate", startDate));
		queryDatas.add(new NameValuePair("endDate", endDate));
		return queryDatas;
	}

	public void setPatientId(String patientId) {
		this.patientId = patientId;
	}
}
