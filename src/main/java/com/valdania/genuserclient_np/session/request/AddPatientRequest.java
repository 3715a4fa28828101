/*
 * Builds a request for the /patient/addPatient.htm path with ServerConfig.secondValue, and the
 * given listener receives the reply.
 */
package com.valdania.genuserclient_np.session.request;

import com.valdania.dap.metadata.ServerConfig;
import com.my.androidlib.net.HttpRequestTask;

import app.request.api.RequestBase;

public class AddPatientRequest extends RequestBase {

	public AddPatientRequest(
			HttpRequestTask.OnResponseListener onResponseListener) {

		super(onResponseListener, ServerConfig.secondValue, "/patient/addPatient.htm");
	}

}
