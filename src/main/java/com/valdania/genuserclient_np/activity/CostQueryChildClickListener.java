/*
 * Child-click handler that reloads CostQueryListActivity's costs: costType 0 requests outpatient
 * costs and any other value requests inpatient costs.
 */
package com.valdania.genuserclient_np.activity;

import android.view.View;

import com.my.androidlib.widget.OnChildClickListener;

class CostQueryChildClickListener implements OnChildClickListener {
    CostQueryListActivity activity;

    CostQueryChildClickListener(CostQueryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View root, View child, int flags) {
        // Neither the clicked views nor the flags change which request runs.
        if (activity.costType == 0) {
            activity.requestOutpatientCosts();
        } else {
            activity.requestInpatientCosts();
        }
    }
}
