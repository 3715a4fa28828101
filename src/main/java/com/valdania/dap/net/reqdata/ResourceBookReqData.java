/*
 * Booking request: after BaseReqData's tokenId it sends seven fields naming the patient, the
 * resource and its number, the doctor, and the booked date, time and type.
 */
package com.valdania.dap.net.reqdata;

import com.my.androidlib.net.NameValuePair;

import java.util.List;

/**
 * 
 * 功能描述:预约申请
 * 
 */
public class ResourceBookReqData extends BaseReqData {
	private String patientId;
	private String resourceId;
	private String resourceNumber;
	private String hosDocId;
	private String resDate;
	private String resTime;
	private String resType;
	@Override
	public List<NameValuePair> buildRequestData() {
		// All seven pairs are added unconditionally and in this fixed order. A field left unset is
		// still sent, with a null value, so every setter needs to be called for each pair to hold
		// a value.
		List<NameValuePair> list = super.buildRequestData();
		list.add(new NameValuePair("patientId", patientId));
		list.add(new NameValuePair("resourceId", resourceId));
		list.add(new NameValuePair("resourceNumber", resourceNumber));
		list.add(new NameValuePair("hosDocId", hosDocId));
		list.add(new NameValuePair("resDate", resDate));
		list.add(new NameValuePair("resTime", resTime));
		list.add(new NameValuePair("resType", resType));
		return list;
	}
	public void setHosDocId(String hosDocId) {
		this.hosDocId = hosDocId;
	}
	public void setResDate(String resDate) {
		this.resDate = resDate;
	}
	public void setResTime(String resTime) {
		this.resTime = resTime;
	}
	public void setResType(String resType) {
		this.resType = resType;
	}
	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}
	public void setResourceNumber(String resourceNumber) {
		this.resourceNumber = resourceNumber;
	}
	public void setPatientId(String patientId) {
		this.patientId = patientId;
	}
}
