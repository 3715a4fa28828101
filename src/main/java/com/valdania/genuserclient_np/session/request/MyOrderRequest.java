/*
 * Targets /order/myOrder.htm, the same path MyOrderListRequest uses, with
 * ServerConfig.secondValue, and the listener gets the reply.
 */
package com.valdania.genuserclient_np.session.request;

import com.valdania.dap.metadata.ServerConfig;
import com.my.androidlib.net.HttpRequestTask;

import app.request.api.RequestBase;

public class MyOrderRequest extends RequestBase {

	public MyOrderRequest(
			HttpRequestTask.OnResponseListener onResponseListener) {

		super(onResponseListener, ServerConfig.secondValue, "/order/myOrder.htm");
	}

}
