/*
 * Creates a request for /patient/checkPatient.htm with ServerConfig.secondValue; RequestBase does
 * the sending and the listener gets the reply.
 */
package com.valdania.genuserclient_np.session.request;

import com.valdania.dap.metadata.ServerConfig;
import com.my.androidlib.net.HttpRequestTask;

import app.request.api.RequestBase;

public class CheckPatientRequest extends RequestBase {

	public CheckPatientRequest(
			HttpRequestTask.OnResponseListener onResponseListener) {

		super(onResponseListener, ServerConfig.secondValue, "/patient/checkPatient.htm");
	}

}
