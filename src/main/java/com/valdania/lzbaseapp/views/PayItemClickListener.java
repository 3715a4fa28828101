/*
 * Toggles the pay item's checkbox on each click, then reports the new state to the item's listener
 * when one is set.
 */
package com.valdania.lzbaseapp.views;

import android.view.View;

class PayItemClickListener implements android.view.View.OnClickListener {
	final PayItemView payItemView;

	PayItemClickListener(PayItemView payItemView) {
		this.payItemView = payItemView;
	}

	@Override
	public void onClick(View v) {

	     payItemView.checkbox.setCheckedState(!payItemView.checkbox.isCheckedState());	
		if (payItemView.listener != null) {
			payItemView.listener.onCheckedStateChanged(payItemView,
					payItemView.checkbox.isCheckedState());
		}
	}
}
