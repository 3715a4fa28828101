/*
 * Identity check request: after the tokenId from BaseReqData it adds name, mobile, checkCode and
 * cardId, each only when set.
 */
package com.valdania.dap.net.reqdata;

import com.my.androidlib.net.NameValuePair;
import com.my.androidlib.utility.StrUtil;

import java.util.List;

public class IdentityVerifyReqData extends BaseReqData{

	private String name;
	private String mobile;
	private String checkCode;
	private String cardId; //卡ID（可选）
	
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	@Override
	public List<NameValuePair> buildRequestData() {
		// The four checks are independent. For example, with only mobile and checkCode set and a
		// token available, the list is tokenId, mobile, checkCode.
		List<NameValuePair> list = super.buildRequestData();
		if (!StrUtil.isNull(name)) {
			list.add(new NameValuePair("name", name));
		}
		if (!StrUtil.isNull(mobile)) {
			list.add(new NameValuePair("mobile", mobile));
		}
		if (!StrUtil.isNull(checkCode)) {
			list.add(new NameValuePair("checkCode", checkCode));
		}
		if (!StrUtil.isNull(cardId)) {
			list.add(new NameValuePair("cardId", cardId));
		}
		return list;
	}
	public void setCheckCode(String checkCode) {
		this.checkCode = checkCode;
	}
}
