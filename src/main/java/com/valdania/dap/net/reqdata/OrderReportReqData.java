/*
 * Sends the tokenId from BaseReqData followed by orderId and reportId.
 */
package com.valdania.dap.net.reqdata;

import com.my.androidlib.net.NameValuePair;

import java.util.List;

public class OrderReportReqData extends BaseReqData{
	private String orderId;
	private String reportId;
	@Override
	public List<NameValuePair> buildRequestData() {
		List<NameValuePair> list = super.buildRequestData();
		// Both ids are added unconditionally, so an unset one still yields a pair whose value is
		// null.
		list.add(new NameValuePair("orderId", orderId));
		list.add(new NameValuePair("reportId", reportId));
		return list;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public void setReportId(String reportId) {
		this.reportId = reportId;
	}
}
