/*
 * Maps the checked radio button to SearchReportActivity's query mode: rb_radiopic selects mode 0
 * and rb_radioreport selects mode 1. Any other id leaves the mode unchanged.
 */
package com.valdania.genuserclient_np.activity;

import android.widget.RadioGroup;

import androidx.annotation.IdRes;

import com.valdania.genuserclient_np.R;

class SearchRadioListener implements RadioGroup.OnCheckedChangeListener {
	final SearchReportActivity activity;

	SearchRadioListener(SearchReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
		if (checkedId == R.id.rb_radiopic) {
			activity.setQueryMode(0);
		} else if (checkedId == R.id.rb_radioreport) {
			activity.setQueryMode(1);
		}
	}
}
