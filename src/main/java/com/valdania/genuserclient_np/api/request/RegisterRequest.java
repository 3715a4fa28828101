/*
 * Builds account sign-up request data directly on RequestData rather than BaseReqData, so the list
 * holds only the pairs added here.
 */
package com.valdania.genuserclient_np.api.request;

import com.my.androidlib.net.NameValuePair;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.MD5Util;
import com.my.androidlib.utility.StrUtil;

import java.util.LinkedList;
import java.util.List;

public class RegisterRequest extends RequestData
{
	private String userMobile;
	/**
	 * userType, channelType and terminalType have no setters, so every request sends 1, 01 and 1.
	 */
	private int userType = 1;
	private String userNickName;
	private String channelType = "01";
	private String referrer;
	private int terminalType = 1;
	private String password;
	private String verifyCode;

	public void setUserMobile(String username)
	{
		this.userMobile = username;
	}

	public void setUserNickName(String name)
	{
		this.userNickName = name;
	}

	@Override
	public List<NameValuePair> buildRequestData()
	{
		List<NameValuePair> reqData = new LinkedList<NameValuePair>();
		reqData.add(new NameValuePair("userNickName", userNickName));
		// The password is hashed with MD5Util.getMD5 and lowercased only when the list is built,
		// so setPassword must be called before buildRequestData.
		reqData.add(new NameValuePair("loginPwd", MD5Util.getMD5(password).toLowerCase()));
		reqData.add(new NameValuePair("userMobile", userMobile));
		reqData.add(new NameValuePair("userType", "" + this.userType));
		reqData.add(new NameValuePair("channelType", this.channelType));
		reqData.add(new NameValuePair("terminalType", "" + this.terminalType));
		reqData.add(new NameValuePair("verifyCode", this.verifyCode));
		// referrer is added only when StrUtil.isNull does not report it.
		if (!StrUtil.isNull(referrer))
		{
			reqData.add(new NameValuePair("referrer", referrer));
		}
		return reqData;
	}

	public void setPassword(String pwd)
	{
		this.password = pwd;
	}

	public void setVerifyCode(String code)
	{
		this.verifyCode = code;
	}
}
