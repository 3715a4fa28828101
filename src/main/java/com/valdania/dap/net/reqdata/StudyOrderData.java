/*
 * Extends the base parameters with a study key, a hospital id and an order id, which are always
 * sent. The sender fields fromUser and fromUserType are also added, each only when StrUtil.isNull
 * is false for it.
 */
package com.valdania.dap.net.reqdata;

import com.my.androidlib.net.NameValuePair;
import com.my.androidlib.utility.StrUtil;

import java.util.List;

/**
 * 
 * 根据studyPk  hospitalId orderId 查询
 *
 */
public class StudyOrderData extends BaseReqData {

	private String studyPk;
	private String hospitalId;
	private String orderId;
	
	/**
	 * These two go into the request only when set, while the three ids above are sent even when
	 * null.
	 */
	private String fromUser;
	private String fromUserType;
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	
	public void setStudyPk(String studyPk) {
		this.studyPk = studyPk;
	}

	@Override
	public List<NameValuePair> buildRequestData() {
		final List<NameValuePair> params = super.buildRequestData();
		params.add(new NameValuePair("studyPk", studyPk));
		params.add(new NameValuePair("hospitalId", hospitalId));
		params.add(new NameValuePair("orderId", orderId));
		
		if(!StrUtil.isNull(fromUser))
			params.add(new NameValuePair("fromUser", fromUser));
		if(!StrUtil.isNull(fromUserType))
			params.add(new NameValuePair("fromUserType", fromUserType));

		return params;
	}

	public void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}
}
