/*
 * Builds a request for the /queue/hosQueue.htm path with ServerConfig.secondValue, and the
 * supplied listener receives the reply.
 */
package com.valdania.genuserclient_np.session.request;

import com.valdania.dap.metadata.ServerConfig;
import com.my.androidlib.net.HttpRequestTask;

import app.request.api.RequestBase;

public class HosQueueRequest extends RequestBase {

	public HosQueueRequest(
			HttpRequestTask.OnResponseListener onResponseListener) {

		super(onResponseListener, ServerConfig.secondValue, "/queue/hosQueue.htm");
	}

}
