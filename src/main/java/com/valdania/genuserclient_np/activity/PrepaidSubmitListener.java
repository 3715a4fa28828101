/*
 * Validates the recharge form before submitting it. The amount must be non-blank and within the
 * limits parsed from paymentType, and when rechargeType is 1 a patient name is also required. Only
 * if every check passes does it show the loading widget and call submitRecharge(); otherwise it
 * shows a toast and returns.
 */
package com.valdania.genuserclient_np.activity;

import android.view.View;

import com.valdania.genuserclient_np.R;
import com.my.androidlib.utility.StrUtil;
import com.my.androidlib.utility.ToastUtil;

class PrepaidSubmitListener implements View.OnClickListener {
	
	final PrepaidRechargeActivity activity;
	
	PrepaidSubmitListener(PrepaidRechargeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if(StrUtil.isNull(activity.amountView.getTrimText())){
			ToastUtil.shortShow(activity, R.string.p_hintmessage10);
			return;
		}
		
		// With no limits configured, any amount of zero or more passes the range checks.
		double minRechargeAmount = 0;
		double maxRechargeAmount = Double.MAX_VALUE;
		
		//格式为“最小金额,最大金额”
		if(false == StrUtil.isNull(activity.paymentType)){
			// For example, "50,2000" splits at the first comma into a minimum of 50 and a maximum
			// of 2000.
			minRechargeAmount = Double.parseDouble(activity.paymentType.substring(0, activity.paymentType.indexOf(",")));
			maxRechargeAmount = Double.parseDouble(activity.paymentType.substring(activity.paymentType.indexOf(",") + 1, activity.paymentType.length()));
		}
		
		// The untrimmed text is parsed here and must form a valid double, or parseDouble throws
		// NumberFormatException.
		double amount = Double.parseDouble(activity.amountView.getText());
		if(amount > maxRechargeAmount){
			ToastUtil.shortShow(activity, "您的最大充值金额不能超过" + maxRechargeAmount + "元");
			return;
		}
		
		if(amount < minRechargeAmount){
			ToastUtil.shortShow(activity, "您的最小充值金额不能小于" + minRechargeAmount + "元");
			return;
		}
			
		if(StrUtil.isNull(activity.amountView.getText())){
			ToastUtil.shortShow(activity, R.string.amount_cannot_empty);
			return;
		}

		if(activity.rechargeType == 1){
			if(StrUtil.isNull(activity.patientNameView.getText())) {
				ToastUtil.shortShow(activity, R.string.patientName_cannot_empty);
				return;
			}
		}

		activity.loadingWidget.setVisibility(View.VISIBLE);
		activity.submitRecharge();
	}

}
