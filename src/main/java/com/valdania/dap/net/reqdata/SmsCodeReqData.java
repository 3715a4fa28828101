/*
 * Verification code request: after BaseReqData's tokenId it sends an optional mobile, the
 * userType, the use value and an optional checkCode.
 */
package com.valdania.dap.net.reqdata;

import com.my.androidlib.net.NameValuePair;
import com.my.androidlib.utility.StrUtil;

import java.util.List;

/**
 * 
 * 功能描述：获取验证码
 *
 */
public class SmsCodeReqData extends BaseReqData{
	
	private String mobile;
	
	private int userType;
	
	private String use;
	
	private String checkCode;
	
	@Override
	public List<NameValuePair> buildRequestData() {
		List<NameValuePair> list = super.buildRequestData();
		if (!StrUtil.isNull(mobile))
			list.add(new NameValuePair("mobile", mobile));
		// userType and use are added on every build. userType is an int, so it is sent as "0"
		// unless setUserType gave another value, and use holds null until setUse is called.
		list.add(new NameValuePair("userType", userType+""));
		list.add(new NameValuePair("use", use));
		if (!StrUtil.isNull(checkCode))
			list.add(new NameValuePair("checkCode", checkCode));
		return list;
	}
	
	public void setCheckCode(String checkCode) {
		this.checkCode = checkCode;
	}
	
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setUse(String use) {
		this.use = use;
	}
	
	public void setUserType(int userType) {
		this.userType = userType;
	}

}
