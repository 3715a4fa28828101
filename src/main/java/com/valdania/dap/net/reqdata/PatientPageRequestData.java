/*
 * Adds patientId and pageSize after PagedRequestData's pairs, so the list ends with lastId,
 * direction, count, patientId and pageSize.
 */
package com.valdania.dap.net.reqdata;

import com.my.androidlib.net.NameValuePair;

import java.util.List;

public class PatientPageRequestData extends PagedRequestData {
	private String	patientId;
	private int		pageSize;

	public List<NameValuePair> buildRequestData() {
		List<NameValuePair> queryDatas = super.buildRequestData();
		queryDatas.add(new NameValuePair("patientId", patientId));
		// pageSize stays 0 unless setPageSize is called, and 0 is sent as "0".
		queryDatas.add(new NameValuePair("pageSize", "" + pageSize));
		return queryDatas;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public void setPatientId(String patientId) {
		this.patientId = patientId;
	}
}
