/*
 * Fills the recharge amount field with 100 when its preset button is tapped, replacing any text
 * already there.
 */
package com.valdania.genuserclient_np.activity;

import android.view.View;

class PresetAmount100Listener implements View.OnClickListener {
	
	final PrepaidRechargeActivity activity;
	
	PresetAmount100Listener(PrepaidRechargeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.amountView.setText("100");
	}

}
