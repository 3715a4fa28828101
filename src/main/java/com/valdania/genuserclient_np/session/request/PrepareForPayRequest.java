/*
 * Creates a request for the /pay/perpareForPayNew.htm path, spelled as shown, with
 * ServerConfig.secondValue; the listener receives the reply.
 */
package com.valdania.genuserclient_np.session.request;

import com.valdania.dap.metadata.ServerConfig;
import com.my.androidlib.net.HttpRequestTask;

import app.request.api.RequestBase;

public class PrepareForPayRequest extends RequestBase {
	public PrepareForPayRequest(
			HttpRequestTask.OnResponseListener onResponseListener) {

		super(onResponseListener, ServerConfig.secondValue, "/pay/perpareForPayNew.htm");
	}
}
