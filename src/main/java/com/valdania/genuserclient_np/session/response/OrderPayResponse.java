/*
 * Keeps the payInfo and orderNo strings from an online payment reply, read after BaseResponse's
 * parsing.
 */
package com.valdania.genuserclient_np.session.response;

import android.content.Context;

import app.net.response.BaseResponse;

import com.my.androidlib.utility.StrUtil;

import org.json.JSONObject;

public class OrderPayResponse extends BaseResponse {

	private String payInfo; //在线支付订单信息，由服务端产生
	private String orderNo;	//在线支付订单流水号，由服务端产生
	public OrderPayResponse() {
		
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getPayInfo() {
		return payInfo;
	}
	
	@Override
	protected void parseData(Context context, JSONObject data) throws Exception {
		super.parseData(context, data);
		
		// optString lets the parse go on when either key is missing, where a get call would throw.
		payInfo = StrUtil.fromJsonStr(data.optString("payInfo"));
		
		orderNo = StrUtil.fromJsonStr(data.optString("orderNo"));
	}
}
