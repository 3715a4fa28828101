/*
 * Builds a two-pair request of message content and token on a new list, not on BaseReqData, so no
 * base parameters are included.
 */
package com.valdania.dap.net.reqdata;

import com.my.androidlib.net.NameValuePair;
import com.my.androidlib.net.RequestData;

import java.util.LinkedList;
import java.util.List;

public class ContentTokenData extends RequestData {
	// 消息体
	private String content;
	// 用户token凭证
	private String tokenId;

	public void setContent(String content) {
		this.content = content;
	}

	public void setTokenId(String tokenId) {
		this.tokenId = tokenId;
	}

	@Override
	public List<NameValuePair> buildRequestData() {
		// Fields that were never set are still added, as pairs holding null values.
		final List<NameValuePair> params = new LinkedList<NameValuePair>();
		params.add(new NameValuePair("content", content));
		params.add(new NameValuePair("tokenId", tokenId));
		return params;
	}

}
