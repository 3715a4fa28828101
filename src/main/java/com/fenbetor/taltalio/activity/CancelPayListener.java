/*
 * Click handler that takes the user back through activity.goBack and then sends PayManager's
 * pending callback a cancel result: code 6001, with the activity's fixed cancel text as its
 * message.
 */
package com.fenbetor.taltalio.activity;

import android.view.View;

import app.pay.cashier.PayManager;

import com.fenbetor.taltalio.bean.PayResult;

class CancelPayListener implements View.OnClickListener {
  final TaltalioActivity activity;

  CancelPayListener(TaltalioActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.goBack(v);
    PayResult result = PayManager.buildPayResult(6001, "用户取消", "收银台");
    PayManager.getInstance().notifyPendingCallback(result);
  }
}
