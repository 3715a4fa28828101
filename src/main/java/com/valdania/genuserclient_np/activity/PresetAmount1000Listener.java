/*
 * Fills the recharge amount field with 1000 when its preset button is tapped, replacing any text
 * already there.
 */
package com.valdania.genuserclient_np.activity;

import android.view.View;

class PresetAmount1000Listener implements View.OnClickListener {
	
	final PrepaidRechargeActivity activity;
	
	PresetAmount1000Listener(PrepaidRechargeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.amountView.setText("1000");
	}

}
