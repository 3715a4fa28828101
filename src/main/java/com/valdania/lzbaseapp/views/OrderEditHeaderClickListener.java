/*
 * Forwards clicks on an OrderEditHeader to its onItemClickListener with a code 1, 2 or 3, but only
 * when the matching entry of the header's states array is 1.
 */
package com.valdania.lzbaseapp.views;

import android.view.View;

import com.valdania.lzbaseapp.R;

class OrderEditHeaderClickListener implements View.OnClickListener {

	final OrderEditHeader header;

	OrderEditHeaderClickListener(OrderEditHeader header) {
		super();
		this.header = header;
	}

	@Override
	public void onClick(View v) {
		if (this.header.onItemClickListener != null) {
			if (v.getId() == R.id.tv_suit) {
				if (this.header.states[0] == 1) {
					this.header.onItemClickListener.onClick(this.header, v, 1);
				}
			} else if (v.getId() == R.id.tv_check_report) {
				if (this.header.states[1] == 1) {
					this.header.onItemClickListener.onClick(this.header, v, 2);
				}
			} else {
				if (this.header.states[2] == 1) {
					this.header.onItemClickListener.onClick(this.header, v, 3);
				}
			}
		}
	}

	
}
