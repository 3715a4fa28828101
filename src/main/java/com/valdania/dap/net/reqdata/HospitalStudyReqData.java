/*
 * Sends the tokenId from BaseReqData plus hospitalId and studyId.
 */
package com.valdania.dap.net.reqdata;

import com.my.androidlib.net.NameValuePair;

import java.util.List;

public class HospitalStudyReqData extends BaseReqData {
	private String hospitalId;
	private String studyId;
	@Override
	public List<NameValuePair> buildRequestData() {
		List<NameValuePair> list = super.buildRequestData();
		// Both pairs are added unconditionally, so an id that was never set still produces its
		// name with a value holding null.
		list.add(new NameValuePair("hospitalId", hospitalId));
		list.add(new NameValuePair("studyId", studyId));
		return list;
	}
	public final void setStudyId(String studyId) {
		this.studyId = studyId;
	}
	public final void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}
}
