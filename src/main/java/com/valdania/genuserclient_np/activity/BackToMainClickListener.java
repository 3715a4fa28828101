/*
 * Click handler that leaves the recharge screen for MainActivity, clearing any activities above an
 * existing MainActivity in the task, then finishes the recharge screen.
 */
package com.valdania.genuserclient_np.activity;

import android.content.Intent;
import android.view.View;

class BackToMainClickListener implements View.OnClickListener {
	
	final PrepaidRechargeActivity activity;
	
	BackToMainClickListener(PrepaidRechargeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);   
		activity.startActivity(intent);
		activity.finish();
	}

}
