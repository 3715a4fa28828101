/*
 * Targets /userRegister.htm through RequestBase's two-argument constructor, so no ServerConfig
 * value is passed, unlike the other requests here.
 */
package com.valdania.genuserclient_np.session.request;

import com.my.androidlib.net.HttpRequestTask;

import app.request.api.RequestBase;

public class RegisterRequest extends RequestBase {

	public RegisterRequest(
			HttpRequestTask.OnResponseListener onResponseListener) {

		super(onResponseListener, "/userRegister.htm");
	}

}
