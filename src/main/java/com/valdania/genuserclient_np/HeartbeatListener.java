/*
 * Reads each heartbeat response and schedules the next heartbeat from its outcome, which keeps the
 * chain that SessionManager started running.
 */
package com.valdania.genuserclient_np;

import app.net.response.BaseResponse;

import com.my.androidlib.net.HttpRequestTask;
import com.my.androidlib.net.HttpResponseResult;
import com.my.androidlib.net.RequestData;

final class HeartbeatListener implements HttpRequestTask.OnResponseListener {
	@Override
	public void onResponse(RequestData request, HttpResponseResult hrr) {
		// Type 1 is the type HeartbeatTask sets on its request. Toasts are turned off for this
		// response. On success the next run waits 1,200,000 ms (20 minutes); on failure it retries
		// after 10,000 ms.
		if (request.getType() == 1) {
			BaseResponse response = new BaseResponse();
			response.setShowToast(false);
			if (response.handleResponse(null, hrr)) {
				SessionManager.scheduleHeartbeat(20 * 60 * 1000L);
			} else {
				SessionManager.scheduleHeartbeat(10000L);
			}
		}
	}
}
