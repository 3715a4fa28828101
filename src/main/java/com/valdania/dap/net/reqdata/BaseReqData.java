/*
 * Base for requests that carry a login token. buildRequestData starts each subclass's parameter
 * list with one "tokenId" pair, taken from the instance's own token or else from a static token
 * shared by all instances. Subclasses then append their own fields to the list it returns.
 */
package com.valdania.dap.net.reqdata;

import com.my.androidlib.net.NameValuePair;
import com.my.androidlib.net.RequestData;
import com.my.androidlib.utility.StrUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 功能描述：已登录用户的请求实体
 * 
 */
public class BaseReqData extends RequestData {
	private static String cookieStr;
	private String tokenId;
	/**
	 * Shared by every instance; it is set through setGlobalTokenId and read only when an instance
	 * has no token of its own.
	 */
	private static String sTokenId;

	@Override
	public List<NameValuePair> buildRequestData() {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		// 优先使用实例自身的tokenId，否则使用全局tokenId
		if (!StrUtil.isNull(tokenId)) {
			list.add(new NameValuePair("tokenId", tokenId));
		}else if(!StrUtil.isNull(sTokenId)){
			list.add(new NameValuePair("tokenId", sTokenId));
		}
		return list;
	}

	public BaseReqData(String tokenId) {
		this.tokenId = tokenId;
	}

	public BaseReqData() {

	}

	public static String getCookieStr() {
		return cookieStr;
	}

	public String getTokenId() {
		return tokenId;
	}

	public static String getGlobalTokenId() {
		return sTokenId;
	}

	public static void setGlobalTokenId(String tokenId2) {
		sTokenId=tokenId2;
	}

}
