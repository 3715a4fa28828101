/*
 * Updates MainActivity's bottom-bar badge at index 1 from the shared AppConfig2.unreadCount on
 * every broadcast it receives, without reading the intent.
 */
package com.valdania.genuserclient_np.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valdania.genuserclient_np.config.AppConfig2;

class MainUpdateReceiver extends BroadcastReceiver {
	final MainActivity activity;

	MainUpdateReceiver(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.bottomBar.setMsgCount(1, AppConfig2.unreadCount);
	}
}
