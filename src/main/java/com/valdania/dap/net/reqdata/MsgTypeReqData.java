/*
 * Adds a "msgType" pair after the list built by PagedRequestData's buildRequestData.
 */
package com.valdania.dap.net.reqdata;

import com.my.androidlib.net.NameValuePair;

import java.util.List;

/**
 * 
 * 功能描述：请求消息通过消息类型
 * 
 */
public class MsgTypeReqData extends PagedRequestData{

	private int msgType;
	
	@Override
	public List<NameValuePair> buildRequestData() {
		List<NameValuePair> list=super.buildRequestData();
		// The int is turned into decimal text by string concatenation, so a type that was never
		// set is sent as "0".
		list.add (new NameValuePair("msgType",msgType+""));
		return list;
	}

	public final int getMsgType() {
		return msgType;
	}
	public final void setMsgType(int msgType) {
		this.msgType = msgType;
	}
}
