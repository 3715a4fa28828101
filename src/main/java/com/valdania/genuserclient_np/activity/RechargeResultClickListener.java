/*
 * Opens the recharge detail screen, passing the activity's rechargeHint as the order id extra.
 */
package com.valdania.genuserclient_np.activity;

import android.content.Intent;
import android.view.View;

class RechargeResultClickListener implements View.OnClickListener {
  final RechargeResultActivity activity;

  RechargeResultClickListener(RechargeResultActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent(activity, RechargeDetailActivity.class);
    intent.putExtra(RechargeDetailActivity.EXTRA_ORDER_ID, activity.rechargeHint);
    activity.startActivity(intent);
  }
}
