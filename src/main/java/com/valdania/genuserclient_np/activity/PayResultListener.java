/*
 * Receives the payment SDK result for the recharge screen. It logs the error code and returns to
 * MainActivity only when that code equals 9000.
 */
package com.valdania.genuserclient_np.activity;

import android.content.Intent;

import com.my.androidlib.utility.LogUtil;
import com.taltalio.paysdk.result.PayResuleListener;
import com.taltalio.paysdk.result.RespBean;

class PayResultListener implements PayResuleListener {
	
	final PrepaidRechargeActivity activity;
	
	PayResultListener(PrepaidRechargeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void payResp(RespBean resp) {
		LogUtil.d("支付==", "" + resp.getErrCode());
		if(resp.getErrCode() == 9000) {
			LogUtil.d("支付成功", "" + resp.getErrCode());
			Intent intent = new Intent(activity, MainActivity.class);
			// CLEAR_TOP together with SINGLE_TOP reuses an existing MainActivity instead of
			// recreating it; any other code leaves the user on the recharge screen.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			activity.startActivity(intent);
		}
	}

}
