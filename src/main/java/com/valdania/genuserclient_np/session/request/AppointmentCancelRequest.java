/*
 * Builds a request for the /order/appointmentCancel.htm path with ServerConfig.secondValue, and
 * the supplied OnResponseListener receives the server's reply.
 */
package com.valdania.genuserclient_np.session.request;

import com.valdania.dap.metadata.ServerConfig;
import com.my.androidlib.net.HttpRequestTask;

import app.request.api.RequestBase;

public class AppointmentCancelRequest extends RequestBase {

	public AppointmentCancelRequest(
			HttpRequestTask.OnResponseListener onResponseListener) {

		super(onResponseListener, ServerConfig.secondValue, "/order/appointmentCancel.htm");
	}

}
