/*
 * Targets /order/myOrder.htm, the same path MyOrderRequest uses, with ServerConfig.secondValue,
 * and the listener receives the reply.
 */
package com.valdania.genuserclient_np.session.request;

import com.valdania.dap.metadata.ServerConfig;
import com.my.androidlib.net.HttpRequestTask;

import app.request.api.RequestBase;

public class MyOrderListRequest extends RequestBase {

	public MyOrderListRequest(
			HttpRequestTask.OnResponseListener onResponseListener) {

		super(onResponseListener, ServerConfig.secondValue, "/order/myOrder.htm");
	}

}
