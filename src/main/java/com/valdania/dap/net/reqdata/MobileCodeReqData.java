/*
 * Request carrying a mobile number and check code, with an optional date range, after
 * BaseReqData's tokenId.
 */
package com.valdania.dap.net.reqdata;

import com.my.androidlib.net.NameValuePair;
import com.my.androidlib.utility.StrUtil;

import java.util.List;

/**
 * 
 * 功能描述：带手机号和验证码的请求实体
 *
 */
public class MobileCodeReqData extends BaseReqData{
	
	private String startDate;
	
	private String endDate;
	
	private String mobile;
	
	private String checkCode;
	
	@Override
	public List<NameValuePair> buildRequestData() {
		List<NameValuePair> list = super.buildRequestData();
		// Each date bound is checked on its own, so either one may be sent without the other.
		if (!StrUtil.isNull(startDate))
			list.add(new NameValuePair("startDate", startDate));
		if (!StrUtil.isNull(endDate))
			list.add(new NameValuePair("endDate", endDate));
		// mobile and checkCode are added unconditionally. For example, with only those two set and
		// a global token, the list is tokenId, mobile, checkCode.
		list.add(new NameValuePair("mobile", mobile));
		list.add(new NameValuePair("checkCode", checkCode));
		return list;
	}
	

	public void setCheckCode(String checkCode) {
		this.checkCode = checkCode;
	}


	public void setMobile(String mobile) {
		this.mobile = mobile;
	}


	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}


	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
}
