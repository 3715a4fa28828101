/*
 * Sends the user back to MainActivity when BaseResponse reports an invalid session. MyApplication
 * registers one instance at startup, and the extra tells MainActivity which action started it.
 */
package com.valdania.genuserclient_np;

import android.content.Intent;

import app.net.response.BaseResponse;

import com.valdania.genuserclient_np.activity.MainActivity;

class AppCallback implements BaseResponse.SessionInvalidListener {
	final MyApplication application;

	AppCallback(MyApplication application) {
		this.application = application;
	}

	@Override
	public void onSessionInvalid() {
		// The application context is not an activity, so FLAG_ACTIVITY_NEW_TASK is required to
		// start an activity from it. FLAG_ACTIVITY_CLEAR_TOP drops any screens that sit above an
		// existing MainActivity.
		Intent intent = new Intent(application.getApplicationContext(), MainActivity.class);
		intent.putExtra(MainActivity.EXTRA_START_ACTIVITY, BaseResponse.SESSION_INVALID_ACTION);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		application.getApplicationContext().startActivity(intent);
	}
}
