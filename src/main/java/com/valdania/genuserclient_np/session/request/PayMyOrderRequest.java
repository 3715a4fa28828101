/*
 * Targets /pay/myOrder.htm, which differs from the /order/myOrder.htm path, with
 * ServerConfig.secondValue; the listener gets the reply.
 */
package com.valdania.genuserclient_np.session.request;

import com.valdania.dap.metadata.ServerConfig;
import com.my.androidlib.net.HttpRequestTask;

import app.request.api.RequestBase;

public class PayMyOrderRequest extends RequestBase {

	public PayMyOrderRequest(
			HttpRequestTask.OnResponseListener onResponseListener) {

		super(onResponseListener, ServerConfig.secondValue, "/pay/myOrder.htm");
	}

}
