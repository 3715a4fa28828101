/*
 * Targets /pay/myOrderDetail.htm, which differs from the /order/myOrderDetail.htm path, with
 * ServerConfig.secondValue; the listener gets the reply.
 */
package com.valdania.genuserclient_np.session.request;

import com.valdania.dap.metadata.ServerConfig;
import com.my.androidlib.net.HttpRequestTask;

import app.request.api.RequestBase;

public class PayOrderDetailRequest extends RequestBase {

	public PayOrderDetailRequest(
			HttpRequestTask.OnResponseListener onResponseListener) {

		super(onResponseListener, ServerConfig.secondValue, "/pay/myOrderDetail.htm");
	}

}
