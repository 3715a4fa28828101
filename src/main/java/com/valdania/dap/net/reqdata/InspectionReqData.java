/*
 * Sends the tokenId from BaseReqData followed by hosId and inspectionId.
 */
package com.valdania.dap.net.reqdata;

import com.my.androidlib.net.NameValuePair;

import java.util.List;

public class InspectionReqData extends BaseReqData {
	private String hosId;
	private String inspectionId;

	@Override
	public List<NameValuePair> buildRequestData() {
		List<NameValuePair> list = super.buildRequestData();
		// Both pairs are added with no check, so an id that was never set is still sent as a pair
		// holding null.
		list.add(new NameValuePair("hosId", hosId));
		list.add(new NameValuePair("inspectionId", inspectionId));
		return list;
	}

	public void setHosId(String hosId) {
		this.hosId = hosId;
	}

	public void setInspectionId(String inspectionId) {
		this.inspectionId = inspectionId;
	}

}
