/*
 * Dialog button handler that opens RechargeListActivity with activity flag 0, then finishes
 * PrepaidRechargeActivity so that going back from the list doesn't return to the recharge screen.
 */
package com.valdania.genuserclient_np.activity;

import android.content.DialogInterface;
import android.content.Intent;

class RechargeListRedirectListener implements DialogInterface.OnClickListener{
    PrepaidRechargeActivity activity;

    RechargeListRedirectListener(PrepaidRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent rechargeListIntent = new Intent(activity,RechargeListActivity.class);
        rechargeListIntent.putExtra(RechargeListActivity.EXTRA_ACTIVITY_FLAG,0);
        activity.startActivity(rechargeListIntent);
        activity.finish();
    }
}
