/*
 * Patient lookup request: after the tokenId from BaseReqData it adds up to five optional filters,
 * then adds type and mobile on every build.
 */
package com.valdania.dap.net.reqdata;

import com.my.androidlib.net.NameValuePair;
import com.my.androidlib.utility.StrUtil;

import java.util.List;

public class PatientQueryReqData extends BaseReqData {

	private String startDate;
	private String inPatientHosNum;
	private String endDate;
	private String checkCode;
	private String patientId;
	/**
	 * This is an int, so it defaults to 0 and is always sent, as "0" when setType2 was never
	 * called.
	 */
	private int type;
	private String mobile;
	
	@Override
	public List<NameValuePair> buildRequestData() {
		List<NameValuePair> list = super.buildRequestData();
		// Filters are appended in the fixed order startDate, endDate, patientId, inPatientHosNum,
		// checkCode, each only when set.
		if (!StrUtil.isNull(startDate))
			list.add(new NameValuePair("startDate", startDate));
		if (!StrUtil.isNull(endDate))
			list.add(new NameValuePair("endDate", endDate));
		if (!StrUtil.isNull(patientId))
			list.add(new NameValuePair("patientId", patientId));
		if (!StrUtil.isNull(inPatientHosNum))
			list.add(new NameValuePair("inPatientHosNum", inPatientHosNum));
		if (!StrUtil.isNull(checkCode))
			list.add(new NameValuePair("checkCode", checkCode));
		// For example, with only patientId, type 2 and a mobile set, the list after tokenId is
		// patientId, type "2", mobile.
		list.add(new NameValuePair("type", type+""));
		list.add(new NameValuePair("mobile", mobile));
		return list;
	}

	
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	public void setPatientId(String patientId) {
		this.patientId = patientId;
	}


	public void setCheckCode(String checkCode) {
		this.checkCode = checkCode;
	}


	public void setMobile(String mobile) {
		this.mobile = mobile;
	}


	public void setType2(int type) {
		this.type = type;
	}


	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}


	public void setInPatientHosNum(String inPatientHosNum) {
		this.inPatientHosNum = inPatientHosNum;
	}

	

}
