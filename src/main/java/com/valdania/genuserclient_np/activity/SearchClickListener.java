/*
 * Passes clicks to requestValidateCode only while SearchReportActivity reports no running
 * countdown, so taps during a countdown do nothing.
 */
package com.valdania.genuserclient_np.activity;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
	final SearchReportActivity activity;

	SearchClickListener(SearchReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (!this.activity.isCountingDown()) {
			this.activity.requestValidateCode();
		}
	}
}
