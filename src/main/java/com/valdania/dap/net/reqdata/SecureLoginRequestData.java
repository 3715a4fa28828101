/*
 * Builds login parameters like LoginRequestData, except that when pwdMode is 1 it salts the
 * password digest with rand and sends rand alongside it. The fixed client fields channelType,
 * terminalType and version follow. appType closes the list only when it has been set through
 * setAppType.
 */
package com.valdania.dap.net.reqdata;

import android.annotation.SuppressLint;

import com.my.androidlib.net.NameValuePair;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.MD5Util;
import com.my.androidlib.utility.StrUtil;

import java.util.LinkedList;
import java.util.List;

public class SecureLoginRequestData extends RequestData
{
	private String	loginName;

	private String	loginPwd;

	private int		userType;

	private String channelType = "01";

	private int terminalType = 1;

	private int version = 7;

	/**
	 * rand is sent, and mixed into the digest, only when pwdMode is 1, so it must be set before
	 * building.
	 */
	private String	rand;

	private int		pwdMode = 1;
	
	private String appType;
	
	public String getLoginPwd()
	{
		return loginPwd;
	}

	public void setAppType(String appType) {
		this.appType = appType;
	}

	public String getLoginName()
	{
		return loginName;
	}

	/**
	 * The suppression covers the toLowerCase calls, which are made without a Locale.
	 */
	@SuppressLint("DefaultLocale")
	public List<NameValuePair> buildRequestData()
	{
		List<NameValuePair> queryDatas = new LinkedList<NameValuePair>();

		queryDatas.add(new NameValuePair("loginName", loginName));
		// Any pwdMode other than 1 or 0 adds neither rand nor loginPwd.
		if (pwdMode == 1)
		{
			queryDatas.add(new NameValuePair("rand", rand));
			// MD5 of (lowercase MD5 of the password + rand)
			queryDatas.add(new NameValuePair("loginPwd", MD5Util.getMD5(MD5Util.getMD5(loginPwd).toLowerCase()+rand).toLowerCase()));
		}
		else if (pwdMode == 0)
		{
			// In this mode the password goes out unchanged and rand is not sent.
			queryDatas.add(new NameValuePair("loginPwd", loginPwd));
		}
		// userType 3 becomes "3" through concatenation.
		queryDatas.add(new NameValuePair("userType", "" + userType));
		queryDatas.add(new NameValuePair("channelType", channelType));
		queryDatas.add(new NameValuePair("terminalType", terminalType + ""));
		queryDatas.add(new NameValuePair("version", version + ""));
		if(!StrUtil.isNull(appType)){
			queryDatas.add(new NameValuePair("appType", appType));
		}
		
		return queryDatas;
	}

	public void setRand(String rand)
	{
		this.rand = rand;
	}

	public void setLoginName(String loginName)
	{
		this.loginName = loginName;
	}

	public void setLoginPwd(String loginPwd)
	{
		this.loginPwd = loginPwd;
	}

	public void setUserType(int userType)
	{
		this.userType = userType;
	}
}
