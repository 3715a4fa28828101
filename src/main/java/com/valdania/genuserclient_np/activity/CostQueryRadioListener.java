/*
 * Keeps CostQueryActivity.cardTypeFilter in step with the radio group: the outpatient radio sets
 * it to 0.
 */
package com.valdania.genuserclient_np.activity;

import android.widget.RadioGroup;

import androidx.annotation.IdRes;

import com.valdania.genuserclient_np.R;

class CostQueryRadioListener implements RadioGroup.OnCheckedChangeListener {
    CostQueryActivity activity;

    CostQueryRadioListener(CostQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Any other id sets 1, including the -1 that RadioGroup passes when the check is cleared.
        if (checkedId == R.id.query_outpatient_radio) {
            activity.cardTypeFilter = 0;
        } else {
            activity.cardTypeFilter = 1;
        }
    }
}
