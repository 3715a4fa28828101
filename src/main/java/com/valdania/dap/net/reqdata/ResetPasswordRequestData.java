/*
 * Builds the parameters for resetting a password by mobile number and verification code. The new
 * password is sent as a lowercase MD5 digest.
 */
package com.valdania.dap.net.reqdata;

import android.annotation.SuppressLint;

import com.my.androidlib.net.NameValuePair;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.MD5Util;

import java.util.LinkedList;
import java.util.List;

public class ResetPasswordRequestData extends RequestData {
	private String mobile;
	private int userType;
	private String newPwd;
	private String verifyCode;

	public void setUserType(int userType) {
		this.userType = userType;
	}

	public void setNewPwd(String newPwd) {
		this.newPwd = newPwd;
	}

	@SuppressLint("DefaultLocale")
	public List<NameValuePair> buildRequestData() {
		// A fresh list is used, so there are no superclass pairs; the order is userType, newPwd,
		// mobile, verifyCode.
		List<NameValuePair> queryDatas = new LinkedList<NameValuePair>();

		queryDatas.add(new NameValuePair("userType", "" + userType));
		// Unlike LoginRequestData there is no pwdMode here, so the digest is always sent. The lint
		// suppression covers toLowerCase being called without a Locale.
		queryDatas.add(new NameValuePair("newPwd", MD5Util.getMD5(newPwd).toLowerCase()));
		queryDatas.add(new NameValuePair("mobile", mobile));
		queryDatas.add(new NameValuePair("verifyCode", verifyCode));

		return queryDatas;
	}

	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
